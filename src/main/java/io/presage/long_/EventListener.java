/*
 * Callback that receives an Event when an implementer is notified.
 */
package io.presage.long_;

public interface EventListener {
	public void onEvent(Event event);
}
