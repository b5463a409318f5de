/*
 * Runs the CPU cooling screen as a chain of animations, each stage handing off to the next through
 * listener classes in this package that read and write its package-private fields. On create it
 * either starts a scan (scan view, temperature read, process load) or, when cooling ran in the
 * last 45 seconds, plays a short wheel spin instead. The cool button plays the main animator set;
 * the flip's end animates the app icons and cleans processes, and the set's end stops the wheel.
 * The wheel's stop starts the speed bar display, whose color bar animation end opens the result
 * activity and finishes this screen.
 */
package com.norroro.rammaster.module.cooler;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldato.outerads.OuterAdManager;
import com.duapps.resultcard.ui.CardDataProvider;
import com.duapps.resultcard.EntranceType;
import com.norroro.rammaster.AppConfig;
import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.base.BaseActivity;
import com.norroro.rammaster.utils.BackgroundExecutor;
import com.norroro.rammaster.utils.StatsReporter;
import com.norroro.rammaster.common.process.ProcessInfo;
import com.norroro.rammaster.widget.AppIconListView;
import com.norroro.rammaster.widget.CoolDownScanView;
import com.norroro.rammaster.widget.CoolWheelView;
import com.speedbooster.optimizer.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * CPU Cool Main Activity
 */
public class CpuCoolActivity extends BaseActivity implements View.OnClickListener, ProcessScanListener {
    /**
     * Start the activity.
     *
     * @param context the caller context
     */
    public static void start2(Context context) {
        // Unlike CpuCoolResultActivity.start, this adds no FLAG_ACTIVITY_NEW_TASK, so the new
        // activity joins the caller's task.
        Intent intent = new Intent(context, CpuCoolActivity.class);
        context.startActivity(intent);
    }


    // speed bar views and animation
    private ImageView mSpeedColorBar;
    /**
     * Its drawable must be a ClipDrawable: showCloseAppsResult casts it and fills its level on a
     * timer.
     */
    private ImageView mSpeedWhiteRight;
    private Animation mColorBarAnimation;
    /**
     * Built once in prepareAnimators, started only from the cool button, and cancelled in
     * onDestroy.
     */
    private AnimatorSet mMainAnimator;

    /**
     * Its background must be a TransitionDrawable, or the cast in playOverheatTransition fails.
     */
    private RelativeLayout mParent;
    /**
     * current temperature
     */
    double temperature;
    /**
     * overheated or not
     */
    boolean overheated;
    private CoolDownScanView scanView;
    CoolWheelView coolWheel;
    AppIconListView appIconList;

    View coolingLayout;
    private TextView closeAppText;
    /**
     * temperature text view
     */
    TextView temperatureText;

    /**
     * start cool button
     */
    Button coolButton;
    private View normalLayout;
    /**
     * 0 until CoolDownFinishListener marks the scan finished, then 1. It is never reset here.
     */
    int coolState = 0;

    /**
     * Timer that fills the speed bar
     */
    Timer coolingTimer;

