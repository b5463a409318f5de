package io.presage.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import io.presage.IEulaHandler;
import io.presage.ads.AdLauncher;
import io.presage.bridge.AdJavascriptInterface;
import io.presage.core.SdkManager;
import io.presage.helper.SdkHelper;
import io.presage.listener.AdListener;
import io.presage.network.ApiClient;
import io.presage.views.ManagedViewsLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.AppServers;
import stubs.server.StubRequest;
import stubs.server.StubServer;

/**
 * The server's ads are shown one after the other in their web views, whose pages reach the
 * ad through the JavaScript bridge; the format events go to the event endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class AdParserTest {
    private final List<String> calls = new ArrayList<>();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServers.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void adsAreShownInTurnAndTheirPagesTalkThroughTheBridge() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!SdkManager.getInstance().isInitialized()) {
            CountDownLatch initialized = new CountDownLatch(1);
            SdkManager.getInstance().initialize(app, initialized::countDown);
            assertTrue(initialized.await(10, TimeUnit.SECONDS));
        }
        ApiClient client = SdkManager.getInstance().getTracker();
        JSONObject ads = new JSONObject(client.execute("ad_to_serve", 0, "").body().string());

        new AdParser(app, client, new SdkHelper(app), "home", listener(), new AdLauncher())
                .load(ads, eula());
        shadowOf(Looper.getMainLooper()).idle();
        WebView main = zone("main");
        assertEquals("https://cdn.adserver.example/ad-1.html", shadowOf(main).getLastLoadedUrl());
        AdJavascriptInterface bridge = (AdJavascriptInterface) shadowOf(main).getJavascriptInterface("Presage");
        assertEquals("ad-1", bridge.getId());
        assertEquals("adv-1", bridge.getAdvertiserId());
        assertTrue(bridge.get("zones"), bridge.get("zones").contains("ad-1.html"));
        // The page reads local files from the campaign cache only.
        File cached = new File(app.getFilesDir(), "presage/cached/home/page.txt");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "cached".getBytes());
        File other = new File(app.getFilesDir(), "other.txt");
        Files.write(other.toPath(), "other".getBytes());
        assertTrue(bridge.getUrl("file://" + cached, 2000).contains("\"value\":\"cached\""));
        assertTrue(bridge.getUrl("file://" + other, 2000).contains("\"status\":\"error\""));

        // The page closes its ad: the next one is shown, with both of its zones.
        bridge.onFormatEvent("close");
        shadowOf(Looper.getMainLooper()).idle();
        main = zone("main");
        assertEquals("https://cdn.adserver.example/ad-2.html", shadowOf(main).getLastLoadedUrl());
        assertEquals("https://cdn.adserver.example/banner.html", shadowOf(zone("banner")).getLastLoadedUrl());
        ((AdJavascriptInterface) shadowOf(main).getJavascriptInterface("Presage")).onFormatEvent("close");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows().size());
        // The listener hears of the last ad only; the agreement ends with the first ad.
        assertEquals("[eula, eula closed, ready, shown, closed]", calls.toString());

        // served, shown and close of each ad.
        for (int i = 0; i < 200 && events().size() < 6; i++) {
            Thread.sleep(20);
        }
        List<String> events = events();
        assertEquals(6, events.size());
        assertTrue(events.toString(), events.get(0).contains("\"served\"") || events.get(1).contains("\"served\""));
    }

    @Test
    public void aBatchWithAnAdLackingItsFormatIdIsRefusedAndAnEmptyOneShowsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new AdParser(app, null, new SdkHelper(app), "home", listener(), new AdLauncher())
                .load(new JSONObject("{\"ad\":[]}"), eula());
        JSONObject ads = new JSONObject(new String(java.nio.file.Files.readAllBytes(
                new java.io.File(server.dataDir(), "presage/ad_to_serve.json").toPath()), "UTF-8"));
        ads.getJSONArray("ad").getJSONObject(0).getJSONObject("format").remove("id");
        new AdParser(app, null, new SdkHelper(app), "home", listener(), new AdLauncher()).load(ads, eula());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows().size());
        assertEquals("[error]", calls.toString());
    }

    private List<String> events() throws Exception {
        List<String> events = new ArrayList<>();
        for (StubRequest request : server.received()) {
            if (request.path.equals("/v2/e")) {
                events.add(request.bodyText());
            }
        }
        return events;
    }

    private List<View> windows() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews();
    }

    private WebView zone(String name) {
        List<View> windows = windows();
        ManagedViewsLayout layout = (ManagedViewsLayout) windows.get(windows.size() - 1);
        return (WebView) layout.getView(name);
    }

    private AdListener listener() {
        return new AdListener() {
            @Override
            public void onReady() {
                calls.add("ready");
            }

            @Override
            public void onError() {
                calls.add("error");
            }

            @Override
            public void onClosed() {
                calls.add("closed");
            }

            @Override
            public void onClicked() {
                calls.add("clicked");
            }

            @Override
            public void onShown() {
                calls.add("shown");
            }
        };
    }

    private IEulaHandler eula() {
        return new IEulaHandler() {
            @Override
            public void onEulaFound() {
                calls.add("eula");
            }

            @Override
            public void onEulaClosed() {
                calls.add("eula closed");
            }
        };
    }
}
