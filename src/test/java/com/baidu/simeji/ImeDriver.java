package com.baidu.simeji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.candidate.subcandidate.FaqTipsManager;
import com.baidu.simeji.inputview.convenient.ConvenientPagerAdapter;
import com.simejikeyboard.R;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Drives the keyboard service as Android does: the service is created, its input view is shown
 * under an EditText, input starts on that EditText, and fingers touch the keyboard view.
 */
public class ImeDriver {
    public EditText editText;
    public View inputView;
    private final int[] shownSelection = {0, 0};

    public ImeDriver(int inputType, int imeOptions) {
        // Each test is a new process: the service an earlier test made is destroyed first, and
        // no FAQ tip has been shown yet.
        SimejiIME previous = InputViewController.getInstance().getIme();
        if (previous != null) {
            previous.onDestroy();
        }
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(ImeDriver.class.getClassLoader(),
                "com.baidu.simeji.inputview.candidate.subcandidate.InstanceHolder"), "instance",
                ReflectionHelpers.callConstructor(FaqTipsManager.class));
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
        awaitWorkers();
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
        awaitWorkers();
        idle();
    }

    /**
     * Lets the worker threads finish what input start gave them (the dictionary load).
     */
    public static void awaitWorkers() {
        try {
            ExecutorService serial = ReflectionHelpers.getField(WorkerThreadPool.getInstance(), "serial");
            serial.submit(() -> { }).get(5, TimeUnit.SECONDS);
            ThreadPoolExecutor pool = ReflectionHelpers.getField(WorkerThreadPool.getInstance(), "pool");
            for (int i = 0; i < 500 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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

    /**
     * A finger at the centre of the view, moved dx to the right, sent through the input view as
     * Android sends it.
     */
    public void touchView(View view, int action, float dx) {
        int[] at = new int[2];
        int[] root = new int[2];
        view.getLocationInWindow(at);
        inputView.getLocationInWindow(root);
        float x = at[0] - root[0] + view.getWidth() / 2f + dx;
        float y = at[1] - root[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A tap at the centre of the view. */
    public void tapView(View view) {
        touchView(view, MotionEvent.ACTION_DOWN, 0);
        touchView(view, MotionEvent.ACTION_UP, 0);
        idle();
    }

    /**
     * Gives the editor's window the input focus, which Android's window manager gives the window
     * that the IME serves. Key events that the IME sends are dropped by a window without it.
     */
    public void focusWindow() {
        ShadowViewRootImpl root = Shadow.extract(editText.getRootView().getViewRootImpl());
        root.callWindowFocusChanged(true);
        idle();
    }

    /**
     * Tells the IME where the editor's selection and composing text now are, as Android does
     * after the editor changes them.
     */
    public void updateSelection() {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        Editable text = editText.getText();
        InputViewController.getInstance().getIme().onUpdateSelection(shownSelection[0], shownSelection[1],
                start, end, BaseInputConnection.getComposingSpanStart(text),
                BaseInputConnection.getComposingSpanEnd(text));
        shownSelection[0] = start;
        shownSelection[1] = end;
        idle();
    }

    /**
     * The user comes back to the editor from an activity the keyboard opened: Android starts the
     * input view on it again.
     */
    public void returnToEditor() {
        SimejiIME ime = InputViewController.getInstance().getIme();
        EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        ime.onFinishInputView(false);
        ime.onStartInputView(editorInfo, false);
        idle();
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
