package io.presage.model;

/**
 * Offset in dp from the gravity's corner.
 */
public class Zone$Position {

    public float x;

    public float y;
}
