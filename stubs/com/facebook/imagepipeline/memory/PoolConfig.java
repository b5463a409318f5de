// Stand-in for Fresco's PoolConfig, not the real library.
package com.facebook.imagepipeline.memory;

/**
 * The pools' parameters; only the flexible byte-array pool is kept by the stand-in.
 */
public class PoolConfig {
    private final PoolParams flexByteArrayPoolParams;

    private PoolConfig(Builder builder) {
        flexByteArrayPoolParams = builder.flexByteArrayPoolParams != null
                ? builder.flexByteArrayPoolParams : DefaultFlexByteArrayPoolParams.get();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public PoolParams getFlexByteArrayPoolParams() {
        return flexByteArrayPoolParams;
    }

    public static class Builder {
        private PoolParams flexByteArrayPoolParams;

        private Builder() {
        }

        public Builder setFlexByteArrayPoolParams(PoolParams params) {
            flexByteArrayPoolParams = params;
            return this;
        }

        public PoolConfig build() {
            return new PoolConfig(this);
        }
    }
}
