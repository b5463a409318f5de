package io.presage;

/**
 * Told when an ad that needs the user's agreement is shown and when it is closed.
 */
public interface IEulaHandler {

    void onEulaFound();

    void onEulaClosed();
}
