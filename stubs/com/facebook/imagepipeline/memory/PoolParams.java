// Stand-in for Fresco's PoolParams, not the real library.
package com.facebook.imagepipeline.memory;

import android.util.SparseIntArray;

/**
 * Sizes of a buffer pool, and how many threads may use it at once (which the stand-in pipeline
 * takes as its number of loading threads).
 */
public class PoolParams {
    public final int maxSizeHardCap;
    public final int maxSizeSoftCap;
    public final SparseIntArray bucketSizes;
    public final int minBucketSize;
    public final int maxBucketSize;
    public final int maxNumThreads;

    public PoolParams(int maxSizeSoftCap, int maxSizeHardCap, SparseIntArray bucketSizes,
            int minBucketSize, int maxBucketSize, int maxNumThreads) {
        this.maxSizeSoftCap = maxSizeSoftCap;
        this.maxSizeHardCap = maxSizeHardCap;
        this.bucketSizes = bucketSizes;
        this.minBucketSize = minBucketSize;
        this.maxBucketSize = maxBucketSize;
        this.maxNumThreads = maxNumThreads;
    }
}
