package com.duapps.search.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.duapps.search.R;
import com.duapps.search.ui.fragment.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job J4: the search page opened with a query, its suggestions and its back key, and offline.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentActivityTest {

    private static ActivityController<SearchFragmentActivity> open(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchSourceTagKey", "7");
        bundle.putString("searchUrl", "https://search.example/search?engine=yahoo&q=" + query);
        bundle.putString("searchContentKey", query);
        bundle.putBoolean("swdbto_key", true);
        intent.putExtra("yahooBundleKey", bundle);
        return Robolectric.buildActivity(SearchFragmentActivity.class, intent).setup();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void queryOpensResultsSuggestionsComeFromTheServerAndBackStepsThroughPages() throws Exception {
        SearchFragmentActivity activity = open("pasta").get();
        View bar = activity.findViewById(R.id.du_search_bar);
        EditText input = find(bar, EditText.class);
        assertEquals("pasta", input.getText().toString());
        WebViewFragment results = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("webViewFragment");
        WebView page = results.getWebView();
        assertTrue(shadowOf(page).getLastLoadedUrl(),
                shadowOf(page).getLastLoadedUrl().startsWith("https://search.example/search?engine=yahoo&q=pasta&sid="));

        // The results show uncovered; a tap on the field dims them under its suggestions.
        View overlay = activity.findViewById(R.id.black_bg);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        long now = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        input.setText("wor");
        ListView dropdown = find(bar, ListView.class);
        for (int i = 0; i < 200 && dropdown.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, dropdown.getVisibility());
        assertEquals("world cup", dropdown.getItemAtPosition(0));
        dropdown.performItemClick(dropdown, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("q=world%20cup"));

        // Robolectric's WebView keeps no history of its own: the page now has one to go back to.
        shadowOf(page).setCanGoBack(true);
        // Suggestions for the chosen words may still arrive and open the dropdown again; a back
        // press then closes the dropdown first.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (dropdown.getVisibility() == View.VISIBLE) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(View.GONE, dropdown.getVisibility());
        }
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNetworkChangeKeepsTheResultsShown() {
        SearchFragmentActivity activity = open("pasta").get();
        // The first broadcast after opening is skipped; the next, with a network, brings no ad
        // page over the results.
        for (int i = 0; i < 2; i++) {
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("webViewFragment"));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("adFragemet"));
    }

    @Test
    public void offlineTheSearchPageShowsTheNoNetworkPage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SearchFragmentActivity activity = open("pasta").get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("noNetFragment"));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("webViewFragment"));
    }
}
