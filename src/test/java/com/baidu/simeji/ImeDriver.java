package com.baidu.simeji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.ConvenientPagerAdapter;
import com.simejikeyboard.R;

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
        InputConnection connection = editText.onCreateInputConnection(editorInfo);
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

    public static void type(String letters) {
        for (char c : letters.toCharArray()) {
            tap(c);
        }
    }

    public String text() {
        return editText.getText().toString();
    }

    /** The view of the page that the convenient panel (emoji, kaomoji, text art) shows. */
    public static View shownPage() {
        ViewPager pager = (ViewPager) InputViewController.getInstance().getConvenientLayout()
                .findViewById(R.id.symbol_view_pager);
        Object page = ((ConvenientPagerAdapter) pager.getAdapter()).getPage(pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getTag() == page) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }
}
