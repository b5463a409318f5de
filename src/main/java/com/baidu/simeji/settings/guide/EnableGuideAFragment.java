/*
 * Shows the two-step guide for enabling and switching to the keyboard, used when the guide theme
 * is 1. The screen has a banner and two tappable step rows. Each row's enabled state, icons and
 * breathing hand animation follow the input method state. The host activity sets the banner page
 * before the view is built. If the host implements GuideStepListener, it receives the tapped step
 * number. onResume refreshes the rows through updateGuideState, and onPause cancels both breathing
 * animations.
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
 * 方案A引导页
 **/
public class EnableGuideAFragment extends GuideStepFragment implements View.OnClickListener {
    private Button stepOneButton;
    private Button stepTwoButton;
    private TextView stepOneText;
    private TextView stepTwoText;
    private ImageView stepOneIcon;
    private ImageView handIcon;
    private RelativeLayout stepOneLayout;
    private RelativeLayout stepTwoLayout;
    private GuideBanner banner;
    /**
     * Each step row has its own animator, so switching steps can start one and cancel the other.
     */
    private GuideAnimator stepOneBreath = new GuideAnimator();
    private GuideAnimator stepTwoBreath = new GuideAnimator();

    /**
     * Set only when the attaching context implements GuideStepListener; cleared on detach so taps
     * after detach reach nobody.
     */
    private GuideStepListener guideListener;
    private InputMethodManager inputMethodManager;

    public static final String ENABLE_GUIDE_A_TAG = EnableGuideAFragment.class.getName();

    public static GuideStepFragment newInstance() {
        return new EnableGuideAFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for updateGuideState, which passes it to InputMethodUtils.getImeState.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (context instanceof GuideStepListener) {
            guideListener = (GuideStepListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        guideListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_enable_guide_a, container, false);
        bindViews(rootView);
        return rootView;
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

    private void bindViews(View rootView) {
        stepOneButton = (Button) rootView.findViewById(R.id.guide_step_one_btn);
        stepTwoButton = (Button) rootView.findViewById(R.id.guide_step_two_btn);
        stepOneText = (TextView) rootView.findViewById(R.id.guide_step_one_tv);
        stepTwoText = (TextView) rootView.findViewById(R.id.guide_step_two_tv);
        stepOneIcon = (ImageView) rootView.findViewById(R.id.guide_step_one_iv);
        banner = (GuideBanner) rootView.findViewById(R.id.guide_bg);
        // Reads guidePage here, so setGuidePage must run before the view is created; the activity
        // calls it before committing the fragment. With two images the banner starts at item 2000,
        // and page 1 moves it to item 1 without animation.
        banner.setCurrentItem(guidePage);
        stepOneLayout = (RelativeLayout) rootView.findViewById(R.id.guide_step_one_layout);
        stepTwoLayout = (RelativeLayout) rootView.findViewById(R.id.guide_step_two_layout);
        handIcon = (ImageView) rootView.findViewById(R.id.guide_hand);

    }

    @Override
    public void updateGuideState() {
        // getActivity is null before attach and after detach, for example when the activity calls
        // this right after a commit that has not run yet; the rows then stay unchanged and the
        // later onResume repeats the update.
        if (getActivity() != null) {
            int state = InputMethodUtils.getImeState(getActivity(), inputMethodManager);
            // State 0: only step one is active, both buttons show, the step one icon is hidden and
            // the hand breathes over step one with no extra top padding.
            if (state == 0) {
                setViewsEnabled(true, stepOneLayout, stepOneButton, stepOneText);
                setViewsEnabled(false, stepTwoLayout, stepTwoButton, stepTwoText);
                setViewsVisibility(View.VISIBLE, stepOneButton, stepTwoButton);
                setViewsVisibility(View.GONE, stepOneIcon);
                stepOneBreath.playGuideAnimation(stepOneLayout, handIcon, 0);
                stepTwoBreath.cancelAnimation();

            } else if (state == 1) {
                setViewsEnabled(false, stepOneLayout, stepOneButton, stepOneText);
                setViewsEnabled(true, stepTwoLayout, stepTwoButton, stepTwoText);
                setViewsVisibility(View.VISIBLE, stepOneIcon, stepTwoButton);
                setViewsVisibility(View.GONE, stepOneButton);
                // The hand over step two is pushed down by the ripple height plus its top margin,
                // both in pixels.
                int breathPaddingTop = getActivity().getResources().getDimensionPixelSize(R.dimen.guide_breath_ripple_height) +
                        getActivity().getResources().getDimensionPixelSize(R.dimen.guide_breath_ripple_margin_top);
                stepTwoBreath.playGuideAnimation(stepTwoLayout, handIcon, breathPaddingTop);
                stepOneBreath.cancelAnimation();

            } else if (state == 2) {
                // State 2 turns off both rows and hides both buttons; no breathing animation is
                // started here.
                setViewsEnabled(false, stepOneLayout, stepOneButton, stepOneText);
                setViewsEnabled(false, stepTwoLayout, stepTwoButton, stepTwoText);
                setViewsVisibility(View.VISIBLE, stepOneIcon);
                setViewsVisibility(View.GONE, stepOneButton, stepTwoButton);

            }

            // Runs after every branch, including state values that matched none of the cases
            // above.
            AnimationUtils2.animateText(stepOneText);
            AnimationUtils2.animateText(stepTwoText);
        }
    }

    private void bindClickListeners() {
        stepOneLayout.setOnClickListener(this);
        stepTwoLayout.setOnClickListener(this);
    }

    /**
     * Callers always pass a row together with its button and text, so a step toggles as a unit.
     */
    private void setViewsEnabled(boolean enable, View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setEnabled(enable);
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
        // Re-reads the state each time the fragment returns, for example after the user comes back
        // from system settings.
        updateGuideState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Animations are cancelled whenever the fragment leaves the foreground; updateGuideState
        // restarts the right one on resume.
        stopBreathAnimations();
    }

    private void stopBreathAnimations() {
        if (stepOneBreath != null) {
            stepOneBreath.cancelAnimation();
        }
        if (stepTwoBreath != null) {
            stepTwoBreath.cancelAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        // Ignored unless the fragment is attached to an activity that implements
        // GuideStepListener.
        if (getActivity() != null && guideListener != null) {
            int id = view.getId();
            if (id == R.id.guide_step_one_layout) {
                // Clears any view animation on the tapped row before handing step 1 to the
                // activity, which opens the system input method settings.
                stepOneLayout.clearAnimation();
                guideListener.onStepSelected(1);
            } else if (id == R.id.guide_step_two_layout) {
                // Step 2 makes the activity show the input method picker.
                stepTwoLayout.clearAnimation();
                guideListener.onStepSelected(2);
            }
        }
    }
}
