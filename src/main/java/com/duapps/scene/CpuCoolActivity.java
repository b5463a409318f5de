/*
 * Drives the CPU cooler screen, which scans running apps, shows the CPU temperature with an
 * animation, runs a cool-down and then swaps to a result page. onCreate picks the result mode,
 * reads the caller's temperatures and source, and chooses one of three start states: already
 * protected, started with no apps, or a normal run that registers with the CoolDownManager
 * singleton. Callbacks then carry the run forward: onCoolResult fills in apps and temperature, the
 * start button triggers startCool and a flip animation, onCoolDownDone records stats, and
 * onCoolFinished builds the result page. startTime is shared by onResume, onClick and onStop so
 * the time on screen is reported at most once per visit.
 */
package com.duapps.scene;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.procad.ProcAdManager;
import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.ui.CardDataProvider;
import com.duapps.resultcard.ui.ResultExtras;
import com.duapps.resultcard.ui.ResultPage;
import com.duapps.resultcard.ui.ResultPage.MetaDataProvider;
import com.duapps.scene.apps.AppProcessInfo;
import com.duapps.scene.cooler.CoolDownManager;
import com.duapps.scene.cooler.CoolResult;
import com.duapps.scene.cooler.CoolStats;
import com.duapps.scene.cooler.CoolingCallback;
import com.duapps.stats.StatsReporter;
import com.duapps.utils.DebugLog;
import com.duapps.view.landingpage.AppIconListView;
import com.duapps.view.landingpage.CpuAnimState;
import com.duapps.view.landingpage.CpuAnimatorLayout;
import com.duapps.view.landingpage.CpuAnimatorView;
import com.duapps.view.landingpage.DictIntentActions;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

/**
 * CPU cooler screen: scans the running apps, cools down the CPU and then shows the result page.
 */
public class CpuCoolActivity extends FragmentActivity implements View.OnClickListener, CoolingCallback, DictIntentActions {

