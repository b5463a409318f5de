/*
 * Shows a single ad card under a scene-specific header. onViewCreated requires a scene name and
 * inflates that scene's header views. showAdCard builds the card, then reveals the content with a
 * scale-and-fade transition. When that ends, FragmentTransitionListener fades the result icon, and
 * AnimationEndListener calls showAdWithFade and then playAnim. playAnim sends the show reports and
 * slides the title and secondary text into the header through the page overlay. Time on screen is
 * measured between onResume and onStop, but it is reported only when shouldReportTime allows.
 */
package com.duapps.resultcard.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.resultcard.adbase.BaseCardView;
import com.duapps.resultcard.adbase.CardType;
import com.duapps.scene.AppContext;
import com.duapps.scene.R;
import com.duapps.scene.SceneType;
import com.duapps.utils.AdReporter;
import com.duapps.utils.LogUtils;
import com.duapps.utils.NetworkChecker;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.extra.Scale;
import com.transitionseverywhere.utils.ViewGroupOverlayUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleResultFragment extends BaseResultFragment {

    FrameLayout resultPageHeadContent;
    View contentView;
    /**
     * Package-visible because the transition listeners fade it out and hide it.
     */
    View resultIconView;
    RelativeLayout adLayout;
    RelativeLayout resultPage;
    BaseCardView adCardView;

    /**
     * The title view that playAnim moves to the header's top-left.
     */
    View commonTextLayout;
    /**
     * Secondary text placed beside the title. It is null when the scene has none, and also for
     * CPU_COOLER when the count is 0 or -1. playAnim branches on this null.
     */
    View fixedTextView;
    SceneType sceneType;

    /**
     * Set in onCreateView and used later for inflation and for the window manager.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.ds_fragment_inner_single_page, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        String sceneType = sceneInfo.sceneName;
        // A missing or empty scene name stops view creation with an exception.
        if (TextUtils.isEmpty(sceneType)) {
            throw new RuntimeException("scene type missing");
        }
        this.sceneType = SceneType.fromName(sceneType);

        resultPage = (RelativeLayout) v.findViewById(R.id.result_page);

        resultPageHeadContent = (FrameLayout) v.findViewById(R.id.result_page_head_content);

        adLayout = (RelativeLayout) v.findViewById(R.id.ad_layout);

        // Must run after resultPageHeadContent is found, because the scene layout is inflated into
        // it.
        bindSceneViews(this.sceneType);
    }

    @Override
    void showAdCard() {
        // The provider is chosen by the card entry's source.
        CardDataProvider cp = CardDataProvider.getInstance(sceneInfo.cardEntry.getSource());
        adCardView = cp.createCardView(CardType.SINGLE_FULL, sceneInfo.cardEntry, sceneInfo.sceneName);

        adLayout.addView(adCardView);
        // The card is added but kept GONE, so the transition below does not include it;
        // showAdWithFade reveals it later.
        adLayout.setVisibility(View.GONE);

        TransitionSet set = new TransitionSet();
        set.addTransition(new Scale(0.5f));
        set.addTransition(new Fade());
        set.setDuration(1000L);
        // Scale from half size and Fade run at the same time over one second.
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        set.addListener(new FragmentTransitionListener(this));

        // The delayed transition must begin before the visibility change below, so that it
        // captures the before state and animates contentView appearing.
        TransitionManager.beginDelayedTransition(resultPage, set);
        contentView.setVisibility(View.VISIBLE);
    }

    long startTime;

    public void onResume() {
        super.onResume();
        // Start of the visible period measured in onStop.
        startTime = System.currentTimeMillis();
    }

    public void onStop() {
        super.onStop();

        // Elapsed milliseconds since the last onResume, computed even when no report is sent.
        long usedTime = System.currentTimeMillis() - startTime;
        if (shouldReportTime()) {
            try {
                JSONObject data = new JSONObject();
                data.put("time", usedTime);
                data.put("scene", sceneType);
                AdReporter.getInstance(getActivity().getApplicationContext()).report("ds_rpage_time", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    String getPageName() {
        return "single card";
    }

    @Override
    boolean shouldReportTime() {
        // Always false here, so onStop never sends the time report.
        return false;
    }

    final void showAdWithFade() {
        // The layout goes from GONE to VISIBLE, and the card itself fades from 0 to 1 over 1.5s.
        adLayout.setVisibility(View.VISIBLE);
        Animation alpha = new AlphaAnimation(0,1);
        alpha.setDuration(1500);
        adCardView.startAnimation(alpha);
        adCardView.showDelayed(1000);
    }

    final void playAnim() {
        reportPageShow();
        // Admob cards report "sh". Normal cards call reportShown when isNoAd is true, otherwise
        // they report "sh". Other card types get only the page-show report.
        if (adCardView instanceof InnerSingleAdAdmobView) {
            ((InnerSingleAdAdmobView) adCardView).reportAction("sh");
        } else if (adCardView instanceof InnerSingleAdNormalView) {
            if (((InnerSingleAdNormalView) adCardView).isNoAd()) {
                ((InnerSingleAdNormalView) adCardView).reportShown();
            } else {
                ((InnerSingleAdNormalView) adCardView).reportAction("sh");
            }
        }
        LogUtils.debug("InnerFull", "begin playAnim");
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.inner_result_title_margin_left);
        int topPadding = getResources().getDimensionPixelSize(R.dimen.inner_result_title_margin_top);
        int commonPadding = getResources().getDimensionPixelSize(R.dimen.inner_result_title_margin);

        int[] titleLoc = new int[2];
        int[] targetLoc = new int[2];
        float fixedX = 0;
        float fixedY = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used only for the CPU_COOLER overflow check.
        int width = wm.getDefaultDisplay().getWidth();
        // Current screen position of the title, the start point of its translation.
        commonTextLayout.getLocationOnScreen(titleLoc);
        // Compute the header target positions of the title and the secondary text
        if (fixedTextView != null) {
            fixedTextView.getLocationOnScreen(targetLoc);
            // By default the secondary text's target sits to the right of the title's target,
            // separated by commonPadding, at topPadding.
            int finalX = leftPadding;
            int finalY = topPadding;
            int titleY = topPadding;

            finalX += commonTextLayout.getWidth();
            finalX += commonPadding;
            if (SceneType.BG_MEM_OVERLOAD == sceneType) {
                // The secondary text ends a quarter of its height above the title's bottom.
                // Example: top 40, title height 60, text height 20 gives diff 25, so finalY =
                // 40+60-25 = 75.
                int diff = fixedTextView.getHeight() * 5 / 4;
                finalY += commonTextLayout.getHeight();
                finalY -= diff;

            } else if (SceneType.CPU_COOLER == sceneType) {
                // In this scene the title moves instead: its Y becomes topPadding plus the
                // secondary text's height, minus 5/4 of the title's height.
                titleY += fixedTextView.getHeight();
                int diff = commonTextLayout.getHeight() * 5 / 4;
                titleY -= diff;
                // If the row is wider than the screen, the secondary text is right-aligned.
                // Example: width 1080, text 500, title 500, padding 20, left 40 gives 1100 > 1080,
                // so finalX = 1080-20-500 = 560.
                if ((fixedTextView.getWidth() + commonTextLayout.getWidth() + commonPadding + leftPadding * 2) > width) {
                    finalX = width - commonPadding;
                    finalX -= fixedTextView.getWidth();
                }

            } else if (SceneType.NET_FREQUEN == sceneType) {
                // Both the title and the secondary text target the same Y, one title-height below
                // topPadding.
                finalY += commonTextLayout.getHeight();
                titleY = finalY;
            }
            // The translation is the target minus the current position. Example: current X 300 and
            // target 150 give fixedX = -150.
            fixedX = (targetLoc[0] - finalX) * -1;
            fixedY = (targetLoc[1] - finalY) * -1;

            // topPadding now holds the title's target Y, which the title translation below reads.
            topPadding = titleY;
        } else {
            if (SceneType.CPU_COOLER == sceneType) {
                // With no secondary text, the CPU_COOLER title targets one title-height below
                // topPadding.
                topPadding += commonTextLayout.getHeight();
            }
        }

        float x = (titleLoc[0] - leftPadding) * -1;
        float y = (titleLoc[1] - topPadding) * -1;

        // Move the views to the overlay so they can leave their original layout while animating
        if (Build.VERSION.SDK_INT >= 18) {
            // ViewGroupOverlay.add removes each view from its parent, so the views draw above the
            // page while they animate.
            ViewGroupOverlay group = resultPage.getOverlay();
            group.add(commonTextLayout);
            if (fixedTextView != null) {
                group.add(fixedTextView);
            }
        } else {
            // Below API 18, the helper is given the screen positions measured above for each view.
            ViewGroupOverlayUtils.addOverlay(resultPage, commonTextLayout, titleLoc[0], titleLoc[1]);
            if (fixedTextView != null) {
                ViewGroupOverlayUtils.addOverlay(resultPage, fixedTextView, targetLoc[0], targetLoc[1]);
            }
        }

        // The title moves over 400ms; the secondary text follows with a 50ms delay.
        commonTextLayout.animate().translationX(x).translationY(y).setDuration(400).start();
        if (fixedTextView != null) {
            fixedTextView.animate().translationX(fixedX).translationY(fixedY)
                    .setDuration(400).setStartDelay(50).start();
        }

    }

    /**
     * Inflates the scene's layout into the header and captures the views that the transition and
     * playAnim use. inflate with a root and attachment returns that root, so each lookup searches
     * the whole header. Scenes other than the five handled here bind nothing.
     */
    private void bindSceneViews(SceneType sceneType) {
        Bundle params = resultArgs.extras;
        // Reset first, because only NET_FREQUEN, BG_MEM_OVERLOAD and CPU_COOLER assign it.
        fixedTextView = null;
        if (SceneType.BATTERY_LOW == sceneType) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.ds_scene_battery_layout, resultPageHeadContent);
            contentView = inflateView.findViewById(R.id.battery_extend_content);
            resultIconView = inflateView.findViewById(R.id.battery_result_icon);
            commonTextLayout = inflateView.findViewById(R.id.battery_common_text_layout);
            TextView countTv = (TextView) inflateView.findViewById(R.id.extend_count);

            int count = params.getInt("extend_time");
            // Integer division, so 150 shows as "2".
            countTv.setText("" + (count / 60));
        } else if (SceneType.BATTERY_SHARPDEC == sceneType || SceneType.BG_CPU_OVERLOAD == sceneType) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.ds_scene_apps_close_layout, resultPageHeadContent);
            contentView = inflateView.findViewById(R.id.apps_close_content);
            resultIconView = inflateView.findViewById(R.id.apps_close_result_icon);
            commonTextLayout = inflateView.findViewById(R.id.apps_close_common_text_layout);

            TextView textView = (TextView) inflateView.findViewById(R.id.problem_fixed);
            // Long text stays on one line and is truncated with an ellipsis at the end.
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            TextView countTv = (TextView) inflateView.findViewById(R.id.apps_count);
            // Bundle.getInt returns 0 when the key is absent.
            countTv.setText("" + params.getInt("apps_count"));
        } else if (SceneType.NET_FREQUEN == sceneType) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.ds_scene_problem_fixed_layout, resultPageHeadContent);
            contentView = inflateView.findViewById(R.id.problem_fix_content);
            resultIconView = inflateView.findViewById(R.id.problem_result_icon);
            commonTextLayout = inflateView.findViewById(R.id.problem_text);
            fixedTextView = inflateView.findViewById(R.id.fixed_text);
        } else if (SceneType.BG_MEM_OVERLOAD == sceneType) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.ds_scene_mem_clean_layout, resultPageHeadContent);
            contentView = inflateView.findViewById(R.id.mem_clean_content);
            resultIconView = inflateView.findViewById(R.id.mem_result_icon);
            commonTextLayout = inflateView.findViewById(R.id.mem_common_size);

            fixedTextView = inflateView.findViewById(R.id.mem_common_content);
            TextView countTv = (TextView) inflateView.findViewById(R.id.mem_count);
            countTv.setText("" + params.getLong("mem_count"));
        } else if (SceneType.CPU_COOLER == sceneType) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.ds_scene_cpu_cool_layout, resultPageHeadContent);
            contentView = inflateView.findViewById(R.id.cpu_cool_content);
            resultIconView = inflateView.findViewById(R.id.cool_result_icon);
            commonTextLayout = inflateView.findViewById(R.id.cpu_temper_text);
            fixedTextView = inflateView.findViewById(R.id.cpu_drop_text);
            TextView countTv = (TextView) inflateView.findViewById(R.id.dropd_count);
            int count = params.getInt("cool_count");
            countTv.setText("" + params.getInt("cool_count"));
            // For 0 and -1 the title text is replaced, and the secondary text is hidden and
            // dropped so that playAnim takes its no-secondary-text path.
            if (count == 0) {
                ((TextView) commonTextLayout).setText(R.string.cpu_cooling_result_card_msg);
                fixedTextView.setVisibility(View.GONE);
                fixedTextView = null;
            } else if (count == -1) {
                ((TextView) commonTextLayout).setText(R.string.no_process_optimized_result_msg);
                fixedTextView.setVisibility(View.GONE);
                fixedTextView = null;
            }
        }

    }

    /**
     * Reports the page show with the current network type and the scene name; a JSON failure is
     * only printed.
     */
    private void reportPageShow() {
        try {
            JSONObject data = new JSONObject();
            data.put("net", NetworkChecker.getNetworkType(AppContext.get()));
            data.put("scene", sceneInfo.sceneName);
            AdReporter.getInstance(AppContext.get()).report("ds_full_rpage_show", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
