/*
 * Contract for a red-point view: its key, and whether its point shows.
 */
package com.baidu.simeji.common.redpoint;

import android.content.Context;

public interface RedPointProvider {

    boolean isRedPointAvailable(Context context);
    String getKey();
}
