package com.baidu.simeji.common.statistic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.simeji.common.util.FileUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import stubs.server.AppServers;
import stubs.server.StubRequest;
import stubs.server.StubServer;
import stubs.server.UploadStore;

/**
 * Recorded events go as broadcasts to StatisticReceiver, which hands them to
 * StatisticService; ActionStatistic writes them to a file and, on the upload trigger, posts them
 * gzipped to the statistics stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticReporterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File store = UploadStore.folder("stats");
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
        UploadStore.clear(store);
        // A fresh process: activities that earlier tests left resumed hold the batch mode on.
        ((java.util.concurrent.atomic.AtomicInteger) ReflectionHelpers.getStaticField(
                StatisticReporter.class, "batchCounter")).set(0);
        ReflectionHelpers.setStaticField(StatisticReporter.class, "batch", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Delivers the pending broadcasts and runs StatisticService with each intent the receiver
     * started it with, as Android does. Android 8 and later hand the receiver declared in the
     * manifest only broadcasts that name the package, so each must.
     */
    private void deliver() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getAction().startsWith("com.baidu.simeji.common.push.")) {
                assertEquals(intent.getAction(), app.getPackageName(), intent.getPackage());
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (StatisticService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(StatisticService.class, intent).create().get().onHandleIntent(intent);
            }
        }
        for (int i = 0; i < 200 && ActionStatistic.sending; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void recordedEventsAreUploadedGzippedOnTheTrigger() throws Exception {
        // An upload just happened, so the events wait in the file until the trigger. What the app's
        // start recorded is written first and set aside.
        StatisticManager.saveLastUploadTime(app, System.currentTimeMillis());
        deliver();
        app.getFileStreamPath("das_action_file.data__2.0.2.2").delete();
        StatisticReporter.recordStatistic(100100);
        StatisticReporter.recordStatisticWithDesc(200100, "hello");
        StatisticReporter.recordStatisticWithValue(100101, 7);
        deliver();
        String lines = FileUtils.readString(
                app.getFileStreamPath("das_action_file.data__2.0.2.2").getAbsolutePath());
        assertEquals(3, lines.split("\t").length);
        assertEquals(0, UploadStore.read(store).size());

        StatisticReporter.reportLaunch(app, true);
        deliver();
        List<String> bodies = UploadStore.read(store);
        for (int i = 0; i < 200 && bodies.isEmpty(); i++) {
            Thread.sleep(10);
            bodies = UploadStore.read(store);
        }
        assertEquals(1, bodies.size());
        JSONObject post = new JSONObject(bodies.get(0));
        assertEquals("2.0.2.2", post.getString("version"));
        assertEquals(app.getPackageName(), post.getString("packet"));
        JSONArray actions = post.getJSONArray("action");
        assertEquals(3, actions.length());
        assertEquals(100100, actions.getJSONObject(0).getInt("i"));
        assertEquals(200100, actions.getJSONObject(1).getInt("i"));
        assertEquals("hello", actions.getJSONObject(1).getString("v"));
        assertEquals(100101, actions.getJSONObject(2).getInt("i"));
        assertEquals("7", actions.getJSONObject(2).getString("v"));
        for (StubRequest request : server.received()) {
            if ("stats.example".equals(request.host)) {
                assertEquals("act", request.param("ty"));
                assertEquals("gzip", request.header("Content-Encoding"));
            }
        }
    }
}
