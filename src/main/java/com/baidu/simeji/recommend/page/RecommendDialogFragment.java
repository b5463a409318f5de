/*
 * Shows the recommendation content inside the host activity and reports show and click analytics
 * tagged with source. It also sets RecommendManager's dialog flag for as long as it exists.
 * Tapping the click area starts the IME setup guide and finishes the activity; the close icon only
 * finishes it.
 */
package com.baidu.simeji.recommend.page;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.recommend.RecommendManager;
import com.simejikeyboard.R;

public class RecommendDialogFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private View clickArea;
    private ImageView closeIcon;

    private int source;

    /**
     * Must be called before onCreate to tag the show event; otherwise source is 0.
     */
    public void setSource(int source) {
        this.source = source;
    }

    private Context appContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept for onDestroy and onClick, where the flag and guide
        // calls need a Context that does not depend on this fragment.
        appContext = getContext().getApplicationContext();
        AnalyticsManager.reportGuideEvent("show", source);
        AnalyticsManager.reportGuideState(getContext(), 4);

        RecommendManager.getInstance(appContext).setDialogShowing(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.kb_recommend_dialog_layout, container, false);
        clickArea = rootView.findViewById(R.id.clickarea);
        closeIcon = (ImageView) rootView.findViewById(R.id.close_icon);

        clickArea.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecommendManager.getInstance(appContext).setDialogShowing(false);
    }


    @Override
    public void onClick(View v) {
        if (v == clickArea) {
            AnalyticsManager.reportGuideEventWithType("click", source, 2);
            AnalyticsManager.reportGuideState(getContext(), 2);

            IMEManager.getInstance().startIMEGuide(appContext, source);

            // Finishing the host activity destroys this fragment, and onDestroy then clears the
            // dialog flag.
            getActivity().finish();
        } else if (v == closeIcon) {
            getActivity().finish();
        }
    }
}
