package com.daldato.outerads.ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daldato.outerads.CloudConfig;
import com.daldato.outerads.OuterAdPrefs;
import com.daldato.outerads.R;
import com.daldato.outerads.SidConfig;
import com.daldato.outerads.ad.view.ADExitCardView;
import com.daldato.outerads.ad.view.ADFullScreenCardView;
import com.daldato.outerads.ad.view.ADFullScreenGridView;
import com.daldato.outerads.ad.view.ADInterstitialCardView;
import com.daldato.outerads.ad.view.ADNotificationCardView;
import com.daldato.outerads.ad.view.ADPopupCardView;
import com.daldato.outerads.ad.view.ADSplashFullScreenCardView;
import com.daldato.outerads.ad.view.ADSplashGridView;
import com.daldato.outerads.ad.view.ADSplashTimeView;
import com.daldato.outerads.ad.view.ADTriggerCardView;
import com.dl.shell.grid.GridConfig;
import com.dl.shell.grid.GridFlags;
import com.dl.shell.grid.download.AdData;
import com.dl.shell.grid.view.GridItemClicker;
import com.dl.shell.grid.view.GridRemmendActivity;
import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.entity.strategy.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job I1: the splash takes a filled ad, or the grid whose items init keeps from the grid stand-in;
 * the outer ad cards bind an ad, and the splash countdown ends in onTimeUp.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenAdControllerTest {

    /**
     * Loads two ads of the pid from the ad stand-in: the one load hands over, then the cached one.
     * DuNativeAd runs every request on one thread, so this also waits for earlier fills.
     */
    private static List<NativeAd> loadAds(int pid) throws InterruptedException {
        final List<NativeAd> ads = new ArrayList<NativeAd>();
        final DuNativeAd loader = new DuNativeAd(RuntimeEnvironment.getApplication(), pid, 2);
        loader.setMobulaAdListener(new DuAdListener() {
            @Override
            public void onError(DuNativeAd nativeAd, AdError error) {
                throw new AssertionError(error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(DuNativeAd nativeAd) {
                ads.add(nativeAd.getDuAdData());
                ads.add(nativeAd.getCacheAd());
            }

            @Override
            public void onClick(DuNativeAd nativeAd) {
            }
        });
        loader.load();
        for (int i = 0; i < 250 && ads.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ads.size());
        return ads;
    }

    @Test
    public void loadThenCheckAndRefillWithACachedAdFills() throws Exception {
        final List<Integer> results = new ArrayList<Integer>();
        SplashScreenAdController controller = SplashScreenAdController.getInstance();
        controller.init(RuntimeEnvironment.getApplication());
        controller.load(new SplashAdListener() {
            @Override
            public void onResult(int result) {
                results.add(result);
            }
        });
        assertTrue(results.isEmpty());

        loadAds(SidConfig.splashSid);
        controller.checkAndRefill();
        assertEquals(1, results.size());
        assertEquals(1, (int) results.get(0));
        assertEquals(1, controller.getLoadType());
        assertNotNull(controller.getCacheAd());
    }

    @Test
    public void withTheAdUsedUpForTheDayTheKeptGridFills() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> results = new ArrayList<Integer>();
        SplashScreenAdController controller = SplashScreenAdController.getInstance();
        controller.init(app);
        for (int i = 0; i < 250 && !GridFlags.hasCache(app, GridConfig.getSid()); i++) {
            Thread.sleep(20);
        }
        OuterAdPrefs.setAdShowCount(app, 0);
        OuterAdPrefs.setAdShowCount(app, CloudConfig.getSplashAdShowLimit(app));
        controller.load(new SplashAdListener() {
            @Override
            public void onResult(int result) {
                results.add(result);
            }
        });
        controller.checkAndRefill();
        assertEquals(Arrays.asList(0, 1), results);
        assertEquals(2, controller.getLoadType());
    }

    @Test
    public void everyCardBindsTheAdsTitleDescriptionAndButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<NativeAd> ads = loadAds(SidConfig.interstitialSid);
        for (NativeAd ad : ads) {
            View[] cards = {new ADExitCardView(app, ad), new ADFullScreenCardView(app, ad),
                    new ADInterstitialCardView(app, ad), new ADNotificationCardView(app, ad),
                    new ADPopupCardView(app, ad), new ADSplashFullScreenCardView(app, ad),
                    new ADTriggerCardView(app, ad)};
            for (View card : cards) {
                String name = card.getClass().getSimpleName();
                assertEquals(name, ad.getAdTitle(), ((TextView) card.findViewById(R.id.ad_title)).getText().toString());
                assertEquals(name, ad.getAdBody(), ((TextView) card.findViewById(R.id.ad_desc)).getText().toString());
                TextView button = card.findViewById(R.id.ad_dl) != null
                        ? (TextView) card.findViewById(R.id.ad_dl) : (TextView) card.findViewById(R.id.tv_install);
                assertEquals(name, ad.getAdCallToAction(), button.getText().toString());
            }
            // A Facebook ad (channel 2) swaps the logo for the Facebook one.
            boolean facebook = ad.getAdChannelType() == 2;
            assertEquals(facebook ? View.VISIBLE : View.GONE,
                    cards[0].findViewById(R.id.outer_ad_facebook_left_logo).getVisibility());
        }
    }

    @Test
    public void gridCardsBindTheItemAndATapOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        AdData item = new AdData();
        item.sid = 7;
        item.pkg = "com.example.battery";
        item.title = "Battery Saver";
        item.description = "See which apps drain your battery.";
        item.callToAction = "Install";
        item.imageUrl = "https://ads.example/img/battery_cover.png";
        View[] cards = {new ADFullScreenGridView(app, new GridItemClicker(app, item)),
                new ADSplashGridView(app, new GridItemClicker(app, item))};
        for (View card : cards) {
            assertEquals(item.title, ((TextView) card.findViewById(R.id.ad_title)).getText().toString());
            assertEquals(item.description, ((TextView) card.findViewById(R.id.ad_desc)).getText().toString());
            assertEquals(item.callToAction, ((TextView) card.findViewById(R.id.ad_dl)).getText().toString());
            assertEquals(View.VISIBLE, card.findViewById(R.id.ad_image).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.video_view).getVisibility());
            card.findViewById(R.id.ad_dl).performClick();
            // An item with an image that is not installed opens its detail page.
            assertEquals(GridRemmendActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void countdownShowsThreeTwoOneThenCallsOnTimeUp() {
        final int[] timeUps = {0};
        ADSplashTimeView timeView = new ADSplashTimeView(RuntimeEnvironment.getApplication());
        timeView.setStartTime(3500);
        timeView.setTimeCallback(new SplashTimeUpCallback() {
            @Override
            public void onTimeUp() {
                timeUps[0]++;
            }
        });
        timeView.run();
        int[] expected = {R.drawable.ad_splash_time_3, R.drawable.ad_splash_time_2, R.drawable.ad_splash_time_1};
        for (int drawable : expected) {
            assertEquals(drawable, shadowOf(timeView.getDrawable()).getCreatedFromResId());
            assertEquals(0, timeUps[0]);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        assertEquals(1, timeUps[0]);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(1, timeUps[0]);
    }

    @Test
    public void pausedSplashGridCountsNoFurther() {
        Application app = RuntimeEnvironment.getApplication();
        AdData item = new AdData();
        item.pkg = "com.example.battery";
        ADSplashGridView grid = new ADSplashGridView(app, new GridItemClicker(app, item));
        final int[] timeUps = {0};
        grid.setTimeUpCallback(new SplashTimeUpCallback() {
            @Override
            public void onTimeUp() {
                timeUps[0]++;
            }
        });
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(grid);
        while (!grid.isAttachedToWindow()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        grid.pauseTimer();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(0, timeUps[0]);
    }
}
