package com.baidu.simeji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.baidu.simeji.inputview.InputViewController;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/**
 * Drives the keyboard service as Android does: the service is created, its input view is shown
 * under an EditText, input starts on that EditText, and fingers touch the keyboard view.
 */
public class ImeDriver {
    public EditText editText;
    public View inputView;

    public ImeDriver(int inputType, int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        editText.setInputType(inputType);
        editText.setImeOptions(imeOptions);
        SimejiIME ime = Robolectric.buildService(SimejiIME.class).create().get();
        inputView = ime.onCreateInputView();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(editText);
        root.addView(inputView);
        activity.setContentView(root);
        editText.requestFocus();

        EditorInfo editorInfo = new EditorInfo();
        editorInfo.packageName = activity.getPackageName();
        InputConnection connection = editText.onCreateInputConnection(editorInfo);
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, editorInfo),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(editorInfo, false);
        idle();
    }

    /**
     * Starts input again on the same EditText as the editor of another app (the package name
     * Android puts in the EditorInfo), as when the user moves to that app's text field.
     */
    public void startInput(String packageName) {
        SimejiIME ime = InputViewController.getInstance().getIme();
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = editText.onCreateInputConnection(editorInfo);
        editorInfo.packageName = packageName;
        ime.onFinishInputView(true);
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, editorInfo),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(editorInfo, false);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static MainKeyboardView keyboardView() {
        return InputViewController.getInstance().getMainKeyboardView();
    }

    /** A tap at the centre of the key with the code. */
    public static void tap(int code) {
        MainKeyboardView view = keyboardView();
        Key key = view.getKeyboard().getKey(code);
        float x = view.getPaddingLeft() + key.getX() + key.getWidth() / 2f;
        float y = view.getPaddingTop() + key.getY() + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger held on the centre of the key with the code for a second, then lifted. */
    public static void longPress(int code) {
        MainKeyboardView view = keyboardView();
        Key key = view.getKeyboard().getKey(code);
        float x = view.getPaddingLeft() + key.getX() + key.getWidth() / 2f;
        float y = view.getPaddingTop() + key.getY() + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void type(String letters) {
        for (char c : letters.toCharArray()) {
            tap(c);
        }
    }

    public String text() {
        return editText.getText().toString();
    }
}
