package com.android.inputmethod.latin;

/**
 * The touch points of one gesture: coordinates, pointer ids and times, in the order they came.
 */
public final class InputPointers {
    private final int defaultCapacity;
    private int[] xCoordinates;
    private int[] yCoordinates;
    private int[] pointerIds;
    private int[] times;
    private int size;

    public InputPointers(int defaultCapacity) {
        this.defaultCapacity = Math.max(defaultCapacity, 1);
        reset();
    }

    public void addPointer(int x, int y, int pointerId, int time) {
        ensureCapacity(size + 1);
        xCoordinates[size] = x;
        yCoordinates[size] = y;
        pointerIds[size] = pointerId;
        times[size] = time;
        size++;
    }

    public void set(InputPointers other) {
        xCoordinates = other.xCoordinates.clone();
        yCoordinates = other.yCoordinates.clone();
        pointerIds = other.pointerIds.clone();
        times = other.times.clone();
        size = other.size;
    }

    public void reset() {
        xCoordinates = new int[defaultCapacity];
        yCoordinates = new int[defaultCapacity];
        pointerIds = new int[defaultCapacity];
        times = new int[defaultCapacity];
        size = 0;
    }

    public int getPointerSize() {
        return size;
    }

    public int[] getXCoordinates() {
        return xCoordinates;
    }

    public int[] getYCoordinates() {
        return yCoordinates;
    }

    private void ensureCapacity(int capacity) {
        if (capacity <= xCoordinates.length) {
            return;
        }
        int newCapacity = Math.max(capacity, xCoordinates.length * 2);
        xCoordinates = grow(xCoordinates, newCapacity);
        yCoordinates = grow(yCoordinates, newCapacity);
        pointerIds = grow(pointerIds, newCapacity);
        times = grow(times, newCapacity);
    }

    private static int[] grow(int[] array, int capacity) {
        int[] result = new int[capacity];
        System.arraycopy(array, 0, result, 0, array.length);
        return result;
    }
}
