/*
 * Named event with an optional parameter map, created only through the static factories; of its
 * fields, only the name has a getter.
 */
package io.presage.long_;

import java.util.Map;

public class Event {
	private String name;
	private Map<String, Object> params;
	
	private Event(String name, Map<String, Object> params) {
		this.name   = name;
		this.params = params;
	}
	
	public static Event create(String name) {
		// Uses null as the parameter map.
		return Event.create(name, null);
	}
	
	public static Event create(String name, Map<String, Object> params) {
		return new Event(name, params);
	}
	
	public String getName() {
		return name;
	}
}
