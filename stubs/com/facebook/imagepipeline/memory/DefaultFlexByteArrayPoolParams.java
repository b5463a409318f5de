// Stand-in for Fresco's DefaultFlexByteArrayPoolParams, not the real library.
package com.facebook.imagepipeline.memory;

import android.util.SparseIntArray;

/**
 * Default flexible byte-array pool: buffers from 128 KB to 4 MB in power-of-two buckets, one
 * thread per processor.
 */
public class DefaultFlexByteArrayPoolParams {
    public static final int DEFAULT_MAX_BYTE_ARRAY_SIZE = 4 * 1024 * 1024;
    private static final int DEFAULT_MIN_BYTE_ARRAY_SIZE = 128 * 1024;
    public static final int DEFAULT_MAX_NUM_THREADS = Runtime.getRuntime().availableProcessors();

    public static PoolParams get() {
        SparseIntArray buckets = new SparseIntArray();
        for (int size = DEFAULT_MIN_BYTE_ARRAY_SIZE; size <= DEFAULT_MAX_BYTE_ARRAY_SIZE; size *= 2) {
            buckets.put(size, DEFAULT_MAX_NUM_THREADS);
        }
        return new PoolParams(DEFAULT_MAX_BYTE_ARRAY_SIZE,
                DEFAULT_MAX_NUM_THREADS * DEFAULT_MAX_BYTE_ARRAY_SIZE, buckets,
                DEFAULT_MIN_BYTE_ARRAY_SIZE, DEFAULT_MAX_BYTE_ARRAY_SIZE, DEFAULT_MAX_NUM_THREADS);
    }
}
