package com.daldato.outerads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.baidu.simeji.IMEManager;
import com.daldato.outerads.ad.style.TriggerButtonStyle;
import com.daldato.outerads.ad.view.ADInterstitialCardView;
import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.entity.strategy.NativeAd;

/**
 * The interstitial shown when the user leaves a tool screen: onEnter fills the ad cache while the
 * screen runs, load takes one ad for the result screen, and show puts it over an activity in a
 * dialog. onLeave drops the pending listener.
 */
public class OuterAdManager {
    private static final OuterAdManager INSTANCE = new OuterAdManager();

    private DuNativeAd nativeAd;
    private NativeAd loadedAd;
    private OuterAdListener listener;
    private TriggerButtonStyle triggerButtonStyle;

    public static OuterAdManager getInstance() {
        return INSTANCE;
    }

    private DuNativeAd nativeAd(Context context) {
        if (nativeAd == null) {
            nativeAd = new DuNativeAd(context.getApplicationContext(), SidConfig.interstitialSid);
        }
        return nativeAd;
    }

    /**
     * Fills the ad cache, so that the result screen finds an ad at once.
     */
    public void onEnter() {
        if (nativeAd == null && IMEManager.app != null) {
            nativeAd(IMEManager.app);
        }
        if (nativeAd != null) {
            nativeAd.fill();
        }
    }

    public void onLeave() {
        listener = null;
        if (nativeAd != null) {
            nativeAd.setMobulaAdListener(null);
        }
    }

    /**
     * Loads one ad; the listener hears onAdLoaded when show can put it up.
     */
    public void load(Context context, OuterAdListener adListener) {
        listener = adListener;
        loadedAd = null;
        final DuNativeAd ad = nativeAd(context);
        ad.setMobulaAdListener(new DuAdListener() {
            @Override
            public void onError(DuNativeAd nativeAd, AdError error) {
                if (listener != null) {
                    listener.onAdError(error.getErrorCode());
                }
            }

            @Override
            public void onAdLoaded(DuNativeAd nativeAd) {
                loadedAd = nativeAd.getDuAdData();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onClick(DuNativeAd nativeAd) {
            }
        });
        ad.load();
    }

    /**
     * Shows the loaded ad over the activity, once; false when there is none.
     */
    public boolean show(Activity activity) {
        if (loadedAd == null || activity.isFinishing()) {
            return false;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ADInterstitialCardView card = new ADInterstitialCardView(activity, loadedAd);
        card.setCloseViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(card);
        dialog.show();
        loadedAd = null;
        return true;
    }

    public TriggerButtonStyle getTriggerButtonStyle() {
        return triggerButtonStyle;
    }
}
