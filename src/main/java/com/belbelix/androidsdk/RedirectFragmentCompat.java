/*
 * Support-library version of the redirect fragment, which loads a URL in a RedirectWebView.
 * newInstance stores the URL, tracker map and ad model as arguments so they survive recreation.
 * onCreateView reads them back under matching keys and builds the web view. A close request from
 * the web view removes this fragment through its activity's support fragment manager.
 */
package com.belbelix.androidsdk;

import static com.belbelix.androidsdk.logging.BelbelixLogger.BelbelixLog;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.DEBUG;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.ERROR;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

/**
 * Will load an URL in a {@link WebView} with {@link android.support.v4.app.Fragment}
 * <p>
 * For more recent API 11+ you could use {@link RedirectFragment}
 */
public class RedirectFragmentCompat extends Fragment {

    /**
     * The keys must stay identical to those read back in onCreateView.
     */
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_URL_TRACKERS = "urlTrackers";
    private static final String EXTRA_AD = "AdObject";

    /**
     * Use this method to create a {@link RedirectFragmentCompat} with arguments
     *
     * @param url         is the url to open
     * @param _urlTrackes is the trackers to ping while opening the {@link WebView}
     */
    public static RedirectFragmentCompat newInstance(String url, HashMap<String, List<String>> _urlTrackes, BaseModel ad) {
        RedirectFragmentCompat redirectFragment = new RedirectFragmentCompat();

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
            // A null bundle makes the next line throw; the catch keeps url empty and the other
            // values null, and the web view is created anyway.
            Bundle args = getArguments();

            // A missing key gives null, so url may be null when passed on.
            url = args.getString(EXTRA_URL);

            urlTrackers = (HashMap<String, List<String>>) args.getSerializable(EXTRA_URL_TRACKERS);

            ad = args.getParcelable(EXTRA_AD);
        } catch (Exception ignored) {

        }

        // onNeedToClose runs closeMe, tying the web view's close request to this fragment's
        // removal.
        RedirectWebView wbview = new RedirectWebView(inflater.getContext(), BaseController.getClickManager(), url, urlTrackers, ad) {
            @Override
            void onNeedToClose() {
                closeMe();
            }
        };

        BelbelixLog(true, DEBUG, "Funnel|RedirectFragmentCompat onCreateView", null, "url", url);

        return wbview;
    }

    /**
     * A plain commit throws after the activity has saved its state, so the fallback allows state
     * loss: the removal is then not kept across a restore. The second exception is logged only
     * when both commits fail, for example when getActivity returns null.
     */
    void closeMe() {
        try {
            getActivity().getSupportFragmentManager().beginTransaction().remove(RedirectFragmentCompat.this).commit();
        } catch (Exception e) {
            try {
                getActivity().getSupportFragmentManager().beginTransaction().remove(RedirectFragmentCompat.this).commitAllowingStateLoss();
            } catch (Exception e2) {
                BelbelixLog(ERROR, "Could not remove RedirectFragmentCompat", e2);
            }
        }
    }
}
