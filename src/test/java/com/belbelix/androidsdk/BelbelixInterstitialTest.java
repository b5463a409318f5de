package com.belbelix.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServers;
import stubs.server.StubServer;

/**
 * An interstitial loaded from the stand-in ad server is shown in the carousel; its impression
 * is tracked once it has been on screen, and a click fires the click trackers and follows the
 * click url's redirect to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class BelbelixInterstitialTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadAndShowAdShowsTheAdTracksItsImpressionAndRedirectsAClickToTheStore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        final BelbelixInterstitial interstitial = new BelbelixInterstitial(activity, "app-key-1", "interstitial_main");
        interstitial.setListener(new BelbelixInterstitialListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdDisplayed() {
                events.add("displayed");
            }

            @Override
            public void onAdImpression() {
                events.add("impression");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }
        });

        interstitial.loadAndShowAd();
        StandIn.until(10, () -> events.contains("displayed"));

        // The carousel's first page shows the stand-in's first ad through the placement's layout.
        ViewPager pager = interstitial.carousel.pager;
        StandIn.until(10, () -> pager.getChildCount() > 0);
        BelbelixInterstitial.InterstitialViewHolder holder =
                (BelbelixInterstitial.InterstitialViewHolder) pager.getChildAt(0).getTag();
        assertEquals("Puzzle Garden", holder.title.getText().toString());
        assertEquals("Install", holder.ctaBtn.getText().toString());
        // The ad's extra field goes to the layout's view of that id.
        assertEquals("Sponsored", ((TextView) pager.getChildAt(0).findViewById(holder.ids.get("avo_sponsor"))).getText().toString());
        assertEquals(1, StandIn.hits(server, "/v1/ads").size());

        // On screen for the placement's visibility time: the impression url is hit.
        StandIn.until(100, () -> !StandIn.hits(server, "/belbelix/track/impression?ad=int-1").isEmpty());
        StandIn.until(10, () -> events.contains("impression"));

        holder.redirectBtn.performClick();
        assertTrue(events.contains("clicked"));
        assertTrue(events.contains("dismissed"));
        assertEquals(null, interstitial.carousel);
        StandIn.until(10, () -> !StandIn.hits(server, "/belbelix/track/click?ad=int-1").isEmpty());

        Intent redirect = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, RedirectActivity.class), redirect.getComponent());
        assertNotNull(redirect.getSerializableExtra(RedirectActivity.EXTRA_URL_TRACKERS));

        // The redirect page loads the click url in its web view.
        RedirectActivity redirectActivity = Robolectric.buildActivity(RedirectActivity.class, redirect).setup().get();
        RedirectWebView redirectView = (RedirectWebView) ((ViewGroup) redirectActivity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = redirectView.mWebView;
        String clickUrl = server.url() + "/belbelix/click/int-1";
        assertEquals(clickUrl, shadowOf(webView).getLastLoadedUrl());
        StandIn.until(10, () -> !StandIn.hits(server, "/belbelix/track/click_load?ad=int-1").isEmpty());

        // The web view under Robolectric loads nothing: the test fetches the click url as it would
        // and hands the redirect to its client. A store app handles the market link.
        HttpURLConnection connection = (HttpURLConnection) new URL(clickUrl).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        String storeUrl = connection.getHeaderField("Location");
        connection.disconnect();
        ResolveInfo store = new ResolveInfo();
        store.isDefault = true;
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.DetailsActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)), store);

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, storeUrl));

        Intent storeIntent = shadowOf(redirectActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, storeIntent.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.puzzlegarden"), storeIntent.getData());
        assertTrue(redirectActivity.isFinishing());
        StandIn.until(10, () -> !StandIn.hits(server, "/belbelix/track/click_market?ad=int-1").isEmpty());

        // Each url was hit once.
        assertEquals(1, StandIn.hits(server, "/belbelix/track/impression?ad=int-1").size());
        assertEquals(1, StandIn.hits(server, "/belbelix/track/click?ad=int-1").size());
        assertTrue(StandIn.hits(server, "/belbelix/track/impression?ad=int-2").isEmpty());
    }

    @Test
    public void aLoadThatFailsToReachTheServerDoesNotStopTheNextLoad() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        BelbelixInterstitial interstitial = new BelbelixInterstitial(activity, "app-key-1", "interstitial_main");
        interstitial.setListener(new BelbelixInterstitialListener() {
            @Override
            public void onAdError(AdError error) {
                events.add("error " + error);
            }

            @Override
            public void onAdDisplayed() {
                events.add("displayed");
            }
        });

        // The stopped server's address stays set, so the first load cannot connect.
        String url = server.url();
        server.stop();
        String previous = System.setProperty("stub.server", url);
        interstitial.loadAndShowAd();
        StandIn.until(10, () -> events.contains("error NETWORK"));
        if (previous == null) {
            System.clearProperty("stub.server");
        } else {
            System.setProperty("stub.server", previous);
        }
        server = AppServers.start();
        interstitial.loadAndShowAd();
        StandIn.until(10, () -> events.contains("displayed"));
    }

    @Test
    public void anImageListenerMayRetryTheUrlFromItsFailureCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ImageManager images = new ImageManager(activity);
        final List<String> failures = new ArrayList<>();
        images.loadImageInto(server.url() + "/belbelix/media/missing.png", new ImageLoadListener() {
            @Override
            public void imageHasLoaded(String url, Bitmap bitmap) {
            }

            @Override
            public void imageFailedToLoad(String url) {
                failures.add(url);
                if (failures.size() == 1) {
                    images.loadImageInto(url, this);
                }
            }
        });
        StandIn.until(10, () -> failures.size() == 2);
    }
}
