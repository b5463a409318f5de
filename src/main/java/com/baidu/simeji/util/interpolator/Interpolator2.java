/*
 * Maps an input value to an output value through one float-to-float method.
 */
package com.baidu.simeji.util.interpolator;

public interface Interpolator2 {
    float interpolate(float input);
}
