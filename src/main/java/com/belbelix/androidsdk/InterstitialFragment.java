package com.belbelix.androidsdk;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the interstitial's {@link Carousel} over the activity's content.
 */
public class InterstitialFragment extends Fragment {

    View carousel;

    static InterstitialFragment newInstance(Carousel carousel) {
        InterstitialFragment fragment = new InterstitialFragment();
        fragment.carousel = carousel;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment restored by the system has no carousel: it shows nothing.
        if (carousel != null && carousel.getParent() instanceof ViewGroup) {
            ((ViewGroup) carousel.getParent()).removeView(carousel);
        }
        return carousel;
    }
}
