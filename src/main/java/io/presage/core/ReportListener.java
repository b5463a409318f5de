/*
 * Callback contract for reporting a request code with message, or a message.
 */
package io.presage.core;

public interface ReportListener {

    void reportCode(int requestId, String errorMessage);

    void reportMessage(String message);

}
