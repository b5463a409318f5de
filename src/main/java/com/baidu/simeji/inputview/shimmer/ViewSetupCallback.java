/*
 * Runs the stored starter when the gradient reports setup, so the animator starts only after the
 * gradient exists.
 */
package com.baidu.simeji.inputview.shimmer;

import android.view.View;

class ViewSetupCallback implements SetupCallback {

    final ShimmerBuilder builder;
    final Runnable runnable;

    ViewSetupCallback(ShimmerBuilder builder, Runnable runnable) {
        this.builder = builder;
        this.runnable = runnable;
    }

    @Override
    public void onSetup(View view) {
        runnable.run();
    }
}
