package com.baidu.simeji.inputview.candidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.search.SearchViewManager;
import com.simejikeyboard.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The candidate bar's buttons, tapped and held on the IME's input view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.simeji.inputview.candidate",
        shadows = CandidateMenuViewTest.ShadowImeService.class)
public class CandidateMenuViewTest {

    @Test
    public void buttonsOpenPanelsHideTheKeyboardAndDragMovesTheCaret() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("search_switch", true).putBoolean("search_edittext_switch", true).commit();
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                EditorInfo.IME_ACTION_NONE);
        InputViewController controller = InputViewController.getInstance();
        // Android names the editor's app in the EditorInfo when input starts.
        controller.getIme().getCurrentInputEditorInfo().packageName = RuntimeEnvironment.getApplication().getPackageName();
        ime.tapView(ime.inputView.findViewById(R.id.control_mushroom));
        assertTrue(controller.isViewType(5));
        assertTrue(ime.inputView.findViewById(R.id.sub_candidate_language).isShown());
        ime.tapView(ime.inputView.findViewById(R.id.control_cursor));
        assertTrue(controller.isViewType(0));
        ime.tapView(ime.inputView.findViewById(R.id.control_cursor));
        assertTrue(controller.isViewType(12));
        assertTrue(ime.inputView.findViewById(R.id.btn_cursor_select).isShown());
        ime.tapView(ime.inputView.findViewById(R.id.control_cursor));
        assertTrue(controller.isViewType(0));

        // No voice input method is installed here, so voice says so.
        ime.tapView(ime.inputView.findViewById(R.id.control_voice));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_no_voice_input),
                ShadowToast.getTextOfLatestToast());
        ime.tapView(ime.inputView.findViewById(R.id.control_search));
        assertTrue(SearchViewManager.getInstance(RuntimeEnvironment.getApplication()).isPopupShowing());
        SearchViewManager.getInstance(RuntimeEnvironment.getApplication()).hidePopup();

        ImeDriver.type("hello");
        View cursor = ime.inputView.findViewById(R.id.control_cursor);
        ime.touchView(cursor, MotionEvent.ACTION_DOWN, 0);
        ImeDriver.idle();
        for (int i = 1; i <= 4; i++) {
            ime.touchView(cursor, MotionEvent.ACTION_MOVE, -20 * i);
            ImeDriver.idle();
        }
        ime.touchView(cursor, MotionEvent.ACTION_UP, -80);
        ImeDriver.idle();
        assertEquals(2, ime.editText.getSelectionStart());

        ime.tapView(ime.inputView.findViewById(R.id.control_close));
        assertEquals(1, ShadowImeService.hideRequests);
    }

    @Test
    public void holdingTheCursorButtonKeepsTheDisabledSearchButtonHidden() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("search_switch", false).commit();
        ReflectionHelpers.setStaticField(SearchViewManager.class, "instance", null);
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        View search = ime.inputView.findViewById(R.id.control_search);
        View cursor = ime.inputView.findViewById(R.id.control_cursor);
        assertEquals(View.GONE, search.getVisibility());
        ime.touchView(cursor, MotionEvent.ACTION_DOWN, 0);
        ImeDriver.idle();
        ime.touchView(cursor, MotionEvent.ACTION_MOVE, 0);
        ime.touchView(cursor, MotionEvent.ACTION_UP, 0);
        ImeDriver.idle();
        ReflectionHelpers.setStaticField(SearchViewManager.class, "instance", null);
        assertEquals(View.GONE, search.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBadgeImageStillDownloadingDrawsThePlainDot() throws Exception {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        CandidateItemView cursor = (CandidateItemView) ime.inputView.findViewById(R.id.control_cursor);
        String key = cursor.getItem().getKey();
        File badge = new File(RuntimeEnvironment.getApplication().getFilesDir(), "red_point.png");
        Files.write(badge.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        SimejiMultiProcessPreference.saveStringPreference(RuntimeEnvironment.getApplication(), "red_point_" + key, "1");
        SimejiMultiProcessPreference.saveStringPreference(RuntimeEnvironment.getApplication(),
                "red_point_style" + key, badge.getPath());
        RedPointManager.getInstance().clearCache();
        assertTrue(cursor.getItem().isRedPointAvailable(RuntimeEnvironment.getApplication()));
        cursor.draw(new Canvas(Bitmap.createBitmap(cursor.getWidth(), cursor.getHeight(), Bitmap.Config.ARGB_8888)));
        RedPointManager.getInstance().clearCache();
    }

    /**
     * Android hides the keyboard window when the service asks; here the request is counted.
     */
    @Implements(InputMethodService.class)
    public static class ShadowImeService extends ShadowService {
        static int hideRequests;

        @Implementation
        public void requestHideSelf(int flags) {
            hideRequests++;
        }
    }
}