    /**
     * Only ever holds the CoolingDoneRunner post. onDestroy clears it so the runner cannot reach a
     * destroyed screen.
     */
    private final Handler mCoolingDoneHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cpu_cool);
        // Views must be bound before prepareAnimators, because the animators take these views as
        // targets.
        initViews();
        prepareAnimators();
        setCameraDistances();

        // Runs after the animators and camera distances are set, because both flows start
        // animations right away.
        decideCoolFlow();

        CardDataProvider.preload(getApplicationContext(), EntranceType.OUTER_FUNC);

        // Entering is reported to the ad manager only when ads are enabled; otherwise a stats
        // event is sent instead.
        if (AppConfig.isAdEnabled()) {
            OuterAdManager.getInstance().onEnter();
        } else {
            StatsReporter.getInstance(RamMasterApp.getInstance()).reportEvent("pafk", "pasf7");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        OuterAdManager.getInstance().onLeave();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsReporter.getInstance(this).reportShow("cooler_mk", "cooler_ccs");
        // A screen resumed after the scan finished reports the finished-scan show as well as the
        // plain show.
        if (coolState == 1) {
            StatsReporter.getInstance(this).reportShow("cooler_mk", "cooler_ccfs");
        }
    }

    /**
     * Bind and initialize views.
     */
    private void initViews() {
        scanView = (CoolDownScanView)findViewById(R.id.cool_down_scanview);
        coolWheel = (CoolWheelView)findViewById(R.id.cooling_windmill);
        appIconList = (AppIconListView)findViewById(R.id.run_app_backview);

        coolButton = (Button)findViewById(R.id.btn_cool_down);
        coolButton.setOnClickListener(this);
        temperatureText = (TextView)findViewById(R.id.tv_temperature);
        coolingLayout = findViewById(R.id.cool_downing);
        closeAppText = (TextView)findViewById(R.id.tv_close_app);
        // Hidden and fully transparent at first. The main set later shows it and fades it in,
        // while showAlreadyCooled sets both values directly.
        coolingLayout.setVisibility(View.GONE);
        coolingLayout.setAlpha(0);

        normalLayout = findViewById(R.id.cool_normal);

        mParent = (RelativeLayout)findViewById(R.id.l_cpu_cool_layout);

        findViewById(R.id.iv_back).setOnClickListener(this);

        mSpeedWhiteRight = (ImageView)findViewById(R.id.speed_white_right);
        mSpeedColorBar = (ImageView)findViewById(R.id.speed_color_bar);
        mColorBarAnimation = AnimationUtils.loadAnimation(this, R.anim.speed_color_bar_show);
    }

    /**
     * Start Cooling animation
     */
    private void startCoolAnimation() {
        // The scan starts at once. The text animator waits 2500 ms, so the temperature read in
        // CoolStartListener happens 2500 ms after the refresh is queued below.
        scanView.startScan(new CoolDownFinishListener(this));
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(temperatureText, "alpha", 1f, 0f, 1f).setDuration(1500);

        animator.addUpdateListener(new TemperatureUpdateListener(this, animator));
        animator.addListener(new CoolStartListener(this));
        animator.setStartDelay(2500);
        animator.start();
        BackgroundExecutor.execute(new CoolRefreshRunner(this));

        // The activity is passed in and implements ProcessScanListener; onProcessesScanned fills
        // the icon list and close-apps text.
        CoolProcessCleaner.loadProcesses(this);
    }

    final void playOverheatTransition() {
        // Fades the background from its first layer to its second over 1500 ms.
        final TransitionDrawable background =
                (TransitionDrawable)mParent.getBackground();
        background.startTransition(1500);
    }

    @Override
    public void onProcessesScanned(List<ProcessInfo> processInfoList) {
        // A null or empty result leaves the icon list and close-apps text as they were.
        if (processInfoList != null && !processInfoList.isEmpty()) {
            appIconList.setAppsIcons(processInfoList);
            closeAppText.setText(String.format(getString(R.string.cooler_temp_down),
                    processInfoList.size()));
        }
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.btn_cool_down) {
            // Disabling the button and the isRunning check in playMainAnimator both keep repeated
            // taps from restarting the set.
            coolButton.setEnabled(false);
            playMainAnimator();
            StatsReporter.getInstance(this).reportClick("cooler_mk",
                    "cooler_cdbc");
        } else if (viewId == R.id.iv_back) {
            finish();
        }
    }

    private void playMainAnimator() {
        if (!mMainAnimator.isRunning()) {
            mMainAnimator.start();
        }
    }

    /**
     * Final stage of the flip-end chain.
     */
    final void onProcessesCleaned(List<ProcessInfo> closedProcesses) {
        // If the user left during the animation, no timestamp is stored and nothing is cleaned.
        // The timestamp drives isRecentlyCooled for the next 45 seconds.
        if (!isFinishing()) {
            // update the timestamp
            AppConfig.setLastCoolTime(System.currentTimeMillis());
            CoolProcessCleaner.cleanProcesses(closedProcesses);
        }
    }

    /**
     * Main set: the flip from scan view to wheel, the layout cross-fade and a text pulse, all
     * played together. The flip's listener and the set's listener drive the later stages.
     */
    private void prepareAnimators() {
        mMainAnimator = new AnimatorSet();

        // define flip animators
        final AnimatorSet downRotateAnim = new AnimatorSet();
        final AnimatorSet flipOutAnim =
                (AnimatorSet)AnimatorInflater.loadAnimator(this, R.anim.cpu_cool_filp_out);
        final AnimatorSet flipInAnim =
                (AnimatorSet)AnimatorInflater.loadAnimator(this, R.anim.cpu_cool_filp_in);
        // The scan view flips out while the wheel flips in. setCameraDistances keeps the 3D
        // rotation from distorting.
        flipOutAnim.setTarget(scanView);
        flipInAnim.setTarget(coolWheel);
        downRotateAnim.playTogether(flipOutAnim, flipInAnim);
        downRotateAnim.addListener(new CoolFlipEndListener(this));

        // define view alpha animators
        final AnimatorSet downAlphaAnim = new AnimatorSet();
        final AnimatorSet alphaInAnim =
                (AnimatorSet)AnimatorInflater.loadAnimator(this, R.anim.cpu_bg_alpha_in);
        final AnimatorSet alphaOutAnim =
                (AnimatorSet)AnimatorInflater.loadAnimator(this, R.anim.cpu_bg_alpha_out);
        alphaInAnim.setTarget(coolingLayout);
        alphaOutAnim.setTarget(normalLayout);
        downAlphaAnim.playTogether(alphaInAnim, alphaOutAnim);

        // temperature text animator
        final ObjectAnimator notificationTextAlphaAnim =
                ObjectAnimator.ofFloat(temperatureText, "alpha", 1f, 0f, 1f).setDuration(1500);
        // Halfway through the pulse, with the text faded out, its listener swaps the text to the
        // cooling-down message.
        notificationTextAlphaAnim.addUpdateListener(new TemperatureTextListener(
                this, notificationTextAlphaAnim));

        mMainAnimator.playTogether(downRotateAnim, downAlphaAnim, notificationTextAlphaAnim);
        mMainAnimator.addListener(new CoolAnimationStartListener(this));
    }

    /**
     * Reached from the end of the main set and from CoolingDoneRunner in the recently cooled flow.
     * Both lead to the same stop and result chain.
     */
    final void finishWheelSpin() {
        coolWheel.stopSpin(new CoolNormalHideListener(this));
        // Fades the temperature text out over 500 ms while the wheel stops.
        ObjectAnimator.ofFloat(temperatureText, "alpha", 1f, 0f).setDuration(500).start();
    }

    /**
     * The listener is set before the color bar animation starts, so the bar's end opens the result
     * activity.
     */
    final void showCloseAppsResult() {
        mSpeedWhiteRight.setVisibility(View.VISIBLE);
        mSpeedColorBar.setVisibility(View.VISIBLE);
        mColorBarAnimation.setAnimationListener(new CoolResultLaunchListener(this));
        if (mColorBarAnimation != null) {
            mSpeedColorBar.startAnimation(mColorBarAnimation);
        }
        final ObjectAnimator closeAppFadeIn =
                ObjectAnimator.ofFloat(closeAppText, "alpha", 0f, 1f).setDuration(1500);

        // The fill starts empty at level 0.
        final ClipDrawable clip = (ClipDrawable)mSpeedWhiteRight.getDrawable();
        clip.setLevel(0);

        coolingTimer = new Timer();
        final TimerTask timerTask = new CoolingTimerTask(this, clip);
        // No delay and a 60 ms period. Each tick runs on the timer thread, and CoolingTimerTask
        // posts the level change to the UI thread.
        coolingTimer.schedule(timerTask, 0, 60);
        closeAppFadeIn.start();
    }

    /**
     * Sets the camera distance used by the flip animations.
     */
    private void setCameraDistances() {
        // Scales with screen density; for example, density 3 gives 48000.
        final float scale = getResources().getDisplayMetrics().density * 16000;
        scanView.setCameraDistance(scale);
        coolWheel.setCameraDistance(scale);
    }

    /**
     * Check whether cooling ran within the last 45 seconds.
     *
     * @return whether cooling ran within the last 45 seconds
     */
    public static boolean isRecentlyCooled() {
        // Example: with a last cool time of T, this returns true until T + 45000 ms has passed.
        return System.currentTimeMillis() < AppConfig.getLastCoolTime() + 45000L;
    }

    /**
     * A recent cool skips the scan and process cleaning and only shows the short spin.
     */
    private void decideCoolFlow() {
        if (!isRecentlyCooled()) {
            startCoolAnimation();
        } else {
            showAlreadyCooled();
        }
    }

    /**
     * Shows the cooling layout and wheel directly, then posts CoolingDoneRunner for 2000 ms later,
     * which enters the same wheel-stop and result chain.
     */
    private void showAlreadyCooled() {
        coolingLayout.setVisibility(View.VISIBLE);
        coolingLayout.setAlpha(1);
        temperatureText.setText(R.string.cpu_cooling_down);
        scanView.setVisibility(View.GONE);
        closeAppText.setVisibility(View.GONE);
        coolWheel.setVisibility(View.VISIBLE);
        coolWheel.setSpeed(0.75f).spin(3000);
        coolWheel.setAlpha(1);

        // The Handler is created with the activity, so it posts to the main thread's looper.
        mCoolingDoneHandler.postDelayed(new CoolingDoneRunner(this), 2000);
    }


    @Override
    protected void onDestroy() {
        // Pending runner removed first, then both animations cancelled, so no later stage opens a
        // result activity from a destroyed screen.
        mCoolingDoneHandler.removeCallbacksAndMessages(null);
        mMainAnimator.cancel();
        mColorBarAnimation.cancel();
        super.onDestroy();
    }
}
