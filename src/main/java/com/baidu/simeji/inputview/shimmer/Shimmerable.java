/*
 * A shimmer target toggles and reports shimmering, and takes the callback run after gradient
 * setup.
 */
package com.baidu.simeji.inputview.shimmer;

public interface Shimmerable {

    void setShimmering(boolean value);

    boolean isShimmering();

    void setAnimationSetupCallback(SetupCallback callback);
}
