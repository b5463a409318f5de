/*
 * Singleton entry point that starts the keyboard app's subsystems from the Application.
 * init(InitConfig) must run with a valid config first, because it sets the static app field that
 * nearly every other method reads. It then does base setup (network, image pipeline, attribution,
 * analytics tracker), builds the User, and, only when PermissionUtil.isInProcess(app, null) holds,
 * runs storage cleanup, upgrade migrations and data-pipe registration. Remote config arriving
 * through the data pipe is split by storeDataPipe into recommend, guide, statistics and search
 * sections. The static helpers forward reporting and recommendation-dialog calls to their
 * managers.
 */
package com.baidu.simeji;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.LatinImeConfig;
import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.baidu.simeji.adapter.ad.AdAdapter;
import com.baidu.simeji.adhost.AdMessageHost;
import com.baidu.simeji.alive.KeepAliveCenter;
import com.baidu.simeji.annotation.Keep;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.common.intent.ActivityLauncher;
import com.baidu.simeji.common.intent.NoopLaunchInterceptor;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.push.MessageService;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.statistic.AppsFlyerHelper;
import com.baidu.simeji.common.statistic.StatisticConfigBuilder;
import com.baidu.simeji.common.statistic.StatisticManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.common.util.FrescoCacheDir;
import com.baidu.simeji.common.util.PermissionUtil;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.exclusive.ExclusiveManager;
import com.baidu.simeji.inputview.convenient.emoji.EmojiClickHandler;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.preferences.SimejiPreference;
import com.baidu.simeji.recommend.RecommendConfig;
import com.baidu.simeji.recommend.RecommendManager;
import com.baidu.simeji.recommend.floatview.FloatViewManager;
import com.baidu.simeji.recommend.notify.RecommendNotifyManager;
import com.baidu.simeji.settings.guide.GuideConfig;
import com.baidu.simeji.settings.guide.GuidingForUserActivity;
import com.baidu.simeji.util.LogUtils;
import com.baidu.simeji.util.ProceedInterceptor;
import com.baidu.simeji.util.ToastManager;
import com.baidu.simeji.util.abtesthelper.NumberSymbolAbTest;
import com.daldato.common.util.ChannelUtils;
import com.daldato.datapipe.client.DataPipeClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.memory.DefaultFlexByteArrayPoolParams;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PoolParams;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.simejikeyboard.ad.AdProxy;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class IMEManager {
    public static final String REPORT_ACTION_CLICK = "click";
    public static final String REPORT_ACTION_SHOW = "show";

    /**
     * Entry codes passed as the entry argument of startIMEGuide, which stores them under
     * EXTRA_ENTRY.
     */
    public static final int ENTRY_HOME_GUIDE = 5;
    public static final int ENTRY_RESULT_CARD = 6;
    public static final int ENTRY_HOME_SETING = 7;

    private final static String EXTRA_ENTRY = "extra_entry";

    /**
     * Set by init; storeDataPipe, onConfigurationChanged, needIMEGuide and the tracker code all
     * read it, so they need init to have run.
     */
    public static Application app;
    public static final String TAG = "IMEManager";

    private User mUser;
    private Tracker mTracker;

    /**
     * Copied from the InitConfig; when true, init skips RecommendManager initialisation.
     */
    private boolean isCoverShowRecommendDialog = false;

    /**
     * Created lazily by getInstance, which checks again inside the class lock so concurrent first
     * calls share one instance.
     */
    public static IMEManager instance;

    private IMEManager() {
    }

    public static IMEManager getInstance() {
        if (instance == null) {
            synchronized (IMEManager.class) {
                if (instance == null) {
                    instance = new IMEManager();
                }
            }
        }

        return instance;
    }

    /**
     * A null or invalid config returns before anything is set, leaving the whole manager
     * uninitialised.
     */
    public void init(InitConfig info) {
        if (info == null || !info.isValid()) {
            return;
        }

        // app must be assigned first because every later step reads it, and DebugConfig.DEBUG is
        // set before TimeTracker and init() consult it.
        app = info.application;

        LatinImeConfig.hostSetting = info.latinSetting;

        DebugConfig.DEBUG = info.debug;

        isCoverShowRecommendDialog = info.coverShowRecommendDialog;

        if (DebugConfig.DEBUG) {
            Bundle args = new Bundle();
            String key = "Process";
            String value = PermissionUtil.getProcessName(app);
            args.putString(key, value);
            TimeTracker.startTrack("AppStart", args);
        }

        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged("AppStart", PermissionUtil.getProcessName(app));
            triggerUserManagerGet();
        }

        TimeTracker.TIME_DEBUG = DebugConfig.DEBUG;
        // Runs before initUser and the main-process setup so that AppContext, NetworkUtils and
        // Fresco are ready for them.
        init();

        initUser();

        //所有跟注册了我的包名的进程的初始化操作
        if (PermissionUtil.isInProcess(app, null)) {
            // The cleaner is queued on the worker pool, so it runs at the same time as
            // initMainProcess rather than before it.
            cleanStorageIfNecessary();
            initMainProcess();
            initDataPipe(info.dataPipeName);
        }

        // Unlike the block above, MessageService is started in every process that calls init.
        app.startService(new Intent(app, MessageService.class));
        initStatistic();
        if (DebugConfig.DEBUG) {
            Bundle args = new Bundle();
            String key = "Process";
            String value = PermissionUtil.getProcessName(app);
            args.putString(key, value);

            TimeTracker.endTrack("AppStart", args);
        }

        // KeepAliveCenter must be initialised with the application context before start is called.
        KeepAliveCenter.getInstance().init(app.getApplicationContext());
        KeepAliveCenter.getInstance().start();

        Resources res = app.getResources();
        if (res != null) {
            // Replaces the application's resource configuration with a default Configuration;
            // onConfigurationChanged repeats this after every change so the override stays in
            // place.
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        if (PermissionUtil.isInProcess(app, null)) {
            ExclusiveManager.refreshAfterOtherFlag(app);

            // The float view is registered only on API level 22 and lower.
            if (Build.VERSION.SDK_INT <= 22) {
                FloatViewManager.getInstance(app).register();
            }
            RecommendConfig.initInstallTime(app);
            if (!isCoverShowRecommendDialog) {
                RecommendManager.getInstance(app).init();
            }
        }

        AdProxy.getInstance().onAppCreate(app);
    }

    private void initUser() {
        // The guard keeps the first User if init runs again.
        if (mUser != null) return;

        // The flag is true when the stored install version code equals 173, and also on a first
        // launch: nothing is stored yet, so the default 173 is returned, since initMainProcess
        // only writes the key later in init.
        mUser = new User(this, SimejiMultiProcessPreference.getIntPreference(app, "key_install_version_code", 173)
                == 173);
    }

    /**
     * Registers the ad host proxy before handing the base context to AdProxy along with version
     * code 173 and version name 2.0.2.2.
     */
    public void attachBaseContext(Context base) {
        AdAdapter.registAdHostProxy(new AdMessageHost());
        AdProxy.getInstance().attachBaseContext(base, 173, "2.0.2.2");
        AdProxy.getInstance().attributeSet("");
    }

    /**
     * Reads app, so it must only be called after init.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        Resources res = app.getResources();
        if (res != null) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        AdProxy.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Only called in debug builds; it reflectively invokes the static UserManager.get(Context)
     * with app, and any failure is only logged.
     */
    private void triggerUserManagerGet() {
        try {
            Class<?> clz = Class.forName("android.os.UserManager");
            Method method = clz.getMethod("get", Context.class);
            method.setAccessible(true);
            method.invoke(clz, app);
        } catch (Exception e) {
            LogUtils.debugTagged(TAG, "triggerUserManagerGet", e);
        }
    }

    /**
     * NetworkUtils is initialised only once across init calls, and it has to come before
     * initFresco because Fresco downloads through NetworkUtils.getOkHttpClient.
     */
    private void init() {
        AppContext.init(app);
        final ConnectivityManager connMgr = (ConnectivityManager) app.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);

        if (!NetworkUtils.isInitialied()) {
            initNetwork();
        }
        initFresco();
        AppsFlyerHelper.initAppsFlyer(app);
        initGaTracker();
        // Made here, on the main thread, so its handler runs there.
        ToastManager.getInstance();
    }

    /**
     * Example: prevVersion 137 (or 0 on a fresh install) with versionCode 173 forces an update and
     * saves the default MD5s, while prevVersion 150 takes the non-forced branch.
     */
    private void initDictionary(int prevVersion, int versionCode) {
        if (prevVersion <= 137 && versionCode > 137) {
            DictionaryManager2.startDictUpdate(true);
            DictionaryManager2.saveDefaultMd5s();
        } else {
            DictionaryManager2.startDictUpdate(false);
        }
    }

    private void initNetwork() {
        NetworkUtils.InitInfo initInfo = new NetworkUtils.InitInfo();
        initInfo.context = app;
        // The user id comes from the multi-process preference store, the same source initStatistic
        // uses for the guid.
        initInfo.userId = SimejiMultiProcessPreference.getUserId(app);
        initInfo.trafficDir = "traffic";
        // Network debug stays off even when DebugConfig.DEBUG is set.
        initInfo.debug = false;
        initInfo.appVersion = 173;

        ProceedInterceptor interceptor = new ProceedInterceptor(app);
        NetworkUtils.init(initInfo, interceptor);
    }

    /**
     * If the package lookup fails, the stack trace is printed and StatisticManager stays
     * uninitialised; Production and Channel come from the manifest meta-data.
     */
    private void initStatistic() {
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(
                    app.getPackageName(),
                    PackageManager.GET_META_DATA);
            StatisticConfigBuilder builder = new StatisticConfigBuilder();
            builder.setGuid(SimejiMultiProcessPreference.getUserId(app))
                    .setGaid(AdProxy.getInstance().getGaidImmediately(app))
                    .setProName(info.metaData.getString("Production"))
                    .setChannel(info.metaData.getString("Channel"))
                    .setVersion("2.0.2.2")
                    .setPacket(app.getPackageName())
                    .setExecutor(WorkerThreadPool.getInstance())
                    .setDebug(DebugConfig.DEBUG)
                    .setUrl(ServerUrls.dukeUuUrl)
                    .setBatchUrl(ServerUrls.dukeActUrl)
                    .setPtoken(ChannelUtils.getPtoken(app));
            StatisticManager.init(builder.build());

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A prevVersionCode of 0 marks a first install and seeds the defaults. Any value below 173
     * then records the update, and on an upgrade applies every migration whose threshold the old
     * version falls under. Example: prevVersionCode 40 runs the blocks for below 49, below 96,
     * below 104 and below 135, but not the one for 34 or lower.
     */
    private void initMainProcess() {
        int prevVersionCode = SimejiPreference.getPrevVersionCode(app);
        if (prevVersionCode == 0) {
            SimejiMultiProcessPreference.saveBooleanPreference(app, "key_is_keyboard_guide_dialog_show", false);
            SimejiMultiProcessPreference.saveBooleanPreference(app, "key_is_container_guide_dialog_show", false);
            SimejiMultiProcessPreference.saveIntPreference(app, "key_install_version_code", 173);
            SimejiMultiProcessPreference.saveLongPreference(app, "key_install_time", System.currentTimeMillis());

            SimejiMultiProcessPreference.saveLongPreference(app, "key_keyboard_guide_dialog_time", System.currentTimeMillis());
            SimejiMultiProcessPreference.saveLongPreference(app, "key_container_guide_dialog_time", System.currentTimeMillis());

            final String defaultRecentEmoji = "\ud83d\ude02:::\u2764:::\ud83d\ude0d:::\ud83d\ude18:::\ud83d\ude2d:::\ud83d\udc95:::\ud83d\ude01:::\ud83d\ude0a:::\ud83d\udcaf:::\ud83d\udc4c:::\u270c:::\ud83d\udc80:::\ud83d\udc98:::\ud83d\ude22";
            SimejiPreference.saveStringPreference(app, "key_recently_emoji", defaultRecentEmoji);
            SimejiMultiProcessPreference.saveBooleanPreference(app, "key_multi_settings_update", true);
            SimejiMultiProcessPreference.saveBooleanPreference(app, "key_show_memes", false);
        }

        // Runs on every launch, not only on upgrades; the non-forced branch still starts a
        // dictionary update.
        initDictionary(prevVersionCode, 173);
        if (173 > prevVersionCode) {
            SimejiMultiProcessPreference.saveLongPreference(app, "key_update_time", System.currentTimeMillis());
            SimejiPreference.savePrevVersionName(app, "2.0.2.2");
            // Saving 173 here means the next launch sees an equal version code and skips this
            // whole block.
            SimejiPreference.savePrevVersionCode(app, 173);
            // 非首次安装
            if (prevVersionCode > 0) {
                //ab兼容更新之后如果没有弹出引导对话框
                if (!SimejiMultiProcessPreference.getBooleanPreference(app, "key_had_keyboard_guide_dialog_show", false)) {
                    // Backdating by 86400000 ms (24 hours) makes any elapsed-time check against
                    // this timestamp count a full day as already passed.
                    SimejiMultiProcessPreference.saveLongPreference(app, "key_keyboard_guide_dialog_time", System.currentTimeMillis() - 86400000L);
                }
                if (!SimejiMultiProcessPreference.getBooleanPreference(app, "key_had_container_guide_dialog_show", false)) {
                    SimejiMultiProcessPreference.saveLongPreference(app, "key_container_guide_dialog_time", System.currentTimeMillis() - 86400000L);
                }

                SimejiMultiProcessPreference.saveIntPreference(app, "key_prev_version_code_new", prevVersionCode);
                SimejiMultiProcessPreference.saveBooleanPreference(app, "key_first_pick_keyboard", false);

                // Marks the single entry with key subcandidate_mushroom_emoji and value 1 in the
                // red-point store.
                if (prevVersionCode < 49) {
                    JSONArray keyArray = new JSONArray();
                    try {
                        JSONObject data = new JSONObject();
                        data.put("key", "subcandidate_mushroom_emoji");
                        data.put("value", "1");
                        keyArray.put(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RedPointManager.getInstance().saveRedPointJson(app, keyArray);
                }

                reportInputMethodList();

                if (prevVersionCode <= 34) {
                    FileUtils.deleteFile(ExternalStrageUtil.getExternalFilesDir(app, "imoji"));
                }

                // Copies both values from the multi-process store into the PreferenceHelper store,
                // keeping the defaults true and 0 when nothing was saved.
                if (prevVersionCode < 96) {
                    //replacing existing KEY_KEYBOARD_CONTROL_AA_RED_POINT preferences from multi to single
                    boolean keyboardControlAliveFunctionisShowRedPoint = SimejiMultiProcessPreference
                            .getBooleanPreference(app, "key_keyboard_control_aa_red_point", true);
                    PreferenceHelper.saveBooleanPreference(app, "key_keyboard_control_aa_red_point",
                            keyboardControlAliveFunctionisShowRedPoint);
                    //replacing existing KEY_EMOJI_MENU_DIALOG_STATE preferences from multi to single
                    int menuDialogState = SimejiMultiProcessPreference.getIntPreference(app,
                            "key_emoji_menu_dialog_state", 0);
                    PreferenceHelper.saveIntPreference(app, "key_emoji_menu_dialog_state", menuDialogState);
                }

                if (prevVersionCode < 104) {
                    SimejiPreference.saveLongPreference(app, "key_cache_emoji_ranking_data_time", 0);
                }

                // The three listed theme ids are moved to white; any other stored theme id is left
                // as it is.
                if (prevVersionCode < 135) {
                    String theme = SimejiMultiProcessPreference.getStringPreference(app, "key_current_theme_id", "white");
                    if ("blue".equals(theme)) {
                        SimejiMultiProcessPreference.saveStringPreference(app, "key_current_theme_id", "white");
                    } else if ("technical".equals(theme)) {
                        SimejiMultiProcessPreference.saveStringPreference(app, "key_current_theme_id", "white");
                    } else if ("default".equals(theme)) {
                        SimejiMultiProcessPreference.saveStringPreference(app, "key_current_theme_id", "white");
                    }
                }

            }
            // Sent whenever prevVersionCode is below 173, which covers first installs as well as
            // upgrades.
            StatisticReporter.sendAppUpdate(app);
        }

        EmojiClickHandler.initSystemEmoji();

        // The remaining main-process setup runs asynchronously on the worker pool; this method
        // does not wait for it.
        WorkerThreadPool.getInstance().execute(new MainProcessInitTask(this));

        NumberSymbolAbTest.applyPolicy(app);

        ActivityLauncher.setInterceptor(new NoopLaunchInterceptor());
    }

    /**
     * Queued on the worker pool; initMainProcess calls it only on upgrades.
     */
    private void reportInputMethodList() {
        WorkerThreadPool.getInstance().execute(new InputMethodListReporter(this));
    }

    /**
     * Keeps five fields of the default flex byte-array pool params and replaces the thread count
     * with WorkerThreadPool.THREAD_NUM. The three 104857600 values are 100 * 1024 * 1024 bytes.
     */
    private void initFresco() {
        PoolConfig.Builder p = PoolConfig.newBuilder();
        PoolParams poolParams = DefaultFlexByteArrayPoolParams.get();
        p.setFlexByteArrayPoolParams(new PoolParams(poolParams.maxSizeSoftCap, poolParams.maxSizeHardCap, poolParams.bucketSizes, poolParams.minBucketSize, poolParams.maxBucketSize, WorkerThreadPool.THREAD_NUM));

        // Downloads go through NetworkUtils' OkHttp client, so initNetwork must have run. The disk
        // cache limit stays the same whatever the free disk space.
        Fresco.initialize(app, OkHttpImagePipelineConfigFactory.newBuilder(app,
                NetworkUtils.getOkHttpClient())
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(app)
                        .setBaseDirectoryPathSupplier(FrescoCacheDir.getSupplier())
                        .setMaxCacheSize(104857600L)
                        .setMaxCacheSizeOnLowDiskSpace(104857600L)
                        .setMaxCacheSizeOnVeryLowDiskSpace(104857600L)
                        .build()
                ).setPoolFactory(new PoolFactory(p.build())).build());
    }

    private void cleanStorageIfNecessary() {
        WorkerThreadPool.getInstance().execute(new StorageCleaner(this));
    }

    /**
     * Forwards the object to LeakWatcher.watch.
     */
    public static void watch(Object object) {
        LeakWatcher.watch(object);
    }

    /**
     * Synchronized so the tracker is created at most once across threads; it can still return null
     * if creation failed.
     */
    public synchronized Tracker getGaTracker() {
        if (mTracker == null) {
            initGaTracker();
        }
        return mTracker;
    }

    /**
     * The tracking id is read from the manifest meta-data key ga_tracking_id; on any exception
     * mTracker stays null, so the next getGaTracker call tries again.
     */
    private void initGaTracker() {
        if (mTracker == null) {
            try {
                mTracker = GoogleAnalytics.getInstance(app).newTracker(app.getPackageManager().getApplicationInfo(
                        app.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("ga_tracking_id"));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public User getUser() {
        return mUser;
    }

    /**
     * Returns true only when all three checks fail. Example: if getImeState returns 2, the guide
     * is not needed whatever the two preferences say.
     */
    public boolean needIMEGuide() {
        InputMethodManager imm = (InputMethodManager)
                app.getSystemService(Context.INPUT_METHOD_SERVICE);

        boolean hadOpenSettings = PreferenceHelper.getBooleanPreference(app, "key_had_keyboard_selected", false);
        boolean simejiIsCurrentIme = SimejiMultiProcessPreference.getBooleanPreference(app, "is_others_open", false);
        boolean simejiIsDefaultIme = InputMethodUtils.getImeState(app, imm) == 2;

        return !simejiIsDefaultIme && !hadOpenSettings && !simejiIsCurrentIme;
    }

    public void startIMEGuide(Context context, int entry) {
        Intent intent = new Intent(context, GuidingForUserActivity.class);
        intent.putExtra(EXTRA_ENTRY, entry);
        // The new-task flag lets this be started from a non-activity context such as the
        // Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The callback is registered before the stored message is read, and a non-empty message that
     * is already present is applied straight away through storeDataPipe.
     */
    private void initDataPipe(String proName) {
        DataPipeClient.register(proName, new DataPipeCallback(this, proName));
        //执行后再去取数据
        String mess = DataPipeClient.getMessage(proName);
        if (!TextUtils.isEmpty(mess)) {
            storeDataPipe(mess);
        }

    }

    /**
     * A body that is not valid JSON is logged and nothing is saved. A missing section is passed to
     * its saver as an empty string. The four sections are saved in the order recommend, guide,
     * statistics, search.
     */
    static void storeDataPipe(String body) {
        if (TextUtils.isEmpty(body)) {
            LogUtils.debug(TAG + ";;" + "storeDataPipeMess body==null return");
        } else {
            LogUtils.debug(TAG + ";;" + "Data pipe, body = " + body);
            try {
                JSONObject jsonObject = new JSONObject(body);
                String recomend = jsonObject.optString("recommend", "");
                RecommendConfig.saveRemoteConfig(app, recomend);

                String guide = jsonObject.optString("guide", "");
                GuideConfig.parseGuideData(app, guide);

                String statistics = jsonObject.optString("statistics", "");
                SearchStatistics.saveStatisticsConfig(app, statistics);

                String search = jsonObject.optString("search", "");
                SearchStatistics.saveSearchConfig(app, search);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void reportStatistics(Context context) {
        AnalyticsManager.sendStatistics(context);
    }

    public static void reportShow(String keyType, String labelName) {
        AnalyticsManager.reportShow(keyType, labelName);
    }

    public static void reportOpenKeyboardRecommend(String labelname, int value) {
        AnalyticsManager.reportRecommend(labelname, value);
    }

    /**
     * The self-recommend dialog takes precedence. Otherwise the guide notification may be shown,
     * but the method still returns false, so callers learn only whether the dialog appeared.
     */
    public static boolean showKeyboardDialogForScreenOn(Context context) {
        boolean isShow = RecommendManager.getInstance(context).tryShowSelfRecommend();
        if (isShow) return true;

        boolean isShowNotify = RecommendNotifyManager.getInstance(context).shouldShowNotification();
        if (isShowNotify) {
            RecommendNotifyManager.getInstance(context).showGuideNotification();
        }
        return false;
    }

    /**
     * Forwards to RecommendManager, and the result is whether the back recommendation was shown.
     */
    public static boolean showKeyboardDialogForBack(Context context) {
        return RecommendManager.getInstance(context).tryShowBackRecommend();
    }

    public static boolean isKeyboardDialogShowing(Context context) {
        return RecommendManager.getInstance(context).getDialogShowing();
    }
}
