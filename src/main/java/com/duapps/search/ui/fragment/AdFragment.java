package com.duapps.search.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duapps.search.ui.view.OnSuggestPanelListener;
import com.duapps.search.ui.view.SuggestPanel;

/**
 * The start page of the search activity (it carried the SDK's promotions): the hot words of a
 * SuggestPanel. A tapped word goes to the callback as a result URL.
 */
public class AdFragment extends Fragment implements OnSuggestPanelListener {

    private SearchResultCallback callback;
    private SuggestPanel panel;

    public void setCallback(SearchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        Bundle panelArgs = new Bundle();
        panelArgs.putString("sourceTagKey", args != null ? args.getString("sourceTagKey") : null);
        panel = new SuggestPanel(getActivity(), panelArgs);
        View view = panel.createView(container);
        panel.setSearchListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (panel != null) {
            panel.destroy();
            panel = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSearch(String url) {
        if (callback != null) {
            callback.onSearchUrl(url);
        }
    }

    @Override
    public void onNoNetwork() {
        if (callback != null) {
            callback.onNoNetwork();
        }
    }
}
