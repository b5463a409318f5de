/*
 * Accelerometer callback that smooths readings into RotateManager.values and turns them into x and
 * y tilt angles for the manager's listener.
 */
package com.baidu.simeji.theme.rotation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class SensorEventHandler implements SensorEventListener {

    final RotateManager rotationController;

    public SensorEventHandler(RotateManager manager) {
        this.rotationController = manager;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            //move 80% related value to cancel the influence of high frequence noise
            rotationController.values[0] = 0.8f * rotationController.values[0] + 0.19999999f * event.values[0];
            rotationController.values[1] = 0.8f * rotationController.values[1] + 0.19999999f * event.values[1];
            rotationController.values[2] = 0.8f * rotationController.values[2] + 0.19999999f * event.values[2];
        }
        // Tilt is the atan of the x or y value over z, in degrees; x equal to z gives 45. Float
        // division by a zero z yields infinity, so atan returns ±90, or NaN when the numerator is
        // also zero.
        double xAngle = Math.atan(rotationController.values[0] / rotationController.values[2]);
        double yAngle = Math.atan(rotationController.values[1] / rotationController.values[2]);
        xAngle = Math.toDegrees(xAngle);
        yAngle = Math.toDegrees(yAngle);
        if (rotationController.listener != null) {
            rotationController.listener.onRotate((float)xAngle, (float)yAngle);
        }
    }
}
