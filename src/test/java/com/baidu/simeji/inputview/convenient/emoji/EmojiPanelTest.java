package com.baidu.simeji.inputview.convenient.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.ConvenientLayout;
import com.baidu.simeji.preferences.SimejiPreference;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The emoji key opens the emoji panel; a tap commits the emoji and puts it first in Recent.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {

    @Test
    public void emojiKeyOpensPanelAndATapCommitsTheEmojiAndLeadsRecent() throws Exception {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.tap(-11);
        ConvenientLayout layout = InputViewController.getInstance().getConvenientLayout();
        assertTrue(layout.isShown());
        assertFalse(ImeDriver.keyboardView().isShown());

        RecyclerView tabs = layout.getConvenientCategoryView();
        tabs.findViewWithTag(2).performClick();
        ImeDriver.idle();
        assertEquals(2, ((ViewPager) layout.findViewById(R.id.symbol_view_pager)).getCurrentItem());
        View cell = ((ViewGroup) ImeDriver.shownPage()).getChildAt(1);
        String emoji = (String) cell.getTag();
        cell.performClick();
        ImeDriver.idle();
        assertEquals(emoji, ime.text());
        // The first tap shows the emoji FAQ tip above the page, once, and records its showing.
        TextView tip = ImeDriver.shownPage().findViewById(R.id.tv_faq_tips);
        assertTrue(tip.isShown());
        assertEquals(IMEManager.app.getString(R.string.faq_tips_emoji), tip.getText().toString());
        assertTrue(shadowOf(IMEManager.app).getBroadcastIntents().stream()
                .anyMatch(intent -> intent.getIntExtra("statistic_id", 0) == 200150));

        tabs.findViewWithTag(0).performClick();
        ImeDriver.idle();
        RecyclerView recent = (RecyclerView) ((ViewGroup) ImeDriver.shownPage()).getChildAt(0);
        assertEquals(emoji, recent.getChildAt(1).getTag());
        // One already in Recent moves to the front.
        String again = (String) recent.getChildAt(3).getTag();
        recent.getChildAt(3).performClick();
        ImeDriver.idle();
        assertEquals(emoji + again, ime.text());
        assertNull(ImeDriver.shownPage().findViewById(R.id.tv_faq_tips));

        layout.findViewById(R.id.symbol_view_back).performClick();
        ImeDriver.idle();
        assertTrue(ImeDriver.keyboardView().isShown());
        // Recent is saved when its page leaves the panel, as when the panel opens again.
        ImeDriver.tap(-11);
        List<String> kept = Arrays.asList(SimejiPreference.getStringPreference(IMEManager.app, "key_recently_emoji", "").split(":::"));
        assertEquals(Arrays.asList(again, emoji), kept.subList(0, 2));
        assertEquals(kept.lastIndexOf(again), 0);

        CountDownLatch done = new CountDownLatch(1);
        WorkerThreadPool.getInstance().execute(done::countDown, true);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(IMEManager.app.getDatabasePath("EmojiMenuProvider.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("select count from emojimenu where emoji = ?", new String[]{emoji});
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getInt(0));
        cursor.close();
        db.close();
    }
}
