package com.duapps.resultcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.adbase.CardType;
import com.duapps.scene.R;
import com.duapps.scene.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job J3: ResultPage.newBuilder(activity)...commit() shows the result fragment with one card, which
 * shows the ad that CardDataProvider.setup loaded from the DU ad stand-in; without an ad the card
 * is the in-house promo, which opens the promoted app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    /** An activity with the result page container, its provider holding the stand-in's first ad. */
    private static Activity pageWithLoadedAd(EntranceType type, SceneType scene) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.result_page);
        activity.setContentView(container);
        CardDataProvider provider = CardDataProvider.getInstance(type);
        provider.setAd(null);
        CardDataProvider.setup(activity, type, scene);
        for (int i = 0; i < 250 && provider.getCard(CardType.SINGLE_FULL).getAd() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(provider.getCard(CardType.SINGLE_FULL).getAd());
        return activity;
    }

    @Test
    public void committedPageShowsTheSceneHeaderThenFadesInTheAdCard() throws Exception {
        Activity activity = pageWithLoadedAd(EntranceType.INNER_SINGLE, SceneType.BATTERY_LOW);

        Bundle extras = new Bundle();
        extras.putString("scene", SceneType.BATTERY_LOW.name());
        extras.putInt("extend_time", 150);
        ResultPage.newBuilder(activity).setContainer(R.id.result_page)
                .setMetaData(new ResultPage.MetaDataProvider(SceneType.BATTERY_LOW.title, EntranceType.INNER_SINGLE))
                .setExtras(new ResultExtras().setBundle(extras).build())
                .commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ResultPage.isResultPageShown(activity));
        assertEquals("2", ((TextView) activity.findViewById(R.id.extend_count)).getText().toString());

        // The header's texts then move aside and the card fades in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(1, adLayout.getChildCount());
        InnerSingleAdNormalView card = (InnerSingleAdNormalView) adLayout.getChildAt(0);
        assertFalse(card.isNoAd());
        assertEquals("Cloud Notes", ((TextView) card.findViewById(R.id.ad_title)).getText().toString());

        // Without an ad the card promotes the caller app.
        card = (InnerSingleAdNormalView) CardDataProvider.getInstance(EntranceType.INNER_SINGLE)
                .createCardView(CardType.SINGLE_FULL, null, SceneType.BATTERY_LOW.name());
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
        Activity activity = pageWithLoadedAd(EntranceType.INNER_MULTI, SceneType.BG_CPU_OVERLOAD);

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
        assertEquals("Cloud Notes", card.titleView.getText().toString());
        assertEquals("Install", card.actionTextView.getText().toString());
    }
}
