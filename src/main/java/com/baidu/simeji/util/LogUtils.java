/*
 * Writes debug, error and verbose messages to the Android log under one fixed tag, only when the
 * debug config flag is on. The tagged variants put the caller's tag in brackets in front of the
 * message.
 */
package com.baidu.simeji.util;

import android.util.Log;

import com.baidu.simeji.DebugConfig;

public class LogUtils {
    /**
     * Copied once from DebugConfig when the class loads, so later changes there have no effect.
     */
    public static final Boolean DEBUG = DebugConfig.DEBUG;

    public LogUtils() {
    }

    public static void debug(String message) {
        if(DEBUG.booleanValue()) {
            Log.d("Facemoji", message);
        }

    }

    public static void debug(String message, Throwable throwable) {
        if(DEBUG.booleanValue()) {
            Log.d("Facemoji", message, throwable);
        }
    }

    public static int debugTagged(String tag, String message) {
        // Returns what Log.d returns, or 0 when debugging is off. "[tag]" comes right before the
        // message with no space.
        return DEBUG.booleanValue()? Log.d("Facemoji", '[' + tag + ']' + message):0;
    }

    public static int debugTagged(String tag, String message, Throwable throwable) {
        return DEBUG.booleanValue()?Log.d("Facemoji", '[' + tag + ']' + message, throwable):0;
    }

    public static void error(String message) {
        if(DEBUG.booleanValue()) {
            Log.e("Facemoji", message);
        }

    }

    public static void errorTagged(String tag, String message) {
        if(DEBUG.booleanValue()) {
            Log.e("Facemoji", '[' + tag + ']' + message);
        }

    }

    public static int errorTagged(String tag, String message, Throwable throwable) {
        // Returns Log.e's result with the throwable attached, or 0 when debugging is off.
        return DEBUG.booleanValue()?Log.e("Facemoji", '[' + tag + ']' + message, throwable):0;
    }

    public static int verboseTagged(String tag, String message) {
        return DEBUG.booleanValue()?Log.v("Facemoji", '[' + tag + ']' + message):0;
    }
}
