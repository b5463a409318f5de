/*
 * Collects statistics settings through chained setters, each storing one value and returning the
 * same builder; build then hands every stored value to a new StatisticConfig. A setter left
 * uncalled leaves its field null, or false for debug, and that default is passed on unchanged.
 */
package com.baidu.simeji.common.statistic;

import java.util.concurrent.Executor;

public class StatisticConfigBuilder {

    private String guid;
    private String gaid;
    private boolean debug;
    private String url;
    private String batchUrl;
    private String proName;
    private String packet;
    private String version;
    private String channel;
    private Executor executor;
    private String ptoken;

    public StatisticConfigBuilder setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public StatisticConfigBuilder setGaid(String gaid) {
        this.gaid = gaid;
        return this;
    }

    public StatisticConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public StatisticConfigBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public StatisticConfigBuilder setBatchUrl(String batchUrl) {
        this.batchUrl = batchUrl;
        return this;
    }

    public StatisticConfigBuilder setProName(String proName) {
        this.proName = proName;
        return this;
    }

    public StatisticConfigBuilder setPacket(String packet) {
        this.packet = packet;
        return this;
    }

    public StatisticConfigBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    public StatisticConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public StatisticConfigBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public StatisticConfigBuilder setPtoken(String ptoken) {
        this.ptoken = ptoken;
        return this;
    }

    /**
     * Argument order follows the StatisticConfig constructor, not the field order here: proName,
     * packet, version, channel, guid, gaid, url, batchUrl, debug, executor, ptoken. Swapping two
     * String arguments would still compile.
     */
    public StatisticConfig build() {
        return new StatisticConfig(proName, packet, version, channel,
                guid, gaid, url, batchUrl, debug, executor, ptoken);
    }
}
