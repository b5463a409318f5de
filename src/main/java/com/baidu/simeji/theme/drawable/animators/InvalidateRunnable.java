/*
 * Runnable that asks the given proxy's callback to redraw, passing null as the drawable.
 */
package com.baidu.simeji.theme.drawable.animators;

class InvalidateRunnable implements Runnable {
    final AnimatorProxy proxy;

    InvalidateRunnable(AnimatorProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void run() {
        proxy.mCallback.invalidateDrawable(null);
    }
}
