package com.baidu.simeji.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.skins.a.ThemeSkin;
import com.baidu.simeji.theme.animation.RotatableDrawable;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * The keyboard is drawn with the current theme; the dynamic "tilt" theme's background
 * follows the phone's tilt while the keyboard is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keyboardIsDrawnWithTheThemeAndTheTiltThemeFollowsTheSensor() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);

        new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertEquals(color(R.color.theme_white_keyboard_background), gapPixel());
        assertEquals(color(R.color.theme_white_key), keyPixel());

        // The user picks the tilt theme; the keyboard loads it when its service starts again.
        new ThemeSkin("tilt", 0, 0, 0, "Tilt").applyTheme(app, 0);
        new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertEquals("tilt", ((NamedTheme) ThemeManager.getInstance().getCurrentTheme()).getName());
        RotatableDrawable background = (RotatableDrawable) ImeDriver.keyboardView().getBackground();
        assertEquals(color(R.color.theme_white_key), keyPixel());
        int level = gapPixel();
        assertNotEquals(color(R.color.theme_white_keyboard_background), level);

        // Tilting the phone steps the background frame by frame.
        int index = background.currentIndex;
        for (int i = 0; i < 5; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setTimestamp(i).setValues(new float[]{-6f, 0f, 6f}).build());
        }
        assertTrue(background.currentIndex > index);
        assertNotEquals(level, gapPixel());

        // The screen going off lets the sensor go; coming on with the keyboard shown takes it again.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ImeDriver.idle();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        // Robolectric shows no window for the service: the keyboard is marked as shown.
        ReflectionHelpers.setField(InputViewController.getInstance().getIme(), "mDecorViewVisible", true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ImeDriver.idle();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());

        // Once the keyboard hides, the sensor is let go.
        InputViewController.getInstance().getIme().onFinishInputView(false);
        ImeDriver.idle();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    private int color(int resId) {
        return app.getResources().getColor(resId);
    }

    /** A pixel of the keyboard drawing inside the 'q' key's cell, away from its label. */
    private static int keyPixel() {
        Key q = ImeDriver.keyboardView().getKeyboard().getKey('q');
        return pixel(q.getX() + q.getWidth() / 4, q.getY() + q.getHeight() / 2);
    }

    /** A pixel of the keyboard drawing in the gap left of the 'i' key's cell. */
    private static int gapPixel() {
        Key i = ImeDriver.keyboardView().getKeyboard().getKey('i');
        return pixel(i.getX() + 1, i.getY() + i.getHeight() / 2);
    }

    private static int pixel(int x, int y) {
        MainKeyboardView view = ImeDriver.keyboardView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getPaddingLeft() + x, view.getPaddingTop() + y);
    }
}
