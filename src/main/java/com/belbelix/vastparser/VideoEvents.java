package com.belbelix.vastparser;

/**
 * The VAST tracking events the SDK fires. A progress event is kept under "progress_" followed by
 * its offset.
 */
public enum VideoEvents {
    creativeView,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    progress,
    mute,
    unmute,
    pause,
    resume,
    fullscreen
}
