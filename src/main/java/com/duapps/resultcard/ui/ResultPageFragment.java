package com.duapps.resultcard.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duapps.resultcard.EntranceType;
import com.duapps.scene.R;

/**
 * The result page: a single full-page card (SingleResultFragment as its child) or the card list
 * (MultiCardResultPageLayout), as its meta data's page type says.
 */
public class ResultPageFragment extends Fragment {
    /** Set once the fragment is created. */
    boolean created;

    public static ResultPageFragment newInstance() {
        return new ResultPageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    ResultPage.MetaDataProvider getMetaData() {
        return getArguments() == null ? null : (ResultPage.MetaDataProvider) getArguments().getParcelable("meta");
    }

    Bundle getExtras() {
        Bundle extras = getArguments() == null ? null : getArguments().getBundle("extras");
        return extras == null ? new Bundle() : extras;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ResultPage.MetaDataProvider meta = getMetaData();
        if (meta != null && EntranceType.INNER_MULTI == meta.pageType) {
            MultiCardResultPageLayout page = (MultiCardResultPageLayout) inflater.inflate(
                    R.layout.ds_result_multi_page, container, false);
            page.setSceneType(getExtras().getString("scene"));
            return page;
        }
        FrameLayout frame = new FrameLayout(getActivity());
        frame.setId(R.id.result_page_single_container);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ResultPage.MetaDataProvider meta = getMetaData();
        if (view instanceof MultiCardResultPageLayout) {
            ((MultiCardResultPageLayout) view).showCards(getActivity());
        } else if (meta != null && savedInstanceState == null) {
            SingleResultFragment child = new SingleResultFragment();
            child.setArguments(getArguments());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.result_page_single_container, child).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() instanceof MultiCardResultPageLayout) {
            ((MultiCardResultPageLayout) getView()).resumeCards();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getView() instanceof MultiCardResultPageLayout) {
            ((MultiCardResultPageLayout) getView()).pauseCards();
        }
    }

    /**
     * True while the page is on screen.
     */
    public boolean isPageShown() {
        return isResumed() && getView() != null && getView().isShown();
    }

    public String getTaskTag() {
        return getActivity() == null ? null : ResultPage.taskTags.get(getActivity().getTaskId());
    }
}
