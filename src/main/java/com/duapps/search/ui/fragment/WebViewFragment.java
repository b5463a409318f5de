package com.duapps.search.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.duapps.search.ui.view.SearchResultView;

/**
 * The result page: a SearchResultView loading the arguments' "searchUrl".
 */
public class WebViewFragment extends Fragment {

    private SearchResultView resultView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        resultView = new SearchResultView(getActivity());
        return resultView.createView(container, getArguments());
    }

    @Override
    public void onDestroyView() {
        if (resultView != null) {
            resultView.destroy();
        }
        super.onDestroyView();
    }

    public WebView getWebView() {
        return resultView != null ? resultView.getWebView() : null;
    }

    public void loadUrl(String url) {
        if (resultView != null) {
            resultView.loadUrl(url);
        }
    }

    /**
     * True when the page stepped back in its history.
     */
    public boolean goBack() {
        return resultView != null && resultView.goBack();
    }
}
