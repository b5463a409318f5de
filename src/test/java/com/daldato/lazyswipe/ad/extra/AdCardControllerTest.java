package com.daldato.lazyswipe.ad.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.duapps.ad.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * AdCardController shows the ad stand-in's ads (stubs/data/ads/du_native.json) as a big card
 * and as stacked small cards.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCardControllerTest {
    private final List<BaseCardView> cards = new ArrayList<>();
    private AdError error;

    private final AdCardListener listener = new AdCardListener() {
        @Override
        public void onSuccess(BaseCardView card) {
            cards.add(card);
        }

        @Override
        public void onFail(AdError adError) {
            error = adError;
        }
    };

    private void awaitCards(int count) throws InterruptedException {
        for (int i = 0; i < 250 && cards.size() < count && error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(error);
        assertEquals(count, cards.size());
    }

    private static String text(BaseCardView card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void bigAndSmallCardsShowTheServedAds() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing cached: the small cards come from a load, which hands over one ad.
        AdCardController single = new AdCardController(app, 1001);
        single.setAdListener(listener);
        single.loadSmallCards();
        awaitCards(1);
        SwipeSmallAdCard loaded = (SwipeSmallAdCard) cards.get(0);
        assertEquals(1, loaded.getChildCount());
        assertEquals("Cloud Notes", text(loaded, R.id.ad_title));
        assertEquals("0#dl", loaded.getClickInfo());

        // A load asks for five ads: the first makes the big card, the other four are cached.
        AdCardController controller = new AdCardController(app, 1002, 5);
        controller.setAdListener(listener);
        controller.loadBigCard();
        awaitCards(2);
        SwipeBigAdCard big = (SwipeBigAdCard) cards.get(1);
        assertEquals("Cloud Notes", text(big, R.id.ad_title));
        assertEquals("Install", text(big, R.id.ad_call_to_action));
        assertEquals(4, controller.getTotalCount());

        // From the cache the small cards stack at most three ads, each one card height lower.
        controller.loadSmallCards();
        awaitCards(3);
        SwipeSmallAdCard small = (SwipeSmallAdCard) cards.get(2);
        assertEquals(1, controller.getTotalCount());
        assertEquals(3, small.getChildCount());
        String[] titles = {"Rail Runner", "Pocket Weather", "Photo Frames"};
        int step = app.getResources().getDimensionPixelSize(R.dimen.swipe_small_ad_card_height)
                + app.getResources().getDimensionPixelSize(R.dimen.swipe_small_ad_card_margin);
        for (int i = 0; i < 3; i++) {
            BaseCardView card = (BaseCardView) small.getChildAt(i);
            assertEquals(titles[i], text(card, R.id.ad_title));
            if (i > 0) {
                assertEquals(i * step, ((FrameLayout.LayoutParams) card.getLayoutParams()).topMargin);
            }
        }
        assertEquals("0#dl&1#im&2#dl", small.getClickInfo());
        // The empty body of the second ad hides its description.
        assertTrue(((BaseCardView) small.getChildAt(1)).findViewById(R.id.ad_desc).getVisibility() != android.view.View.VISIBLE);
    }
}
