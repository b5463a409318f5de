package com.belbelix.androidsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.server.AppServers;
import stubs.server.StubServer;

/**
 * A click on an in-stream VAST ad parses the stand-in's VAST document, downloads its media file
 * into cache/video and plays it full screen in VideoActivity, whose player fires the impression and
 * quartile trackers, and its end card shows the companion image; a VAST ad without a playable
 * media file hits its error tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class VastVideoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String title(ListView listView, int position) {
        return ((InstreamDynamicView.InstreamViewHolder) listView.getChildAt(position).getTag()).title.getText().toString();
    }

    @Test
    public void aVastAdIsDownloadedAndPlayedInVideoActivityWithItsTrackers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BelbelixInstream instream = new BelbelixInstream(new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1, Arrays.asList("Row 0", "Row 1", "Row 2", "Row 3")),
                activity, "app-key-1", "instream_video");
        // Ads at 0, 2, ...: first the stand-in's VAST ad, then its VAST ad without a playable file.
        instream.setFrequency(0, 1);
        ListView listView = new ListView(activity);
        listView.setAdapter(instream);
        activity.setContentView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5000));
        StandIn.until(20, () -> instream.getCount() >= 6 && listView.getChildCount() == instream.getCount());
        assertEquals("Sky Racer", title(listView, 0));
        assertEquals("Sky Racer HD", title(listView, 2));

        listView.getChildAt(2).performClick();
        StandIn.until(20, () -> !StandIn.hits(server, "/belbelix/track/vast_error?ad=video-2").isEmpty());
        assertEquals("/belbelix/track/vast_error?ad=video-2&code=403",
                StandIn.hits(server, "/belbelix/track/vast_error").get(0).path + "?" + StandIn.hits(server, "/belbelix/track/vast_error").get(0).query);

        listView.getChildAt(0).performClick();
        StandIn.until(20, () -> shadowOf(activity).peekNextStartedActivity() != null
                && new ComponentName(activity, VideoActivity.class).equals(shadowOf(activity).peekNextStartedActivity().getComponent()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        VideoModel video = intent.getParcelableExtra(VideoActivity.EXTRA_VIDEO_MODEL);
        File file = new File(video.getPath());
        assertEquals(new File(activity.getCacheDir(), "video"), file.getParentFile());
        assertArrayEquals(Files.readAllBytes(new File(server.dataDir(), "belbelix/media/video.mp4").toPath()),
                Files.readAllBytes(file.toPath()));

        // The player stand-in plays the 10 s the VAST document gives.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        StandIn.until(250, () -> !StandIn.hits(server, "/belbelix/track/vast_complete").isEmpty());

        for (String event : new String[]{"impression", "creativeView", "fullscreen", "start", "firstQuartile",
                "midpoint", "thirdQuartile", "complete"}) {
            assertEquals(event, 1, StandIn.hits(server, "/belbelix/track/vast_" + event + "?ad=video-1").size());
        }
        assertTrue(StandIn.hits(server, "/belbelix/track/vast_error?ad=video-1").isEmpty());
        // At the end the companion takes the player's place and shows its image (30 x 25).
        ViewGroup layout = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        StandIn.until(20, () -> companionImage(layout) != null);
        assertEquals(30, companionImage(layout).getWidth());
        assertEquals(25, companionImage(layout).getHeight());
    }

    private static Bitmap companionImage(ViewGroup layout) {
        View view = layout.getChildAt(0);
        // The image loader puts the view in a wrapper with its spinner.
        if (!(view instanceof CompanionAdView)) {
            view = ((ViewGroup) view).getChildAt(1);
        }
        Drawable image = ((CompanionAdView) view).getDrawable();
        return image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap() : null;
    }
}
