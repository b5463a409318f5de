package com.android.inputmethod.latin.utils;

/**
 * An (x, y) pair kept in an int[2], so coordinates can be returned without allocating objects.
 */
public final class CoordinateUtils {
    private static final int INDEX_X = 0;
    private static final int INDEX_Y = 1;
    private static final int ELEMENT_SIZE = INDEX_Y + 1;

    private CoordinateUtils() {
    }

    public static int[] newInstance() {
        return new int[ELEMENT_SIZE];
    }

    public static int x(int[] coords) {
        return coords[INDEX_X];
    }

    public static int y(int[] coords) {
        return coords[INDEX_Y];
    }

    public static int getX(int[] coords) {
        return coords[INDEX_X];
    }

    public static int getY(int[] coords) {
        return coords[INDEX_Y];
    }

    public static void set(int[] coords, int x, int y) {
        coords[INDEX_X] = x;
        coords[INDEX_Y] = y;
    }

    public static void copy(int[] destination, int[] source) {
        destination[INDEX_X] = source[INDEX_X];
        destination[INDEX_Y] = source[INDEX_Y];
    }
}
