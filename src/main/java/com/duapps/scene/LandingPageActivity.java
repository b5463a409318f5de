/*
 * 落地页 (landing page) for several problem scenes such as low battery, fast battery drain, CPU or
 * memory overload and frequent network use in the background. It shows what was detected, then
 * moves on to the result page. onCreate shows a loading dialog and reads the scene type from the
 * intent. It then starts a background load: one app for NET_FREQUEN (mode 2), otherwise the
 * running-app list (mode 1). Results come back through deliverSingleApp or deliverRunningApps.
 * These call fillResultExtras, which sets the texts and result extras for the scene and commits
 * the result page, and then show either the app view or the empty result. A tap on the bottom area
 * either starts a cleanup thread (mode 1) or kills the single app's background processes (mode 2).
 */
package com.duapps.scene;

import android.app.ActivityManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.procad.ProcAdManager;
import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.ui.CardDataProvider;
import com.duapps.resultcard.ui.ExtendTimeCalculator;
import com.duapps.resultcard.ui.ResultExtras;
import com.duapps.resultcard.ui.ResultPage;
import com.duapps.resultcard.ui.ResultPage.MetaDataProvider;
import com.duapps.scene.apps.AppProcessInfo;
import com.duapps.scene.apps.AppScanner;
import com.duapps.scene.apps.SingleAppInfo;
import com.duapps.stats.StatsReporter;
import com.duapps.utils.FontUtils;
import com.duapps.utils.MemoryUtils;
import com.duapps.view.landingpage.LandingPageRunAppBackView;
import com.duapps.view.landingpage.LoadingDialog;

import java.util.List;

/**
 * 落地页：展示场景检测到的问题，然后进入结果页
 */
