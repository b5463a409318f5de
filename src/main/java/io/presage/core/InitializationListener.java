/*
 * Callback run on SdkManager's setup thread once initialization finishes.
 */
package io.presage.core;

public interface InitializationListener {
    void onInitialized();
}
