// Stand-in for Fresco's PoolFactory, not the real library.
package com.facebook.imagepipeline.memory;

/**
 * Makes the pipeline's pools from a PoolConfig.
 */
public class PoolFactory {
    private final PoolConfig config;

    public PoolFactory(PoolConfig config) {
        this.config = config;
    }

    public int getFlexByteArrayPoolMaxNumThreads() {
        return config.getFlexByteArrayPoolParams().maxNumThreads;
    }
}
