/*
 * Receives tilt angles in degrees, computed from smoothed accelerometer readings.
 */
package com.baidu.simeji.theme.rotation;

public interface RotateListener {
    public void onRotate(float xAngle, float yAngle);
}