    /** CPU temperature passed in by the caller, 0 if none */
    private double cpuTemp = 0;
    /** optimized temperature passed in by the caller, 0 if none */
    private double optimizeTemp = 0;
    /** set when started with the "from_phone_add_no_app" flag */
    private boolean fromNoApp = false;
    /**
     * from which channel<br>
     */
    private String from = "unknow";
    /**
     * Running apps from the last onCoolResult; onClick hands this list to startCool, so it is null
     * until a scan result has arrived.
     */
    private List<AppProcessInfo> apps;
    /**
     * Start of the visible interval, set in onResume; 0 means the duration has already been
     * reported.
     */
    private long startTime;
    LinearLayout temperatureAll;
    TextView heatingText;
    AppIconListView appIconList;
    View container;
    View startButton;
    CpuAnimatorView cpuAnimator;
    /**
     * True only when the cool-down manager was already protected at creation; onCoolFinished then
     * reports a cool count of 0.
     */
    private boolean isProtected;
    /**
     * Temperature at or above which onCoolResult marks the CPU overheated. It is set to 5 in
     * onCreate.
     */
    private static int overheatThreshold;
    private GridView appGrid;
    private TextView temperatureText;
    private TextView overheatedText;
    private CpuAnimatorLayout animatorLayout;
    private TextView titleText;
    private LinearLayout temperatureLayout;
    FrameLayout dissolveLayout;
    private EntranceType resultMode;
    /**
     * Cool count passed to the single-mode result page: the saved optimized temperature from
     * onCoolDownDone, or 0 or -1 as onCoolFinished overrides it.
     */
    private int coolCount;
    private boolean backReported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ds_cpu_cool_activity);
        initViews();
        // Picks the result page mode. INNER_MULTI is chosen only when a config exists with
        // singleMode off and multiMode on. A missing config falls back to INNER_SINGLE.
        SceneConfig config = SceneConfigLoader.load(this, SceneType.CPU_COOLER);
        // Chooses the result mode before initScene, because CardDataProvider.setup reads
        // resultMode.
        if (config != null && config.singleMode) {
            resultMode = EntranceType.INNER_SINGLE;
        } else if (config != null && config.multiMode) {
            resultMode = EntranceType.INNER_MULTI;
        } else {
            resultMode = EntranceType.INNER_SINGLE;
        }
        initScene();
        Intent intent = getIntent();
        if (intent != null) {
            cpuTemp = intent.getDoubleExtra("cpu_temp_value", 0);
            optimizeTemp = intent.getDoubleExtra("cpu_optimize_temp_value", 0);
            fromNoApp = intent.getBooleanExtra("from_phone_add_no_app", false);
            // An absent or empty "from" extra keeps the "unknow" default.
            String tmpFrom = intent.getStringExtra("from");
            if (TextUtils.isEmpty(tmpFrom)) {
                from = "unknow";
            } else {
                from = tmpFrom;
            }
        }
        if (DebugLog.isEnabled()) {
            DebugLog.log("CpuCooler", "from = " + from);
        }
        // The protected branch and the no-app branch both freeze the animator in PROTECT_TIME,
        // hide the start controls and zero the cool count. Only the protected branch sets
        // isProtected. Only the final branch registers this activity for cooling callbacks, marks
        // the manager protected and clears any pending flag it found.
        if (CoolDownManager.getInstance().isProtected()) {
            cpuAnimator.setState(CpuAnimState.PROTECT_TIME);
            heatingText.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            isProtected = true;
            CoolStats.setCoolCount(0);
        } else if (fromNoApp) {
            cpuAnimator.setState(CpuAnimState.PROTECT_TIME);
            heatingText.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            CoolStats.setCoolCount(0);
        } else {
            CoolDownManager.getInstance().register(this);
            boolean hasPending = CoolDownManager.getInstance().hasPending();
            CoolDownManager.getInstance().setProtected(true, hasPending);
            if (hasPending) {
                CoolDownManager.getInstance().setPending(false);
            }
            isProtected = false;
        }
        // Set on every creation, after the branch above and before any onCoolResult can compare
        // against it.
        overheatThreshold = 5;
        StatsReporter.reportEnter(this, SceneType.CPU_COOLER);

        findViewById(R.id.back_arrow).setOnClickListener(new CpuBackArrowListener(this));
    }

    private void initScene() {
        CardDataProvider.setup(this, resultMode, SceneType.CPU_COOLER);
        ProcAdManager.getInstance().preload();
    }

    /** 11: problem found, 12: suggestion, 13: empty title */
    final void showTitleState(int state) {
        switch (state) {
        case 11:
            titleText.setText(getString(R.string.landing_page_title_problem_found));
            break;
        case 12:
            titleText.setText(getString(R.string.landing_page_title_suggestion));
            break;
        case 13:
            titleText.setText("");
            break;
        default:
            break;
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title);
        showTitleState(11);
        this.container = findViewById(R.id.cpu_container);
        this.dissolveLayout = (FrameLayout) findViewById(R.id.diss_layout);
        this.startButton = findViewById(R.id.start_cool_cpu);
        startButton.setOnClickListener(this);
        // The button starts disabled, so startCool cannot run before a scan has supplied the app
        // list.
        startButton.setEnabled(false);
        this.heatingText = (TextView) findViewById(R.id.pull_to_refresh_text);
        this.appGrid = (GridView) findViewById(R.id.appicon_grid);
        appGrid.setVerticalFadingEdgeEnabled(true);
        appGrid.setFadingEdgeLength((int) getResources().getDimension(R.dimen.cpu_icon_list_fading_edge));
        this.animatorLayout = (CpuAnimatorLayout) findViewById(R.id.cpu_animator_layout);
        this.cpuAnimator = (CpuAnimatorView) findViewById(R.id.cpu_animator_view);
        cpuAnimator.setCpuAnimationListener(this);
        temperatureAll = (LinearLayout) findViewById(R.id.temperature_allview);
        this.temperatureText = (TextView) findViewById(R.id.temperature_text);
        this.temperatureLayout = (LinearLayout) findViewById(R.id.temperature_layout);
        this.overheatedText = (TextView) findViewById(R.id.temperature_overheated_text);
        this.appIconList = (AppIconListView) findViewById(R.id.run_app_backview);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_cool_cpu) {
            CoolDownManager.getInstance().startCool(apps);
            appIconList.setCallback(new AppIconCallback(this));
            // Disabled again at once, so a second tap during the flip cannot start another
            // cool-down.
            startButton.setEnabled(false);
            // Flips the animator layout edge-on (0 to 90 degrees) and back (90 to 0), played in
            // sequence. The two 200 ms halves take 400 ms in total.
            ObjectAnimator outAnim = ObjectAnimator.ofFloat(animatorLayout, "rotationY", new float[]{0.0F, 90.0F});
            ObjectAnimator inAnim = ObjectAnimator.ofFloat(animatorLayout, "rotationY", new float[]{90.0F, 0.0F});
            outAnim.setDuration(200L);
            inAnim.setDuration(200L);
            outAnim.addListener(new FlipOutListener(this));
            inAnim.addListener(new FlipInListener(this));
            AnimatorSet set = new AnimatorSet();
            set.play(outAnim).before(inAnim);
            set.start();
            StatsReporter.reportClick(this, SceneType.CPU_COOLER);
            // Turns startTime into the elapsed time since onResume, reports it and zeroes it, so
            // onStop will not report the same visit again.
            startTime = System.currentTimeMillis() - startTime;
            StatsReporter.reportDuration(this, SceneType.CPU_COOLER, startTime);
            startTime = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcAdManager.getInstance().pause();
        // Reports time on screen only if the result page is not showing and onClick has not
        // already reported it.
        if (!ResultPage.isResultPageShown(this) && startTime != 0) {
            startTime = System.currentTimeMillis() - startTime;
            StatsReporter.reportDuration(this, SceneType.CPU_COOLER, startTime);
            startTime = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoolDownManager.getInstance().unregister(this);
    }

    @Override
    public void onCoolResult(CoolResult result) {
        apps = result.getApps();
        appIconList.setAppsIcons(apps);

        double temp = result.getTemp();
        // Converts the temperature to Float for the threshold test and display. intValue
        // truncates, so a reading of 47.8 is shown as "47" and counts as overheated, being at
        // least 5.
        Float t = new Float(temp);
        boolean isOverHeated = (t >= overheatThreshold);
        cpuAnimator.setOverHeated(isOverHeated);
        cpuAnimator.setState(CpuAnimState.SCAN_END);
        heatingText.setText(Html.fromHtml(getString(R.string.running_apps_heatingup_cpu, apps.size())));
        temperatureText.setText(t.intValue() + "");
        if (isOverHeated) {
            overheatedText.setText(R.string.cpu_temperature_state_overheated_msg);
        } else {
            overheatedText.setText(R.string.cpu_temperature_state_normal_msg);
        }
    }

    @Override
    public void onCoolDownDone(double coolTemp, double startTemp) {
        // A caller-supplied value wins when its integer part is non-zero. With cpuTemp 0 and
        // startTemp 52.6, saveCpuTemp is 52. With optimizeTemp 0.7, (int) gives 0, so coolTemp is
        // used instead.
        int saveCpuTemp = (int) cpuTemp == 0 ? (int) startTemp : (int) cpuTemp;
        int saveOptimizeTemp = (int) optimizeTemp == 0 ? (int) coolTemp : (int) optimizeTemp;
        coolCount = saveOptimizeTemp;

        CoolStats.setCoolTime(System.currentTimeMillis());
        CoolStats.setCpuTemp(saveCpuTemp);
        CoolStats.setCoolCount(saveOptimizeTemp);

        cpuAnimator.setCoolDownFinished(true);
    }

    @Override
    public void onBackPressed() {
        CoolDownManager.getInstance().unregister(this);
        // backReported keeps the exit event to one report even if back is pressed again before the
        // activity finishes.
        if (!backReported) {
            StatsReporter.reportExit(this, SceneType.CPU_COOLER);
            backReported = true;
        }
        finish();
    }

    private void showOverheatAnimation() {
        //ALPHA
        ViewHelper.setAlpha(temperatureLayout, 0.0F);
        temperatureLayout.setVisibility(View.VISIBLE);
        ValueAnimator alpha = ObjectAnimator.ofFloat(temperatureLayout, "alpha", new float[]{0.0F, 1.0F});
        alpha.setDuration(200L);
        //ALPHA
        ViewHelper.setAlpha(overheatedText, 0.0F);
        overheatedText.setVisibility(View.VISIBLE);
        ValueAnimator overtextalpha = ObjectAnimator.ofFloat(overheatedText, "alpha", new float[]{0.0F, 1.0F});
        overtextalpha.setDuration(200L);
        //TranslationY 相对于自身
        ValueAnimator overtextTranY = ObjectAnimator.ofFloat(overheatedText, "translationY", new float[]{100.0F, 0.0F});
        overtextTranY.setDuration(200L);
        //SET
        final AnimatorSet overtextset = new AnimatorSet();
        overtextset.playTogether(overtextalpha, overtextTranY);
        alpha.addListener(new FadeInStartListener(this, overtextset));
        overtextset.addListener(new FadeInEndListener(this));
        alpha.start();
    }

    private void showResultPage() {
        final SceneType sceneType = SceneType.CPU_COOLER;
        // Multi mode passes only the scene name and shows the page immediately. Single mode also
        // passes icon, background and cool count, picks the full-screen container from the config,
        // and only commits the page here.
        if (EntranceType.INNER_MULTI == resultMode) {
            Bundle extras = new Bundle();
            extras.putString("scene", SceneType.CPU_COOLER.name());
            ResultPage.newBuilder(this).setContainer(R.id.result_page)
                    .setMetaData(new MetaDataProvider(sceneType.title, EntranceType.INNER_MULTI))
                    .setExtras(new ResultExtras().setBundle(extras).build()).commit();
            ResultPage.show(this);
        } else {
            Bundle extras = new Bundle();
            extras.putInt("icon", R.drawable.ds_resultpage_cup_cool_icon);
            extras.putInt("bg", R.drawable.new_res_head_bg_iceberg);
            extras.putInt("cool_count", coolCount);
            extras.putString("scene", SceneType.CPU_COOLER.name());
            boolean fullScreen = SceneConfigLoader.isFullScreen(this, SceneType.CPU_COOLER);
            ResultPage.newBuilder(this).setContainer(fullScreen ? R.id.result_page_full : R.id.result_page)
                    .setMetaData(new MetaDataProvider(sceneType.title, EntranceType.INNER_SINGLE))
                    .setExtras(new ResultExtras().setBundle(extras).build()).commit();
        }
        // Whichever mode is used, the cooler content then fades out over 500 ms.
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0f);
        fadeOut.setAnimationListener(new FadeOutListener(this));
        fadeOut.setDuration(500);
        container.startAnimation(fadeOut);
    }

    @Override
    public void onCoolFinished() {
        // A protected start reports 0 and a no-app start reports -1. Otherwise coolCount keeps the
        // value stored by onCoolDownDone.
        if (isProtected) {
            coolCount = 0;
        } else {
            if (fromNoApp) {
                coolCount = -1;
            }
        }
        showResultPage();
    }

    @Override
    public void onTemperatureShown() {
        showOverheatAnimation();
    }

    final void hideBackArrowDelayed() {
        final View backArrow = findViewById(R.id.back_arrow);
        backArrow.setVisibility(View.INVISIBLE);
        // Moves the hidden back arrow to the result-page top margin. A Handler on the calling
        // thread's looper runs CpuHideArrowRunnable 2000 ms later.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backArrow.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.inner_result_back_arrow_margin_top);
        backArrow.setLayoutParams(layoutParams);
        new Handler().postDelayed(new CpuHideArrowRunnable(this), 2000);
    }
}
