package com.duapps.resultcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.duapps.resultcard.EntranceType;
import com.duapps.scene.R;
import com.duapps.scene.SceneType;

import com.duapps.ad.entity.ServedNativeAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job J3: ResultPage.newBuilder(activity)...commit() shows the result fragment with one card (here
 * the in-house promo, as no ad is given), and the promo card opens the promoted app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    @After
    public void tearDown() {
        CardDataProvider.getInstance(EntranceType.INNER_MULTI).setAd(null);
    }

    @Test
    public void committedPageShowsTheSceneHeaderAndOnePromoCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.result_page);
        activity.setContentView(container);

        Bundle extras = new Bundle();
        extras.putString("scene", SceneType.BATTERY_LOW.name());
        extras.putInt("extend_time", 150);
        ResultPage.newBuilder(activity).setContainer(R.id.result_page)
                .setMetaData(new ResultPage.MetaDataProvider(SceneType.BATTERY_LOW.title, EntranceType.INNER_SINGLE))
                .setExtras(new ResultExtras().setBundle(extras).build())
                .commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(ResultPage.isResultPageShown(activity));
        assertEquals("2", ((TextView) activity.findViewById(R.id.extend_count)).getText().toString());
        ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.ad_layout);
        assertEquals(1, adLayout.getChildCount());
        InnerSingleAdNormalView card = (InnerSingleAdNormalView) adLayout.getChildAt(0);
        assertTrue(card.isNoAd());
        assertEquals(activity.getString(R.string.ds_ducaller_card_full_desc),
                ((TextView) card.findViewById(R.id.ad_desc)).getText().toString());

        card.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.whosthat.callerid", store.getData().getQueryParameter("id"));
    }

    @Test
    public void listPageShowsTheStandInAdCard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.result_page);
        activity.setContentView(container);
        CardDataProvider.getInstance(EntranceType.INNER_MULTI).setAd(ServedNativeAd.from(activity,
                new JSONObject().put("title", "Stand-in ad").put("body", "Ad text").put("cta", "Install")
                        .put("channel", 1).put("source", "dl")));

        Bundle extras = new Bundle();
        extras.putString("scene", SceneType.BG_CPU_OVERLOAD.name());
        ResultPage.newBuilder(activity).setContainer(R.id.result_page)
                .setMetaData(new ResultPage.MetaDataProvider(SceneType.BG_CPU_OVERLOAD.title, EntranceType.INNER_MULTI))
                .setExtras(new ResultExtras().setBundle(extras).build())
                .commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(ResultPage.isResultPageShown(activity));
        ListView cards = (ListView) activity.findViewById(R.id.card_list_view);
        assertEquals(1, cards.getAdapter().getCount() - cards.getHeaderViewsCount());
        NewResAdView card = (NewResAdView) cards.getAdapter().getView(cards.getHeaderViewsCount(), null, cards);
        assertEquals("Stand-in ad", card.titleView.getText().toString());
        assertEquals("Install", card.actionTextView.getText().toString());
    }
}
