// Stand-in for Fresco's ImagePipelineConfig, not the real library.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.baidu.simeji.common.network.NetworkUtils;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.producers.NetworkFetcher;

/**
 * How the stand-in pipeline loads: its network fetcher, disk cache, thread count (from the pool
 * factory) and whether decoded images are scaled down to the view's size.
 */
public class ImagePipelineConfig {
    private final Context context;
    private final NetworkFetcher networkFetcher;
    private final DiskCacheConfig mainDiskCacheConfig;
    private final PoolFactory poolFactory;
    private final boolean downsampleEnabled;

    private ImagePipelineConfig(Builder builder) {
        context = builder.context;
        networkFetcher = builder.networkFetcher != null
                ? builder.networkFetcher : new OkHttpNetworkFetcher(NetworkUtils.getOkHttpClient());
        mainDiskCacheConfig = builder.mainDiskCacheConfig != null
                ? builder.mainDiskCacheConfig : DiskCacheConfig.newBuilder(builder.context).build();
        poolFactory = builder.poolFactory != null
                ? builder.poolFactory : new PoolFactory(PoolConfig.newBuilder().build());
        downsampleEnabled = builder.downsampleEnabled;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public NetworkFetcher getNetworkFetcher() {
        return networkFetcher;
    }

    public DiskCacheConfig getMainDiskCacheConfig() {
        return mainDiskCacheConfig;
    }

    public PoolFactory getPoolFactory() {
        return poolFactory;
    }

    public boolean isDownsampleEnabled() {
        return downsampleEnabled;
    }

    public static class Builder {
        private final Context context;
        private NetworkFetcher networkFetcher;
        private DiskCacheConfig mainDiskCacheConfig;
        private PoolFactory poolFactory;
        private boolean downsampleEnabled;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setNetworkFetcher(NetworkFetcher fetcher) {
            networkFetcher = fetcher;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
            mainDiskCacheConfig = config;
            return this;
        }

        public Builder setPoolFactory(PoolFactory factory) {
            poolFactory = factory;
            return this;
        }

        public Builder setDownsampleEnabled(boolean enabled) {
            downsampleEnabled = enabled;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