public class LandingPageActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Scene parsed from the "scene_type" extra; it selects the texts, icons and extras in
     * fillResultExtras.
     */
    private SceneType sceneType;
    /**
     * 其他页面传递来的参数
     */
    private Bundle extras;
    /**
     * 后台运行应用列表
     */
    List<AppProcessInfo> runningApps;
    /**
     * 下部可点击区域
     */
    private View bottomContent;
    /**
     * 结果页参数
     */
    protected Bundle resultExtras = new Bundle();
    /**
     * 场景的显示模式
     */
    private EntranceType resultMode;

    /**
     * Start of the visible interval from onResume; 0 means the duration has already been reported,
     * by onClick or onStop.
     */
    private long startTime;

    private Animation topPanelAnim;
    private ViewGroup topPanelContainer;
    private ViewGroup topContainer;
    private ImageView warnIcon;
    private TextView warnText;
    private TextView descText;
    /**
     * 后台运行应用列表
     */
    private LandingPageRunAppBackView runAppView;
    private LinearLayout featureContainer;
    private FrameLayout guideContainer;
    /**
     * 省流量界面 top 区域
     */
    private View guideSingleTop;
    private SingleAppInfo singleApp;
    /**
     * 题头 文字
     */
    private String title;
    /**
     * 描述文字
     */
    private String desc;
    /**
     * tip,针对 “省流量”
     */
    private String tip;
    /**
     * Warning icon for the scene; it stays 0 for scenes fillResultExtras does not handle, so the
     * icon is only set when positive.
     */
    private int iconRes;
    private View warnBg;
    /**
     * 加载框
     */
    private LoadingDialog loadingDialog;
    private TextView titleText;
    /**
     * 1 for the running-app list, 2 for a single app; set only in loadIntentData and used to
     * choose the click action.
     */
    private int mode;
    private boolean backReported;

    /** Entry point for the thread that loads a single app. */
    static void deliverSingleApp(LandingPageActivity activity, SingleAppInfo app) {
        // Forwards the loaded app to showSingleApp; null leads to the empty result.
        activity.showSingleApp(app);
    }

    /** Entry point for the thread that loads the running apps. */
    static void deliverRunningApps(LandingPageActivity activity, List list) {
        // Forwards the loaded list to showRunningApps; a null or empty list leads to the empty
        // result.
        activity.showRunningApps(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ds_langding_page_guide_layout);
        // The loading dialog is shown before the views and data are set up. loadIntentData must
        // run before CardDataProvider.setup, because it assigns sceneType and resultMode.
        showLoading();
        initViews();
        loadIntentData();
        CardDataProvider.setup(this, resultMode, sceneType);
        ProcAdManager.getInstance().preload();
    }

    private void loadIntentData() {
        // Reads the "extra_data" bundle and takes the scene type from it, so the scene and the
        // entry report come from the caller.
        extras = getIntent().getBundleExtra("extra_data");
        String sceneTypeName = extras.getString("scene_type");
        sceneType = SceneType.fromName(sceneTypeName);
        StatsReporter.reportEnter(this, sceneType);

        // 1: running app list, 2: single app
        if (SceneType.NET_FREQUEN == sceneType) {
            mode = 2;
            loadPackageAsync(extras.getString("pkg"));
        } else {
            mode = 1;
            loadRunningApps();
        }

        SceneConfig config = SceneConfigLoader.load(this, sceneType);
        // Same rule as the cooler screen: single mode wins, multi mode needs a config with
        // multiMode, and a missing config gives INNER_SINGLE.
        if (config != null && config.singleMode) {
            resultMode = EntranceType.INNER_SINGLE;
        } else if (config != null && config.multiMode) {
            resultMode = EntranceType.INNER_MULTI;
        } else {
            resultMode = EntranceType.INNER_SINGLE;
        }
    }

    private void fillResultExtras() {
        List<AppProcessInfo> apps = null;
        long mem;
        // Each case sets the result extras plus the landing texts and icon. Scenes that need an
        // app count or memory figure scan the running apps again here, separately from
        // runningApps. Unhandled scenes only get the "scene" key and leave title, desc and tip
        // null.
        switch (sceneType) {
        case BATTERY_LOW:
            resultExtras.putInt("icon", R.drawable.ds_resultpage_battery_icon);
            resultExtras.putInt("bg", R.drawable.new_res_head_bg_wave);
            // The extension time from the calculator is cast to int, dropping any fraction, before
            // it goes to the result page.
            int extentTime = (int) ExtendTimeCalculator.calculate(getContentResolver());
            resultExtras.putInt("extend_time", extentTime);

            int battery = extras.getInt("battery_low_percent");
            title = getString(R.string.landing_page_low_battery_func, battery);
            desc = getString(R.string.landing_page_low_battery_func_tip);
            iconRes = R.drawable.ds_icon_land_batterylow;
            break;
        case BATTERY_SHARPDEC:
            apps = AppScanner.scanRunningApps(getApplication());
            resultExtras.putInt("icon", R.drawable.ds_resultpage_speed_icon);
            resultExtras.putInt("bg", R.drawable.new_res_head_bg_cloud);
            resultExtras.putInt("apps_count", apps.size());
            title = getString(R.string.battery_sharpdec_title_red);
            desc = getString(R.string.landingpage_basharpdec_des);
            iconRes = R.drawable.ds_icon_land_batteryfast;
            break;
        case BG_CPU_OVERLOAD:
            apps = AppScanner.scanRunningApps(getApplication());
            resultExtras.putInt("apps_count", apps.size());
            resultExtras.putInt("icon", R.drawable.ds_resultpage_speed_icon);
            resultExtras.putInt("bg", R.drawable.new_res_head_bg_cloud);

            int count = extras.getInt("extra_background_app_num");
            title = getString(R.string.backgroundtask_title, count);
            desc = getString(R.string.landingpage_apps_des);
            iconRes = R.drawable.ds_icon_land_cpuhigh;
            break;
        case BG_MEM_OVERLOAD:
            apps = AppScanner.scanRunningApps(getApplication());
            // Releasable memory is computed from this fresh scan and passed on as a long under
            // "mem_count".
            mem = MemoryUtils.getReleasableMemory(this, apps);
            resultExtras.putInt("icon", R.drawable.ds_resultpage_speed_icon);
            resultExtras.putInt("bg", R.drawable.new_res_head_bg_cloud);
            resultExtras.putLong("mem_count", mem);
            title = getString(R.string.landing_page_mem_high_func);
            desc = getString(R.string.landing_page_mem_high_func_tip);
            iconRes = R.drawable.ds_icon_land_ramhigh;
            break;
        case NET_FREQUEN:
            resultExtras.putInt("icon", R.drawable.ds_resultpage_screenoff_icon);
            resultExtras.putInt("bg", R.drawable.new_res_head_bg_pillar);
            title = getString(R.string.netflow_screenoff_title);
            desc = getString(R.string.landing_page_frequent_network_func_tip);
            tip = getString(R.string.landing_page_frequent_network_app_tip);
            iconRes = R.drawable.ds_landing_page_warning;
            break;
        default:
            break;
        }
        // Every scene gets its name under "scene". The page is then committed with these extras
        // before any landing view is shown.
        resultExtras.putString("scene", sceneType.name());
        showResultPage();
    }

    private void showResultPage() {
        // Both branches only commit the page. In single mode the config picks the full-screen or
        // normal container. ResultPage.show is called later, by showResultWithoutApps.
        if (EntranceType.INNER_MULTI == resultMode) {
            ResultPage.newBuilder(this).setContainer(R.id.result_page)
                    .setMetaData(new MetaDataProvider(sceneType.title, EntranceType.INNER_MULTI))
                    .setExtras(new ResultExtras().setBundle(resultExtras).build())
                    .commit();
        } else {
            boolean fullScreen = SceneConfigLoader.isFullScreen(this, sceneType);
            ResultPage.newBuilder(this).setContainer(fullScreen ? R.id.result_page_full : R.id.result_page)
                    .setMetaData(new MetaDataProvider(sceneType.title, EntranceType.INNER_SINGLE))
                    .setExtras(new ResultExtras().setBundle(resultExtras).build())
                    .commit();
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title);
        showTitleState(11);
        //top 动画 
        topPanelAnim = AnimationUtils.loadAnimation(this, R.anim.lp_top_panel_circle_anim);
        featureContainer = (LinearLayout) findViewById(R.id.lp_feature_container);
        guideContainer = (FrameLayout) findViewById(R.id.lp_guide_container);
        topContainer = (ViewGroup) findViewById(R.id.lp_guide_top_container);
        topPanelContainer = (ViewGroup) findViewById(R.id.lp_top_panel_container);

        warnIcon = (ImageView) findViewById(R.id.lp_top_panel_img_warn);
        warnBg = findViewById(R.id.lp_top_panel_img_warn_bg);
        warnText = (TextView) findViewById(R.id.lp_top_panel_txt_warn);
        descText = (TextView) findViewById(R.id.pull_to_refresh_text);
        descText.setTypeface(FontUtils.getTypeface(2));

        findViewById(R.id.back_arrow).setOnClickListener(new LandingBackArrowListener(this));
    }

    private void loadPackageAsync(String pkgName) {
        LoadPackageThread loadPkgTh = new LoadPackageThread(this, pkgName);
        loadPkgTh.start();
    }

    private void loadRunningApps() {
        new Thread(new LoadRunningAppsRunnable(this)).start();
    }

    private void showResultWithoutApps() {
        //关闭数据展示视图
        featureContainer.setVisibility(View.GONE);
        // In full screen the title is cleared and the back arrow is hidden and moved; otherwise
        // the suggestion title is shown before the result page appears.
        if (SceneConfigLoader.isFullScreen(this, sceneType)) {
            showTitleState(13);
            hideBackArrowDelayed();
        } else {
            showTitleState(12);
        }
        ResultPage.show(this);
    }

    private void showRunningApps(List<AppProcessInfo> appList) {
        if (appList == null || appList.isEmpty()) {
            fillResultExtras();
            showEmptyResult();
        } else {
            // The list is stored under the class-object lock. fillResultExtras must run before
            // showAppListView, because it sets the title and desc passed there.
            synchronized (LandingPageActivity.class) {
                runningApps = appList;
            }
            fillResultExtras();
            showAppListView(appList, title, desc);
        }
    }

    private void showSingleApp(SingleAppInfo app) {
        if (app == null) {
            fillResultExtras();
            showEmptyResult();
        } else {
            // singleApp is kept for the mode 2 click, which kills this package's background
            // processes.
            singleApp = app;
            fillResultExtras();
            //update feature data 
            featureContainer.setVisibility(View.VISIBLE);
            warnText.setText(Html.fromHtml(title));
            String appName = app.getName();
            // desc is used as a format string with the app name filled in, then rendered as HTML.
            descText.setText(Html.fromHtml(String.format(desc, appName)));

            //创建前台 view
            LayoutInflater inflater = getLayoutInflater();
            View appItemView = inflater.inflate(R.layout.ds_landing_page_app_run_back_one, null);
            Drawable icon = app.getIcon();
            if (icon == null) {
                // Falls back to the platform's default app icon when the loaded app has no icon.
                icon = getResources().getDrawable(android.R.drawable.sym_def_app_icon);
            }

            if (iconRes > 0) {
                warnIcon.setImageResource(iconRes);
            }
            // guideSingleTop is assigned only here, and slideOutGuide animates it, so the
            // slide-out applies only to the single-app flow.
            guideSingleTop = appItemView.findViewById(R.id.lp_guide_single_top_container);

            ImageView iconView = (ImageView) appItemView.findViewById(R.id.lp_app_run_back_one_icon);
            iconView.setImageDrawable(icon);
            bottomContent = appItemView.findViewById(R.id.bottom_content);
            bottomContent.setOnClickListener(this);

            TextView nameView = (TextView) appItemView.findViewById(R.id.lp_app_run_back_one_name);
            nameView.setText(appName);
            TextView tipsView = (TextView) appItemView.findViewById(R.id.lp_app_run_back_one_tips);
            // tip is set only for NET_FREQUEN, the only scene that reaches this single-app view.
            tipsView.setText(tip);

            // Existing children are removed first, so the container holds only the newest app
            // view.
            guideContainer.removeAllViews();
            guideContainer.addView(appItemView);
        }
    }

    private void showAppListView(List<AppProcessInfo> apps, String est, String des) {
        //update feature data 
        featureContainer.setVisibility(View.VISIBLE);
        if (iconRes > 0) {
            warnIcon.setImageResource(iconRes);
        }
        warnText.setText(Html.fromHtml(est));
        descText.setText(Html.fromHtml(des));

        // The list view is built with the application context. Its bottom area becomes the click
        // target checked in onClick.
        runAppView = new LandingPageRunAppBackView(getApplicationContext());
        bottomContent = runAppView.findViewById(R.id.bottom_content);
        bottomContent.setOnClickListener(this);

        guideContainer.removeAllViews();
        guideContainer.addView(runAppView);
        runAppView.setApps(apps);
    }

    /**
     * 没有应用可清除情景
     */
    final void showEmptyResult() {
        //关闭数据展示视图
        featureContainer.setVisibility(View.GONE);
        showResultWithoutApps();
    }

    private void showLoading() {
        if (!isFinishing()) {
            // Skipped once finishing. A dialog is created only when none is held, so repeated
            // calls reuse it until dismissLoading clears it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.progress_Dialog_Fullscreen);
            }
            loadingDialog.show();
        }
    }

    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Cleared after dismissal, so a later showLoading builds a new dialog; onDestroy calls
            // this to close any dialog still open.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void startCleanup() {
        //start
        Thread thread = new Thread(new CleanupRunnable(this));
        thread.start();
        //set callback on the running app view
        runAppView.setOnCleanupListener(new CleanupCallback(this));
    }

    private void slideOutGuide() {
        Animation slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_fade_out);
        guideSingleTop.startAnimation(slideOutAnim);
        // The listener is attached after the animation has already started on guideSingleTop.
        slideOutAnim.setAnimationListener(new SlideOutListener(this));
    }

    /** 11: problem found, 12: suggestion, 13: empty title */
    private void showTitleState(int state) {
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

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        if (!backReported) {
            StatsReporter.reportExit(this, sceneType);
            backReported = true;
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcAdManager.getInstance().pause();
        // Time on screen is reported only if the result page is not showing and onClick has not
        // already reported and zeroed it.
        if (!ResultPage.isResultPageShown(this) && startTime != 0) {
            startTime = System.currentTimeMillis() - startTime;
            StatsReporter.reportDuration(this, sceneType, startTime);
            startTime = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        // Only the bottom area assigned in showAppListView or showSingleApp reacts. The default
        // case covers mode values other than 1 and 2, which loadIntentData never assigns.
        if (v == bottomContent) {
            switch (mode) {
            case 1:
                startCleanup();
                break;
            case 2:
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                // killBackgroundProcesses takes the package name of the loaded single app and
                // needs the platform's kill-background-processes permission.
                am.killBackgroundProcesses(singleApp.getPackageName());
                slideOutGuide();
                break;
            default:
                showEmptyResult();
                break;
            }
            StatsReporter.reportClick(this, sceneType);
            // Reports the elapsed time since onResume once and zeroes it, so onStop does not count
            // the same visit again.
            if (startTime != 0) {
                startTime = System.currentTimeMillis() - startTime;
                StatsReporter.reportDuration(this, sceneType, startTime);
                startTime = 0;
            }
        }
    }

    private void hideBackArrowDelayed() {
        final View backArrow = findViewById(R.id.back_arrow);
        backArrow.setVisibility(View.INVISIBLE);
        // Moves the hidden back arrow to the result-page top margin; LandingHideArrowRunnable runs
        // 2000 ms later on the calling thread's looper.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backArrow.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.inner_result_back_arrow_margin_top);
        backArrow.setLayoutParams(layoutParams);
        new Handler().postDelayed(new LandingHideArrowRunnable(this), 2000);
    }

}
