/*
 * Builds a diagonal linear gradient shader on the supplied paint and shifts it by the current
 * translation. start builds the gradient, and on the first call only it fires the setup callback,
 * which can start the animator. Each animator step sets the translation, which invalidates the
 * view. Drawing then calls updateTranslation, which moves the gradient through its local matrix
 * when enabled or removes the shader when disabled.
 */
package com.baidu.simeji.inputview.shimmer;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ShimmerGradient {

    private LinearGradient gradient;
    private int gradientSize;
    private Matrix matrix;

    private float translation;

    private int startColor;
    private int endColor;

    private boolean enabled;
    private boolean started;

    private View view;
    private Paint paint;

    private SetupCallback setupCallback;

    public ShimmerGradient(View view, Paint paint, AttributeSet attrs) {
        this.view = view;
        this.paint = paint;

        initialize(attrs);
    }

    public float getTranslation() {
        return translation;
    }

    public void setTranslation(float value) {
        this.translation = value;
        this.view.invalidate();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isStarted() {
        return started;
    }

    public void setSetupCallback(SetupCallback setupCallback) {
        this.setupCallback = setupCallback;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        // Before start the colour is only stored; start builds the gradient with it.
        if (started) {
            updateGradient();
        }
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        if (started) {
            updateGradient();
        }
    }

    private void initialize(AttributeSet attrs) {
        // attrs is not read. startColor stays 0, which is fully transparent, until it is set.
        endColor = Color.WHITE;
        matrix = new Matrix();
    }

    private void updateGradient() {
        // The band runs from (-size,-size) to (0,0), so at zero translation it lies above and left
        // of the view. CLAMP paints everything beyond it with startColor, which is the colour at
        // both ends.
        gradientSize = Math.max(view.getWidth(), view.getHeight());
        gradient = new LinearGradient(
            -gradientSize, -gradientSize, 0, 0,
            new int[]{ startColor, endColor, endColor, startColor },
            new float[] { 0.1f, 0.4f, 0.5f, 0.9f },
            Shader.TileMode.CLAMP
        );

        paint.setShader(gradient);
    }

    public void start() {
        updateGradient();

        // started never resets, so later starts rebuild the gradient without firing the callback
        // again.
        if (!started) {
            started = true;

            if (setupCallback != null) {
                setupCallback.onSetup(view);
            }
        }
    }

    public void updateTranslation() {
        if (enabled) {
            // Puts the shader back after an earlier disable removed it.
            if (paint.getShader() == null) {
                paint.setShader(gradient);
            }

            // For example, width 200 and height 100 give gradientSize 200. Translation 100 gives
            // dx 100 and a shift of 200, which moves the band to (0,0)–(200,200). A zero width
            // makes dx infinite or NaN.
            float dx = translation / (float)view.getWidth() * gradientSize;
            matrix.setTranslate(dx * 2.0f, dx * 2.0f);
            gradient.setLocalMatrix(matrix);
        } else {
            paint.setShader(null);
        }
    }
}
