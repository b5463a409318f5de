package io.presage.model;

/**
 * Margins in dp.
 */
public class Zone$Margins {

    public int left;

    public int top;

    public int right;

    public int bottom;
}
