package com.baidu.simeji.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.preferences.SimejiPreference;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Keyword prediction popups while typing, with the keyword list from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class KeywordPredictionPopupTest {
    private ImeDriver ime;

    /** Starts input in the app's field and waits until the keyword list fetched on start is stored. */
    private void startIn(String packageName) throws InterruptedException {
        if (ime == null) {
            ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        }
        ime.editText.setText("");
        ime.startInput(packageName);
        for (int i = 0; i < 200 && SimejiPreference.getStringPreference(IMEManager.app,
                "key_prediction_config_json" + LanguageManager.getInstance().getLanguage(), "").isEmpty(); i++) {
            ImeDriver.idle();
            Thread.sleep(25);
        }
    }

    /** The popup the typed text brought up, or null when none shows. */
    private static PopupWindow typeAndAwaitPopup(String text) throws InterruptedException {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ImeDriver.type(text);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (latest != null && latest != before && latest.isShowing()) {
                return latest;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private static String content(PopupWindow popup) {
        return ((TextView) popup.getContentView().findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void typingAKeywordShowsItsEmojiOrArtWhichATapPutsInPlaceOfTheWordElseItClosesAfter5s() throws Exception {
        startIn("com.whatsapp");
        PopupWindow popup = typeAndAwaitPopup("love");
        assertNotNull(popup);
        TextView emoji = popup.getContentView().findViewById(R.id.content);
        assertEquals("\ud83d\ude0d", emoji.getText().toString());
        emoji.performClick();
        ImeDriver.idle();
        assertEquals("\ud83d\ude0d", ime.text());
        assertFalse(popup.isShowing());

        // A text art's key (the art list in assets) offers the art.
        startIn("com.whatsapp");
        popup = typeAndAwaitPopup("flip");
        assertNotNull(popup);
        assertEquals("(\u256f\u00b0\u25a1\u00b0\uff09\u256f\ufe35 \u253b\u2501\u253b", content(popup));
        popup.getContentView().performClick();
        ImeDriver.idle();
        assertEquals(content(popup), ime.text());
        assertFalse(popup.isShowing());

        startIn("com.whatsapp");
        popup = typeAndAwaitPopup("party");
        assertNotNull(popup);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(popup.isShowing());
    }

    @Test
    public void noPopupForOtherWordsOtherAppsOrOnceTheDailyCapIsReached() throws Exception {
        startIn("com.whatsapp");
        assertNull(typeAndAwaitPopup("table"));

        startIn("com.example.notes");
        assertNull(typeAndAwaitPopup("love"));

        startIn("com.whatsapp");
        assertNotNull(typeAndAwaitPopup("party"));
        startIn("com.whatsapp");
        SimejiPreference.saveIntPreference(IMEManager.app, "predict_daily_show_count", 20);
        assertNull(typeAndAwaitPopup("party"));
    }
}
