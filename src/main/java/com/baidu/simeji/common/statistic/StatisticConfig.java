/*
 * Holds immutable settings for action statistics, set once through StatisticManager.init and read
 * as StatisticManager.CONFIG. sendFile copies several fields into each upload, and debugMode
 * shortens trySend's interval and turns on logging.
 */
package com.baidu.simeji.common.statistic;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Action Statistic configuration
 */
public class StatisticConfig {

    public final String environment;
    public final String packet;
    public final String appId;
    public final String channel;        // 渠道
    public final String uuid;           // 用户唯一id
    public final String appKey;
    public final String appSecret;
    public final String uploadUrl;
    /**
     * When true, trySend uses a 60,000 ms upload interval instead of three hours, and the upload
     * path logs each step.
     */
    public final boolean debugMode;

    public final Executor executor;
    public final String locale;

    StatisticConfig(final String environment, final String packet, final String appId, final String channel,
                    final String uuid, final String appKey, final String appSecret, final String uploadUrl,
                    final boolean debugMode, Executor executor, String locale) {
        this.environment = environment;
        this.packet = packet;
        this.appId = appId;
        this.channel = channel;
        this.uuid = uuid;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.uploadUrl = uploadUrl;
        this.debugMode = debugMode;
        // A null executor is replaced by a single-thread executor, so upload jobs then run one at
        // a time in submission order.
        this.executor = executor == null ? Executors.newSingleThreadExecutor() : executor;
        this.locale = locale;
    }
}
