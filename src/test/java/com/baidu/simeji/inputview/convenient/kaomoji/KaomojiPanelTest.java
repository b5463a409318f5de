package com.baidu.simeji.inputview.convenient.kaomoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.ConvenientLayout;
import com.simejikeyboard.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;

/**
 * The kaomoji key opens the kaomoji panel; a tap commits and goes into the history.
 */
@RunWith(RobolectricTestRunner.class)
public class KaomojiPanelTest {

    @Test
    public void kaomojiKeyOpensPanelAndATapCommitsAndLeadsTheHistory() throws Exception {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.tap(-3);
        ImeDriver.tap(-21);
        ConvenientLayout layout = InputViewController.getInstance().getConvenientLayout();
        assertTrue(layout.isShown());
        ViewPager pager = (ViewPager) layout.findViewById(R.id.symbol_view_pager);
        layout.getConvenientCategoryView().findViewWithTag(1).performClick();
        ImeDriver.idle();
        assertEquals(1, pager.getCurrentItem());
        View cell = ((ViewGroup) ImeDriver.shownPage()).getChildAt(2);
        String kaomoji = (String) cell.getTag();
        cell.performClick();
        ImeDriver.idle();
        assertEquals(kaomoji, ime.text());

        layout.findViewById(R.id.symbol_view_back).performClick();
        ImeDriver.idle();
        assertTrue(ImeDriver.keyboardView().isShown());
        ImeDriver.tap(-3);
        ImeDriver.tap(-21);
        // The panel reopens at the tab left last; the history tab leads with the kaomoji.
        assertEquals(1, pager.getCurrentItem());
        layout.getConvenientCategoryView().scrollToPosition(0);
        ImeDriver.idle();
        layout.getConvenientCategoryView().findViewWithTag(0).performClick();
        ImeDriver.idle();
        RecyclerView history = (RecyclerView) ((ViewGroup) ImeDriver.shownPage()).getChildAt(0);
        assertEquals(kaomoji, history.getChildAt(0).getTag());
        JSONArray saved = new JSONArray(FileUtils.readString(new InputStreamReader(IMEManager.app.openFileInput("kaomoji_recently"))));
        assertEquals(kaomoji, saved.get(0));

        layout.getConvenientCategoryView().findViewWithTag(3).performClick();
        ImeDriver.idle();
        assertEquals(3, pager.getCurrentItem());
        View other = ((ViewGroup) ImeDriver.shownPage()).getChildAt(0);
        assertNotEquals(kaomoji, other.getTag());
        other.performClick();
        ImeDriver.idle();
        assertEquals(kaomoji + other.getTag(), ime.text());
    }
}
