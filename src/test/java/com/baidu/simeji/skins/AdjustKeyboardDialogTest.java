package com.baidu.simeji.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The size entry opens the resize dialog; dragging its handle stores a new height that
 * the keyboard is laid out at; Restore puts the default back and Finish keeps the height.
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustKeyboardDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Dialog openSizeDialog() {
        InputViewController.getInstance().showSkinDialog();
        ImeDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * A finger on the handle moves up by the given pixels in two steps; the window lays out
     * between the events, so the handle moves with the panel as it would on a device.
     */
    private static void dragUp(Dialog dialog, int pixels) {
        View window = dialog.getWindow().getDecorView();
        int[] handle = new int[2];
        dialog.findViewById(R.id.adjust).getLocationInWindow(handle);
        float x = handle[0] + 10;
        float y = handle[1] + 10;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ImeDriver.idle();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y - pixels / 2, 0));
        ImeDriver.idle();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y - pixels, 0));
        ImeDriver.idle();
    }

    private int storedHeight() {
        return SimejiMultiProcessPreference.getIntPreference(app, "key_keyboard_input_height_portrait", -1);
    }

    private static int keyboardRegionHeight() {
        return InputViewController.getInstance().getKeyboardRegion().getHeight();
    }

    @Test
    public void draggingResizesRestorePutsTheDefaultBackAndFinishKeepsTheHeight() {
        new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        int defaultHeight = keyboardRegionHeight();

        Dialog dialog = openSizeDialog();
        dragUp(dialog, 20);
        assertEquals(defaultHeight + 20, storedHeight());
        assertEquals(storedHeight(), keyboardRegionHeight());

        dialog.findViewById(R.id.restore).performClick();
        ImeDriver.idle();
        assertFalse(dialog.isShowing());
        assertEquals(defaultHeight, storedHeight());
        assertEquals(defaultHeight, keyboardRegionHeight());

        dialog = openSizeDialog();
        dragUp(dialog, 10);
        dialog.findViewById(R.id.finish).performClick();
        ImeDriver.idle();
        assertFalse(dialog.isShowing());
        assertEquals(defaultHeight + 10, storedHeight());
        assertEquals(defaultHeight + 10, keyboardRegionHeight());
    }
}
