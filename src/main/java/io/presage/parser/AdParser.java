/*
 * Turns a JSON ad response into NewAd objects and shows them one after another, forwarding their
 * lifecycle to an AdListener and an IEulaHandler. loadAds validates and deserializes the list,
 * then shows the first ad; each close decrements remaining and shows the ad at index ads.length -
 * remaining. Formats that need web views go through displayAd, a NewAdController shown on the UI
 * thread and an AdBroadcastReceiver; the rest go through the AdLauncher with an AdEventListener.
 * Listener callbacks other than onError fire only while remaining is 1, so they report only the
 * last ad.
 */
package io.presage.parser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.presage.IEulaHandler;
import io.presage.actions.Action;
import io.presage.actions.ActionFactory;
import io.presage.ads.AdLauncher;
import io.presage.ads.NewAd;
import io.presage.ads.NewAdController;
import io.presage.formats.FormatException;
import io.presage.helper.SdkHelper;
import io.presage.json.GsonFactory;
import io.presage.long_.Event;
import io.presage.long_.EventListener;
import io.presage.model.Parameter;
import io.presage.network.ApiClient;
import io.presage.util.Logger;
import io.presage.util.UiThread;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdParser {

	IEulaHandler eulaHandler;
	Context context;
	private ApiClient client;
	private SdkHelper helper;
	private AdLauncher adLauncher;

	/**
	 * -1 until loadAds deserializes the ads, then the number of ads not yet closed; choosing the
	 * next ad and gating the listener both depend on it.
	 */
	int remaining = -1;

	NewAd[] ads;
	io.presage.listener.AdListener listener;

	private String placement;
	private JSONObject adJson;

	public AdParser(Context context,
                           ApiClient client, SdkHelper helper,
                           String placement, io.presage.listener.AdListener listener, AdLauncher adLauncher) {
		this.placement = placement;
		this.context = context;
		this.listener = listener;
		this.adLauncher = adLauncher;
		this.client = client;
		this.helper = helper;
	}

	/**
	 * eulaHandler is set before loading because showAd notifies it once an ad is displayed.
	 */
	public void load(JSONObject adJson, IEulaHandler eulaHandler) {
		this.eulaHandler = eulaHandler;
		loadAds(adJson);
	}

	public void loadAds(JSONObject adJson) {
		this.adJson = adJson;
		// A failed validation reports onError here, but a parse failure below returns with no
		// callback.
		if (!validate(adJson)) {
			if(listener != null) listener.onError();
		} else {
			JsonArray adList = null;
			JsonObject ad = null;
			try {
				// Re-parsing into a Gson tree lets the permissions be rewritten before
				// deserializing; adJson itself keeps its original values, and the launcher path
				// reads from adJson.
				ad = (JsonObject) new JsonParser().parse(adJson.toString());
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			JsonObject adObject = null;
			adList = ad.getAsJsonArray("ad");
			// An empty 'ad' array passes validation and leaves ads empty, so nothing is shown and
			// no callback fires.
			ads = new NewAd[adList.size()];
			remaining = ads.length;
			for(int i = 0; i < adList.size(); i++) {
				try {
					adObject = adList.get(i).getAsJsonObject();
					JsonArray params = adObject.getAsJsonArray("params");
					if(params != null) {
						for (JsonElement param : params) {
							// Replaces 'require_permissions' on each 'application' parameter with
							// the permissions from SdkHelper; a malformed parameter is logged and
							// the ad is still deserialized.
							if (param.getAsJsonObject().get("name").getAsString().equals("application")) {
								JsonObject extra = param.getAsJsonObject().get("value").getAsJsonObject();
								extra.remove("require_permissions");
								extra.add("require_permissions", new Gson().toJsonTree(helper.getPermissions()));
							}
						}
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
				NewAd toLaunch = GsonFactory.create(context, helper.getApiKey()).fromJson(adList.get(i), NewAd.class);
				ads[i] = toLaunch;
			}
			if (ads.length > 0) showAd(ads[0]);
		}
	}

	void showAd(NewAd ad) {
		if(needsWebView(ad)) {
            try {
                Map<String, Object> adObject=(Map<String, Object>) new Gson().fromJson(new String(adJson.toString()), Map.class);
				// The Map parse only checks that adJson reads as JSON; a null result returns
				// without any callback.
				if(adObject == null || ad == null)  return;
            } catch(Exception e) {
                e.printStackTrace();
				if(listener != null) listener.onError();
                return;
            }

			try {
				displayAd(ad);
			} catch(FormatException e) {

				// A FormatException, such as a video before Jelly Bean, is reported as an error
				// event of type video before onError.
				io.presage.request.QueryParams queryParams = new io.presage.request.QueryParams();
				queryParams.put("type", "error");
				queryParams.put("error_type", "video");
				queryParams.put("error_message", e.getMessage());

				Action event = ActionFactory.getInstance().create(context, client, "send_event", "send_ad_event", queryParams);

				if (ad.getAdvertiser() != null) event.setAdInfo(ad.getAdvertiser().getId(), ad.getCampaignId(), ad.getId());
				event.setError("video", e.getMessage());
				event.execute();

				// With no listener, execution falls through and the EULA handler is still
				// notified.
				if(listener != null) {
					listener.onError();
					return;
				}
			}
			// With three ads, remaining is 3 when the first is shown, so onReady fires only when
			// the third is shown after two closes.
			if(listener != null && remaining == 1) listener.onReady();
			if(eulaHandler != null) eulaHandler.onEulaFound();

		} else {
			try {
                // ads.length - remaining is the index of the ad being shown: with 3 ads, remaining
                // 3 gives 0 and remaining 2 gives 1.
                adLauncher.create(context, client, adJson.getJSONArray("ad").getJSONObject(ads.length - remaining), new AdEventListener(this)).launch();
				if(listener != null && remaining == 1) listener.onReady();
				if(eulaHandler != null) eulaHandler.onEulaFound();
            } catch (JSONException e) {
                // A JSON error here is only logged; no listener callback fires.
                e.printStackTrace();
            }

		}
	}

	/**
	 * Passes only if 'ad' is an array whose elements are all objects with non-null format, params,
	 * actions, id, name and finish, where format is an object holding id and name and the other
	 * three are arrays; the first failing element stops the loop.
	 */
	private boolean validate(JSONObject adObject) {
		try {
			JSONArray adJsonArray = adObject.getJSONArray("ad");
			JSONObject ad;
			boolean validate = true;
			for (int i = 0; i < adJsonArray.length(); i++) {
				try{
					ad = adJsonArray.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					return false;
				}

				if (ad == null || ad.isNull("format") || ad.isNull("params") || ad.isNull("actions")
						|| ad.isNull("id") || ad.isNull("name") || ad.isNull("finish")) {
					validate = false;
					Logger.error("AdParser", "No ad to showAd... Missing Key");
					break;
				}
				try{
					JSONObject format = ad.getJSONObject("format");
					JSONArray params = ad.getJSONArray("params");
					JSONArray actions = ad.getJSONArray("actions");
					JSONArray finish = ad.getJSONArray("finish");
					validate = validate && !format.isNull("id") && !format.isNull("name");
				} catch(JSONException e) {
					Logger.error("AdParser", "No ad to showAd... Not a map or a List");
					validate =  false;
					break;
				}
			}
			return validate;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	private boolean needsWebView(NewAd ad) {
		String formatType = ad.getFormatDescriptor().getType();
		String nestedHelper = ad.getFormatDescriptor().getParameterValue("helper", String.class);

		// Because && binds tighter than ||, 'multi_webviews' and 'execute' qualify on their own,
		// while 'launch_activity' qualifies only with a 'multi_webviews' helper parameter.
		return ("multi_webviews".equals(formatType) ||
                "execute".equals(formatType)||
                "launch_activity".equals(formatType) && "multi_webviews".equals(nestedHelper));
	}

	private void displayAd(final NewAd newAd) throws FormatException {
		io.presage.util.AdPreferences preferences = new io.presage.util.AdPreferences(context);

		// The 'served' event is sent only for ads that have an advertiser and whose campaign is
		// not already stored in AdPreferences.
		if (!(newAd.getAdvertiser() == null || preferences.containsCampaign(newAd.getCampaignId()))) {
			io.presage.request.QueryParams queryParams = new io.presage.request.QueryParams();
			queryParams.put("type", "served");

			Action event = ActionFactory.getInstance().create(context, client, "send_event", "send_ad_event", queryParams);
			event.setAdInfo(newAd.getAdvertiser().getId(),
                    newAd.getCampaignId(), newAd.getId());
			event.execute();
		}

		Parameter isVideo = newAd.getFormatDescriptor().getParameter("is_video");
		// Video formats below API 16 (Jelly Bean) are rejected with a FormatException, which
		// showAd handles.
		if(isVideo != null && isVideo.getAsBoolean() && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			throw new FormatException(2);
		} else {
			final NewAdController newAdController = io.presage.ads.AdControllerFactory.getInstance().setType("format").addFlag(1)
					.addFlag(16).create(context, client, helper.getApiKey(), newAd,
							newAd.getFormatDescriptor());

			// One receiver is registered for each displayed ad and filters intents by that ad's
			// id.
			BroadcastReceiver receiver = new AdBroadcastReceiver(this, newAd);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("io.presage.ad.HIDE");
			intentFilter.addAction("io.presage.ad.CLICK");
			intentFilter.addAction("io.presage.ad.SHOW");
			context.registerReceiver(receiver, intentFilter);

			// The controller is shown from a task posted to the UI thread rather than on the
			// calling thread.
			UiThread.post(new ShowAdTask(newAdController));
		}
	}

    /**
     * Handles events from ads started through AdLauncher: 'close' advances to the next ad, and
     * 'open' reports onShown for the last ad.
     */
    static class AdEventListener implements EventListener {
        final AdParser owner;

        AdEventListener(AdParser owner) {
            this.owner = owner;
        }

        @Override
        public void onEvent(Event event) {
            String e = event.getName();
            if(e.equals("close")) {
                if(owner.listener != null && owner.remaining == 1) owner.listener.onClosed();
                // Clearing eulaHandler means only the first close reaches onEulaClosed, and later
                // ads no longer notify it.
                if(owner.eulaHandler != null) {
                    owner.eulaHandler.onEulaClosed();
                    owner.eulaHandler = null;
                }
                // remaining is decremented before indexing: after the first of 3 closes, remaining
                // 2 selects ads[1].
                owner.remaining--;
                if(owner.remaining > 0) owner.showAd(owner.ads[owner.ads.length - owner.remaining]);
            } else if(e.equals("open")) {
                if(owner.listener != null && owner.remaining == 1) owner.listener.onShown();
            }
        }
    }

    static class AdBroadcastReceiver extends BroadcastReceiver {
        final NewAd ad;
        final AdParser owner;

        AdBroadcastReceiver(AdParser owner, NewAd ad) {
            super();
            this.owner = owner;
            this.ad = ad;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String adId = intent.getStringExtra("id");
            // Every registered receiver gets each broadcast, so the id check keeps an ad from
            // reacting to another ad's events.
            if(ad.getId() != null && ad.getId().equals(adId)) {
                String action = intent.getAction();
                if (action.equals("io.presage.ad.HIDE")) {
                    if (owner.listener != null && owner.remaining == 1) owner.listener.onClosed();
                    if (owner.eulaHandler != null) {
                        owner.eulaHandler.onEulaClosed();
                        owner.eulaHandler = null;
                    }
                    // Same close sequence as in AdEventListener.
                    owner.remaining--;
                    if (owner.remaining > 0) owner.showAd(owner.ads[owner.ads.length - owner.remaining]);
                    // The receiver is dropped only after HIDE; if the next ad goes through
                    // displayAd, it registers its own receiver.
                    owner.context.unregisterReceiver(this);
                } else if (action.equals("io.presage.ad.SHOW")) {
                    if (owner.listener != null && owner.remaining == 1) owner.listener.onShown();
                } else if (action.equals("io.presage.ad.CLICK")) {
                    if (owner.listener != null && owner.remaining == 1) owner.listener.onClicked();
                }
            }
        }
    }

    static class ShowAdTask implements Runnable {
        final NewAdController controller;

        ShowAdTask(NewAdController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            controller.showAd();
        }
    }
}
