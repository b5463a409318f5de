// Part of the ad-network stand-ins, not a real SDK: what an ad does with its links.
package stubs.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.simeji.common.network.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Tracker pings (a GET whose answer is ignored, sent from a background thread) and click-through
 * (the link opened in whatever app handles it).
 */
public final class AdLinks {
    private static final ExecutorService PINGER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AdPing");
        thread.setDaemon(true);
        return thread;
    });

    private AdLinks() {
    }

    public static void ping(final String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        PINGER.execute(() -> {
            try (Response response = NetworkUtils.getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute()) {
                response.code();
            } catch (IOException | IllegalArgumentException e) {
                // A tracker that cannot be reached is skipped.
            }
        });
    }

    public static void open(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing on the device opens the link.
        }
    }
}
