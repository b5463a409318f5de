/*
 * Runs a two-step keyboard enable guide. On every resume it asks InputMethodUtils for the IME
 * state (0, 1 or 2), then enables, recolors, shows or hides the two step rows and plays a hand
 * animation on whichever step is active. Tapping a step row reports step 1 or 2 to the host, but
 * only if the host implements GuideStepListener. Views are looked up in onCreateView before
 * onViewCreated binds the clicks, and onPause cancels both animators.
 */
package com.baidu.simeji.settings.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.baidu.simeji.common.util.AnimationUtils2;
import com.simejikeyboard.R;

/**
 * Fragment showing the two-step keyboard enable guide.
 */
public class EnableGuideFragment extends GuideStepFragment implements View.OnClickListener {
    public static final String TAG = EnableGuideFragment.class.getName();

    public static GuideStepFragment newInstance() {
        return new EnableGuideFragment();
    }

    private RelativeLayout stepOneLayout, stepTwoLayout;
    private Button stepOneButton, stepTwoButton;
    private TextView stepOneText, stepTwoText;
    private ImageView stepOneIcon;
    private ImageView handImage;

    /**
     * Each step has its own animator, so a state change can start one and cancel the other
     * independently.
     */
    private GuideAnimator stepOneAnimator = new GuideAnimator();
    private GuideAnimator stepTwoAnimator = new GuideAnimator();

    private InputMethodManager imm;

    /**
     * Null unless the attached context implements GuideStepListener; it is cleared on detach, and
     * onClick ignores taps while it is null.
     */
    private GuideStepListener stepListener;

    private GuideBanner banner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fetched at attach time because updateGuideState needs it, and attach happens before
        // onResume.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (context instanceof GuideStepListener) stepListener = (GuideStepListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enable_guide_b, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(View view) {
        stepOneLayout = (RelativeLayout) view.findViewById(R.id.guide_step_one_layout);
        stepTwoLayout = (RelativeLayout) view.findViewById(R.id.guide_step_two_layout);

        stepOneButton = (Button) view.findViewById(R.id.guide_step_one_btn);
        stepTwoButton = (Button) view.findViewById(R.id.guide_step_two_btn);

        stepOneText = (TextView) view.findViewById(R.id.guide_step_one_tv);
        stepTwoText = (TextView) view.findViewById(R.id.guide_step_two_tv);
        stepOneIcon = (ImageView) view.findViewById(R.id.guide_step_one_iv);

        handImage = (ImageView) view.findViewById(R.id.guide_hand);
        banner = (GuideBanner) view.findViewById(R.id.guide_bg);
        // guidePage is an inherited field and selects the page the banner opens on.
        banner.setCurrentItem(guidePage);
    }

    @Override
    public void updateGuideState() {
        // updateGuideState is public and may be called while the fragment is detached, so it does
        // nothing without an activity.
        if (getActivity() == null) return;
        int type = InputMethodUtils.getImeState(getActivity(), imm);
        // State 0 makes step one the only active row: its button shows, the done icon is hidden,
        // and step two is greyed out.
        if (type == 0) {
            setViewsEnabled(true, stepOneLayout, stepOneButton, stepOneText);
            setViewsEnabled(false, stepTwoLayout, stepTwoButton, stepTwoText);
            setViewsVisibility(View.VISIBLE, stepOneButton, stepTwoButton);
            setViewsVisibility(View.GONE, stepOneIcon);
            stepOneText.setTextColor(getContext().getResources().getColor(R.color.tv_guidetheme_b_color_enable));
            stepTwoText.setTextColor(getContext().getResources().getColor(R.color.tv_guidetheme_b_color_disable));


            // Step one passes an offset of 0 to the animator. Step two passes the ripple height
            // plus its top margin, for example 40px + 10px = 50px.
            stepOneAnimator.playGuideAnimation(stepOneLayout, handImage, 0);
            stepTwoAnimator.cancelAnimation();
        } else if (type == 1) {
            setViewsEnabled(false, stepOneLayout, stepOneButton, stepOneText);
            setViewsEnabled(true, stepTwoLayout, stepTwoButton, stepTwoText);
            setViewsVisibility(View.VISIBLE, stepOneIcon, stepTwoButton);
            setViewsVisibility(View.GONE, stepOneButton);
            stepOneText.setTextColor(getContext().getResources().getColor(R.color.tv_guidetheme_b_color_disable));
            stepTwoText.setTextColor(getContext().getResources().getColor(R.color.tv_guidetheme_b_color_enable));
            int stepTwoDistance = getActivity().getResources().getDimensionPixelSize(R.dimen.guide_breath_ripple_height) + getActivity().getResources().getDimensionPixelSize(R.dimen.guide_breath_ripple_margin_top);
            stepTwoAnimator.playGuideAnimation(stepTwoLayout, handImage, stepTwoDistance);
            stepOneAnimator.cancelAnimation();
        } else if (type == 2) {
            setViewsEnabled(false, stepOneLayout, stepOneButton, stepOneText);
            setViewsEnabled(false, stepTwoLayout, stepTwoButton, stepTwoText);
            setViewsVisibility(View.VISIBLE, stepOneIcon);
            setViewsVisibility(View.GONE, stepOneButton, stepTwoButton);
        }

        // The text animation runs after every state, including values that match none of the
        // branches.
        AnimationUtils2.animateText(stepOneText);
        AnimationUtils2.animateText(stepTwoText);
    }

    private void bindClickListeners() {
        stepOneLayout.setOnClickListener(this);
        stepTwoLayout.setOnClickListener(this);
    }

    private void setViewsEnabled(boolean enabled, View... views) {
        int N = views.length;
        for (int i = 0; i < N; i++) {
            views[i].setEnabled(enabled);
        }
    }

    private void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here makes the rows reflect the current IME state each time the fragment
        // comes back to the foreground.
        updateGuideState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels both animators so neither keeps running while the fragment is paused.
        releaseAnimators();
    }

    private void releaseAnimators() {
        // The null checks can never fail, since both animators are assigned when they are declared
        // and never reassigned.
        if (stepOneAnimator != null) stepOneAnimator.cancelAnimation();
        if (stepTwoAnimator != null) stepTwoAnimator.cancelAnimation();
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when the fragment is detached or the host does not listen for step
        // selection.
        if (getActivity() == null || stepListener == null) return;
        int id = v.getId();
        if (id == R.id.guide_step_one_layout) {
            // Clears any view animation on the tapped row before reporting the step; step one is
            // reported as 1 and step two as 2.
            stepOneLayout.clearAnimation();
            stepListener.onStepSelected(1);
        } else if (id == R.id.guide_step_two_layout) {
            stepTwoLayout.clearAnimation();
            stepListener.onStepSelected(2);
        }
    }
}
