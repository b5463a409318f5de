package com.baidu.simeji.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.settings.InputMethodSubtypeSettingActivity;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * With English and French enabled, the space bar names the language, its long press
 * opens the picker, and picking French loads AZERTY and the French dictionary.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagePopupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records the labels drawn on the keyboard and the alpha each was drawn with. */
    private static class LabelCanvas extends Canvas {
        final List<String> labels = new ArrayList<>();

        LabelCanvas() {
            super(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            labels.add(text + "@" + paint.getAlpha());
        }
    }

    private static List<String> drawnLabels() {
        LabelCanvas canvas = new LabelCanvas();
        ImeDriver.keyboardView().draw(canvas);
        return canvas.labels;
    }

    private static int spaceLabelAlpha(String label) {
        for (String drawn : drawnLabels()) {
            if (drawn.startsWith(label + "@")) {
                return Integer.parseInt(drawn.substring(label.length() + 1));
            }
        }
        return -1;
    }

    private static boolean downloadFrench() throws InterruptedException {
        final Boolean[] done = new Boolean[1];
        DictionaryManager2.startDownloadWithCallback("fr", "fr", new NetworkUtils.DownloadCallbackImpl() {
            @Override
            public void onSuccess(NetworkUtils.DownloadInfo info) {
                DictionaryManager2.onDownloadFinished(info);
                done[0] = true;
            }

            @Override
            public void onFailed(NetworkUtils.DownloadInfo info) {
                done[0] = false;
            }
        });
        for (int i = 0; i < 400 && done[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return Boolean.TRUE.equals(done[0]);
    }

    @Test
    public void spaceBarLongPressPicksFrenchWhichLoadsAzertyAndFrenchWords() throws Exception {
        assertTrue(downloadFrench());
        LanguageManager.enableLanguage("fr");
        LanguageManager.setCurrentSubtype(LanguageManager.findByCode("en_US"));
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        // Android names the editor's package in its EditorInfo.
        InputViewController.getInstance().getIme().getCurrentInputEditorInfo().packageName = app.getPackageName();
        MainKeyboardView view = ImeDriver.keyboardView();
        assertTrue(drawnLabels().contains("EN@178"));
        Drawable leftArrow = ReflectionHelpers.getField(view, "leftSpaceIcon");
        assertFalse(leftArrow.getBounds().isEmpty());

        ImeDriver.longPress(' ');
        assertEquals("", ime.text());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.dialog_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("English (US)", list.getAdapter().getItem(0).toString());
        assertEquals("Français", list.getAdapter().getItem(1).toString());
        list.performItemClick(null, 1, 1);
        ImeDriver.idle();

        assertFalse(dialog.isShowing());
        assertEquals("fr", LanguageManager.getCurrentSubtype().getLocale());
        assertEquals('a', ImeDriver.keyboardView().getKeyboard().getKeys().get(0).getCode());
        assertTrue(drawnLabels().contains("FR@255"));
        // After 2 s the label fades a step per frame down to the resting alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        int alpha = 255;
        for (int frame = 0; frame < 20; frame++) {
            alpha = spaceLabelAlpha("FR");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(String.valueOf(alpha), alpha <= 178 && alpha > 168);

        ImeDriver.type("bonj");
        TextView word = ime.inputView.findViewById(R.id.candidate_word_1);
        assertEquals("bonjour", word.getText().toString());

        ImeDriver.longPress(' ');
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_middle).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InputMethodSubtypeSettingActivity.class.getName(), started.getComponent().getClassName());
    }
}
