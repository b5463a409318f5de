package com.duapps.search.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duapps.search.ui.view.NoNetworkView;

/**
 * The offline page of the search activity.
 */
public class NoNetFragment extends Fragment {

    private NoNetworkView noNetworkView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        noNetworkView = new NoNetworkView(getActivity());
        return noNetworkView.createView(container);
    }

    /**
     * Takes the offline page away once the network is back.
     */
    public void dismissDialog() {
        FragmentManager fm = getFragmentManager();
        if (isAdded() && fm != null) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
