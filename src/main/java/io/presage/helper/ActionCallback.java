package io.presage.helper;

import io.presage.listener.ResponseListener;

/**
 * Hears the server's answer to an action; handlers take it as their ResponseListener.
 */
public interface ActionCallback extends ResponseListener {
}
