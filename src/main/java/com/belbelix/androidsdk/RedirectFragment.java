/*
 * Shows a URL inside a RedirectWebView as a framework fragment. newInstance packs the URL, tracker
 * map and ad model into the argument bundle, so the framework keeps them when it recreates the
 * fragment. onCreateView reads them back under the same keys and builds the web view. When the web
 * view asks to close, the fragment removes itself from its activity's fragment manager.
 */
package com.belbelix.androidsdk;

import static com.belbelix.androidsdk.logging.BelbelixLogger.BelbelixLog;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.DEBUG;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.ERROR;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

/**
 * Will load an URL in a {@link WebView} with android Fragments (API 11+)
 * <p>
 * For older APIs use {@link RedirectFragmentCompat}
 */
@TargetApi(11)
public class RedirectFragment extends Fragment {

    /**
     * These keys must match between newInstance and onCreateView; their values equal
     * RedirectActivity's public keys.
     */
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_URL_TRACKERS = "urlTrackers";
    private static final String EXTRA_AD = "AdObject";

    /**
     * Use this method to create a {@link RedirectFragment} with arguments
     *
     * @param url         is the url to open
     * @param _urlTrackes is the trackers to ping while opening the {@link WebView}
     */
    public static RedirectFragment newInstance(String url, HashMap<String, List<String>> _urlTrackes, BaseModel ad) {
        RedirectFragment redirectFragment = new RedirectFragment();

        Bundle data = new Bundle();
        data.putString(EXTRA_URL, url);
        data.putSerializable(EXTRA_URL_TRACKERS, _urlTrackes);
        data.putParcelable(EXTRA_AD, ad);

        redirectFragment.setArguments(data);

        return redirectFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //getting url from arguments
        String url = "";
        HashMap<String, List<String>> urlTrackers = null;
        BaseModel ad = null;
        try {
            // With no arguments, getArguments returns null and the next line throws; the catch
            // leaves url empty and the rest null, and the web view is still built from them.
            Bundle args = getArguments();

            // Bundle.getString returns null for a missing key, so url may be null here.
            url = args.getString(EXTRA_URL);

            urlTrackers = (HashMap<String, List<String>>) args.getSerializable(EXTRA_URL_TRACKERS);

            ad = args.getParcelable(EXTRA_AD);
        } catch (Exception ignored) {

        }

        RedirectWebView wbview = new RedirectWebView(inflater.getContext(), BaseController.getClickManager(), url, urlTrackers, ad) {
            @Override
            void onNeedToClose() {
                closeMe();
            }
        };

        BelbelixLog(true, DEBUG, "Funnel|RedirectFragment onCreateView", null, "url", url);

        return wbview;
    }

    /**
     * commit throws IllegalStateException once the activity has saved its state. The fallback
     * commitAllowingStateLoss accepts that the removal may be lost on restore. If both fail, for
     * example with no attached activity, only the first exception is logged.
     */
    void closeMe() {
        try {
            getActivity().getFragmentManager().beginTransaction().remove(RedirectFragment.this).commit();
        } catch (Exception e) {
            try {
                getActivity().getFragmentManager().beginTransaction().remove(RedirectFragment.this).commitAllowingStateLoss();
            } catch (Exception e1) {
                BelbelixLog(ERROR, "Could not remove RedirectFragment", e);
            }
        }
    }
}
