/*
 * Pairs a battery percentage with its elapsedRealtime timestamp in milliseconds.
 */
package com.duapps.scene.memory;

/**
 * 电量采样：电量百分比和采样时间
 */
class PowerSample {
    int percent;

    long timestamp;

    PowerSample(int p, long ts) {
        this.percent = p;
        this.timestamp = ts;
    }
}
