/*
 * Runs accelerometer sampling for theme rotation and keeps it in step with the screen. start
 * registers a screen on/off receiver and begins sampling; stop ends both. SensorEventHandler
 * writes smoothed readings into the shared values array and reports angles to listener. While the
 * screen is off, only sampling stops, so the receiver can restart it when the screen comes on.
 */
package com.baidu.simeji.theme.rotation;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.util.Log;

public class RotateManager {

    private Context context;
    private SensorController sensorController;
    private SensorEventListener sensorListener = new SensorEventHandler(this);

    public RotateListener listener;

    /**
     * Smoothed x, y and z acceleration, written by SensorEventHandler. start zeroes it so the
     * filter does not carry over old readings.
     */
    public float[] values = new float[3];

    private ScreenStateReceiver screenReceiver;
    private IntentFilter screenFilter;
    private boolean registered;

    /**
     * Returns false when the power service lookup throws, so an unknown screen state counts as on.
     */
    public static boolean isScreenOff(Context val) {
        boolean off = false;
        try {
            PowerManager pm = (PowerManager) val.getSystemService(Context.POWER_SERVICE);
            off = !pm.isScreenOn();
        } catch (Exception e) {
            // Ignore
        }
        return off;
    }

    public RotateManager(Context ctx) {
        context = ctx;
    }

    public void start() {
        // With the screen off, neither the receiver nor the sensor is registered.
        if (isScreenOff(context)) {
            Log.d("RotateManager", "screen off, donot start sensor service for shake");
            return;
        }
        // 开启接收器
        registerScreenReceiver();
        if (sensorController == null) {
            sensorController = new SensorController(context);
        }
        // 重置values
        values[0] = 0;
        values[1] = 0;
        values[2] = 0;
        // 开始监听加速度
        sensorController.start(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME, sensorListener);
    }

    public void stop() {
        // 结束监听加速度
        stopSensor();
        // 关闭接收器
        unregisterScreenReceiver();
    }

    /**
     * Screen off: the sensor stops, and the screen receiver stays to hear the screen come on.
     */
    void stopSensor() {
        if (sensorController != null) {
            sensorController.stop();
        }
    }

    public void setListener(RotateListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards only to a ThemeRotateListener; other listener types do not get index or pause
     * changes.
     */
    public void setIndex(int index) {
        if (listener != null && listener instanceof ThemeRotateListener) {
            ((ThemeRotateListener)listener).setIndex(index);
        }
    }

    public void setEnabled(boolean enable) {
        if (listener != null && listener instanceof ThemeRotateListener) {
            ((ThemeRotateListener)listener).setEnabled(enable);
        }
    }

    private void registerScreenReceiver() {
        // The registered flag stops the receiver from being registered twice, including when the
        // receiver calls start on screen-on. It also lets stop unregister only once.
        if (!registered) {
            if (screenReceiver == null) {
                screenReceiver = new ScreenStateReceiver(this);
                screenFilter = new IntentFilter();
                screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
                screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            }
            context.registerReceiver(screenReceiver, screenFilter);
            registered = true;
        }
    }

    private void unregisterScreenReceiver() {
        if (registered) {
            context.unregisterReceiver(screenReceiver);
            registered = false;
        }
    }
}
