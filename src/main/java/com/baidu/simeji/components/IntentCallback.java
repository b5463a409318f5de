/*
 * A callback taking a context and an intent, with the same shape as a broadcast receiver's
 * onReceive.
 */
package com.baidu.simeji.components;

import android.content.Context;
import android.content.Intent;

public interface IntentCallback {
    void onReceive(final Context context, final Intent intent);
}
