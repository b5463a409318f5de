// Stand-in for Fresco's DiskCacheConfig, not the real library.
package com.facebook.cache.disk;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

/**
 * Where the image disk cache lives and how large it may grow: the normal limit, and the smaller
 * ones used while the disk is low on space.
 */
public class DiskCacheConfig {
    private final Supplier<File> baseDirectoryPathSupplier;
    private final String baseDirectoryName;
    private final long defaultSizeLimit;
    private final long lowDiskSpaceSizeLimit;
    private final long minimumSizeLimit;

    private DiskCacheConfig(Builder builder) {
        baseDirectoryPathSupplier = builder.baseDirectoryPathSupplier;
        baseDirectoryName = builder.baseDirectoryName;
        defaultSizeLimit = builder.maxCacheSize;
        lowDiskSpaceSizeLimit = builder.maxCacheSizeOnLowDiskSpace;
        minimumSizeLimit = builder.maxCacheSizeOnVeryLowDiskSpace;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Supplier<File> getBaseDirectoryPathSupplier() {
        return baseDirectoryPathSupplier;
    }

    public String getBaseDirectoryName() {
        return baseDirectoryName;
    }

    public long getDefaultSizeLimit() {
        return defaultSizeLimit;
    }

    public long getLowDiskSpaceSizeLimit() {
        return lowDiskSpaceSizeLimit;
    }

    public long getMinimumSizeLimit() {
        return minimumSizeLimit;
    }

    public static class Builder {
        private Supplier<File> baseDirectoryPathSupplier;
        private String baseDirectoryName = "image_cache";
        private long maxCacheSize = 40L * 1024 * 1024;
        private long maxCacheSizeOnLowDiskSpace = 10L * 1024 * 1024;
        private long maxCacheSizeOnVeryLowDiskSpace = 2L * 1024 * 1024;

        private Builder(final Context context) {
            final Context appContext = context == null ? null : context.getApplicationContext();
            baseDirectoryPathSupplier = new Supplier<File>() {
                @Override
                public File get() {
                    return appContext == null ? null : appContext.getCacheDir();
                }
            };
        }

        public Builder setBaseDirectoryPathSupplier(Supplier<File> supplier) {
            baseDirectoryPathSupplier = supplier;
            return this;
        }

        public Builder setBaseDirectoryName(String name) {
            baseDirectoryName = name;
            return this;
        }

        public Builder setMaxCacheSize(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        public Builder setMaxCacheSizeOnLowDiskSpace(long bytes) {
            maxCacheSizeOnLowDiskSpace = bytes;
            return this;
        }

        public Builder setMaxCacheSizeOnVeryLowDiskSpace(long bytes) {
            maxCacheSizeOnVeryLowDiskSpace = bytes;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
