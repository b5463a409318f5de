package io.presage.model;

/**
 * A named value of an ad or its format; GsonFactory reads "zones" as a list of Zone and "frame"
 * as a Zone, other values as JSON types.
 */
public class Parameter {

    private final String name;

    private final Object value;

    public Parameter(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object get() {
        return value;
    }

    public boolean getAsBoolean() {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}
