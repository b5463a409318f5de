package com.baidu.simeji.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewController;
import com.duapps.search.DuSearchSdk;
import com.duapps.search.ui.act.SearchFragmentActivity;
import com.simejikeyboard.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidate bar's search button opens the search popup with the stand-in server's hot
 * words and a search box; a hot word or a typed query opens the search page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewManagerTest {

    private static void collectHotWords(View view, List<TextView> out) {
        if (view instanceof TextView && !(view instanceof EditText)) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectHotWords(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(SearchViewManager.class, "instance", null);
    }

    @Test
    public void searchButtonShowsHotWordsAndBoxWhichOpenTheSearchPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manager is one per process, and the keyboard's views keep the service they were made
        // for until it is destroyed: this test's process starts with new ones.
        tearDown();
        SimejiIME previous = InputViewController.getInstance().getIme();
        if (previous != null) {
            previous.onDestroy();
        }
        // The search and its box are switched on by the host, through the app's data pipe at its start.
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ime.startInput("com.example.chat");
        for (int i = 0; i < 200 && DuSearchSdk.getHotWordViews(app).isEmpty(); i++) {
            ImeDriver.idle();
            Thread.sleep(25);
        }

        View searchButton = ime.inputView.findViewById(R.id.control_search);
        assertEquals(View.VISIBLE, searchButton.getVisibility());
        searchButton.performClick();
        ImeDriver.idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.kb_search_content).getVisibility());
        List<TextView> hotWords = new ArrayList<>();
        collectHotWords(content.findViewById(R.id.search_list), hotWords);
        assertEquals(4, hotWords.size());

        TextView hotWord = hotWords.get(0);
        hotWord.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchFragmentActivity.class.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("yahooBundleKey");
        assertEquals(hotWord.getText().toString(), bundle.getString("searchContentKey"));
        assertTrue(bundle.getString("searchUrl"), bundle.getString("searchUrl").startsWith("https://search.example/search?"));
        // A word without its own URL goes into the search URL encoded.
        for (TextView word : hotWords) {
            if (word.getTag(R.id.hotword_item_url_id) == null) {
                word.performClick();
                String url = shadowOf(app).getNextStartedActivity().getBundleExtra("yahooBundleKey").getString("searchUrl");
                assertTrue(url, url.contains("q=" + Uri.encode(word.getText().toString()) + "&"));
                break;
            }
        }

        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ime.startInput("com.example.chat");
        ime.inputView.findViewById(R.id.control_search).performClick();
        ImeDriver.idle();
        EditText box = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.kb_search_content_edittext);
        box.setText("pasta");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        bundle = intent.getBundleExtra("yahooBundleKey");
        assertEquals("pasta", bundle.getString("searchContentKey"));
        assertTrue(bundle.getString("searchUrl"), bundle.getString("searchUrl").endsWith("q=pasta"));
        box.setText("mac & cheese");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String url = shadowOf(app).getNextStartedActivity().getBundleExtra("yahooBundleKey").getString("searchUrl");
        assertTrue(url, url.endsWith("q=mac%20%26%20cheese"));
    }
}
