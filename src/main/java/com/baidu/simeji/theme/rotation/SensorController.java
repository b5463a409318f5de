package com.baidu.simeji.theme.rotation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.simeji.util.LogUtils;

/**
 * Class for measuring movement of the device.
 * 
 */
public class SensorController {
    /**
     * Context to access Android system services.
     */
    private Context context;

    /**
     * Android sensor manager.
     */
    private SensorManager sensorManager;

    /**
     * Listener for movement changes.
     */
    private SensorEventListener listener = null;

    /**
     * Constructor.
     * 
     * @param context
     *            Context to access Android system services.
     */
    public SensorController(Context context) {
        this.context = context;
    }

    /**
     * Starts sensing movement data.
     * 
     * @param sensorType
     *            The type of sensor to be measured, e.g. Sensor.TYPE_ACCELEROMETER
     * @param sensorAccuracy
     *            The sensor accuracy corresponding to the frequency of measurement. This can be one of
     *            SensorManager.SENSOR_DELAY_{NORMAL|UI|GAME|FASTEST}
     * @param aListener
     *            The object to handle the callback with the sensor data.
     * @return true if start OK
     */
    public boolean start(int sensorType, int sensorAccuracy, SensorEventListener aListener) {

        // Only 0 to 3 is accepted, the range from SENSOR_DELAY_FASTEST to SENSOR_DELAY_NORMAL. Any
        // other value returns false before the current registration is touched.
        if (sensorAccuracy < 0 || sensorAccuracy > 3) {
            return false;
        }

        if (aListener == null) {
            return false;
        }
        listener = aListener;

        // Get an instance of Android sensor manager
        if (sensorManager != null) {
            // stop last one
            stop();
        }
        // The manager is fetched again on every start. A null manager or a missing sensor type
        // returns false.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return false;
        }

        // Register the listener
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor == null) {
            return false;
        }
        try {
            sensorManager.registerListener(listener, sensor, sensorAccuracy);
            LogUtils.debugTagged("SensorController", " start sensor OK");
        } catch (Throwable t) {
            LogUtils.errorTagged("SensorController", "registerListener ACCELEROMETER error", t);
            // Cleared on failure so that a later stop() does nothing.
            sensorManager = null;
            return false;
        }
        return true;
    }

    /**
     * Stops movement data measurement.
     */
    public void stop() {
        if (sensorManager != null) {
            // stop the listener
            try {
                sensorManager.unregisterListener(listener);
                LogUtils.debugTagged("SensorController", " stop sensor OK");
            } catch (Throwable t) {
                LogUtils.errorTagged("SensorController", "stop error", t);
            }
            // Clearing marks the controller as stopped, so repeated stop() calls are no-ops.
            sensorManager = null;
        }
    }
}
