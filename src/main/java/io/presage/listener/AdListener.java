/*
 * Callbacks for an ad's lifecycle: ready, error, closed, clicked and shown.
 */
package io.presage.listener;

public interface AdListener {

    void onReady();

    void onError();

    void onClosed();

    void onClicked();

    void onShown();
}
