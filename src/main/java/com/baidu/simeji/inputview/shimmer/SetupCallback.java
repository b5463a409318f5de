/*
 * Called once a shimmer gradient has been set up, with the view it draws on.
 */
package com.baidu.simeji.inputview.shimmer;

import android.view.View;

public interface SetupCallback {

    void onSetup(View view);
}
