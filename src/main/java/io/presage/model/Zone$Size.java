package io.presage.model;

/**
 * Width and height in dp; 0 keeps the full size.
 */
public class Zone$Size {

    public float width;

    public float height;
}
