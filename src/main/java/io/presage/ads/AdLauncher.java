package io.presage.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.presage.long_.Event;
import io.presage.long_.EventListener;
import io.presage.network.ApiClient;

import org.json.JSONObject;

/**
 * Starts the ads that need no web view: the ad's link opens in the app that handles it. The
 * listener hears "open", then "close" once the ad has handed over.
 */
public class AdLauncher {

    private Context context;
    private JSONObject ad;
    private EventListener listener;

    public AdLauncher create(Context context, ApiClient client, JSONObject ad, EventListener listener) {
        AdLauncher launcher = new AdLauncher();
        launcher.context = context;
        launcher.ad = ad;
        launcher.listener = listener;
        return launcher;
    }

    public void launch() {
        listener.onEvent(Event.create("open"));
        String link = ad.optString("link_url", null);
        if (link != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        listener.onEvent(Event.create("close"));
    }
}
