/*
 * Keeps red-point state per key in multi-process preferences and decides whether each point shows.
 * saveRedPointBean writes a value, an optional time range and an image path; shouldShowRedPoint
 * reads them, caches them in three maps, and needs a non-empty value, an existing image if one is
 * set, and the current time within the range. The save methods leave the maps untouched, so a key
 * that was already checked keeps its cached entries until clearRedPoint or clearCache. Some keys
 * depend on int counters instead, which initStickerTimer and increaseCounter advance.
 */
package com.baidu.simeji.common.redpoint;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.DateTimeUtils;
import com.baidu.simeji.util.LogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedPointManager {

    private static final RedPointManager instance = new RedPointManager();

    /**
     * Fallbacks used when a key has no stored value: "show" makes the point visible, and an empty
     * string keeps it hidden.
     */
    private static final Map<String, String> defaultValues = new HashMap<>();

    static {
        defaultValues.put("candidate_emoji", "show");
        defaultValues.put("candidate_theme", "");
        defaultValues.put("subcandidate_custom_theme_add", "show");
        defaultValues.put("key_emoji", "");
        defaultValues.put("candidate_mushroom", "");
        defaultValues.put("subcandidate_mushroom_emoji", "");
        defaultValues.put("subcandidate_mushroom_auto_punctuation", "");
    }

    private RedPointManager() {
    }

    public static RedPointManager getInstance() {
        return instance;
    }

    public void saveRedPointBean(Context context, RedPointBean redPointBean) {
        if (redPointBean != null) {
            List<RedPointBean.DataBean> list = redPointBean.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RedPointBean.DataBean dataBean = list.get(i);
                if (dataBean != null) {
                    String key = dataBean.getKey();
                    String value = dataBean.getValue();
                    String style = dataBean.getStyle();
                    String time = dataBean.getTime();
                    String container = dataBean.getContainer();
                    String path = null;
                    // A path is built only when both container and style are non-empty, as
                    // <external "red" dir>/<container>/red_point.png. It is kept only if it
                    // resolves inside that directory; a container such as "../x" is rejected, and
                    // the style preference is then cleared.
                    if (!TextUtils.isEmpty(container) && !TextUtils.isEmpty(style)) {
                        String base = String.valueOf(ExternalStrageUtil.getExternalFilesDir(IMEManager.app, "red"));
                        String candidate = base + "/" + container + "/red_point.png";
                        if (isInsideFolder(base, candidate)) {
                            path = candidate;
                        }
                    }
                    if (path != null) {
                        // The path is saved as soon as the download starts; while the file is
                        // absent, a check that uses this path hides the point.
                        SimejiMultiProcessPreference.saveStringPreference(context, "red_point_style" + key, path);
                        NetworkUtils.DownloadInfo info = new NetworkUtils.DownloadInfo();
                        info.link = style;
                        info.path = path;
                        NetworkUtils.asyncDownload(info);
                    } else {
                        SimejiMultiProcessPreference.saveStringPreference(context, "red_point_style" + key, null);
                    }
                    if (!TextUtils.isEmpty(time)) {
                        SimejiMultiProcessPreference.saveStringPreference(context, "red_point_time" + key, time);
                    } else {
                        SimejiMultiProcessPreference.saveStringPreference(context, "red_point_time" + key, null);
                    }
                    if (!TextUtils.isEmpty(key)) {
                        // A "Gallery" entry also sets the candidate_theme point to the same value.
                        SimejiMultiProcessPreference.saveStringPreference(context, "red_point_" + key, value);
                        if (key.equals("Gallery")) {
                            SimejiMultiProcessPreference.saveStringPreference(context, "red_point_candidate_theme", value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. Requiring the base plus a separator as the
     * prefix stops a sibling such as "red2" from matching "red", and the base itself does not
     * count. An IOException counts as outside.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // 优化json,忽略配置文件中字段名和数据结构导致的异常
    public void saveRedPointJson(Context context, JSONArray jsonArray) {
        // Only key and value are read. Non-object entries and empty keys are skipped, and a
        // missing value reads as "" through optString, which hides the point.
        if (jsonArray != null) {
            Gson gson = new Gson();
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    String key = jsonObject.optString("key");
                    String value = jsonObject.optString("value");
                    if (!TextUtils.isEmpty(key)) {
                        SimejiMultiProcessPreference.saveStringPreference(context, "red_point_" + key, value);
                        if (key.equals("Gallery")) {
                            SimejiMultiProcessPreference.saveStringPreference(context, "red_point_candidate_theme", value);
                        }
                    }
                }
            }
        }
    }

    public void clearRedPoint(Context context, String key) {
        if (key == null)
            return;

        // The visibility of this key comes from the key_theme_new counter, so that counter is
        // reset to 0 as well.
        if (key.equals("subcandidate_theme_add") && getInstance().shouldShowRedPoint(IMEManager.app, "subcandidate_theme_add")) {
            SimejiMultiProcessPreference.saveIntPreference(IMEManager.app, "key_theme_new", 0);
        }
        // An empty value makes the next check report the key as unavailable; removing the cache
        // entries below forces that check to reread preferences.
        SimejiMultiProcessPreference.saveStringPreference(context, "red_point_" + key, "");
        availableCache.remove(key);
        timeRanges.remove(key);
        styles.remove(key);
    }

    /**
     * 是否该展示此功能的小红点/红包
     *
     * @param context context
     * @param key     the related action or feature
     * @return true if should show and false vice versa
     */
    public boolean shouldShowRedPoint(Context context, String key) {
        if (key == null)
            return false;

        // The sticker point is forced on while either counter is positive; otherwise the stored
        // value decides.
        if (key.equals("candidate_sticker") && (isIntFlagSet("key_keyboard_sticker_new_suggest") || isIntFlagSet("key_sticker_download"))) {
            return true;
        }
        // This key ignores its stored value. Once the custom theme layout has been entered it
        // never shows; before that it follows the key_custom_theme_enter counter.
        if (key.equals("subcandidate_custom_theme_add")) {
            if (SimejiMultiProcessPreference.getBooleanPreference(IMEManager.app, "key_user_enter_custom_thme_layout", false)) {
                return false;
            } else {
                return isIntFlagSet("key_custom_theme_enter");
            }
        }

        if (key.equals("subcandidate_theme_add")) {
            return isIntFlagSet("key_theme_new");
        }

        // On a cache hit, only the availability comes from the cache; the image file and the time
        // range are checked again on every call.
        if (availableCache.containsKey(key)) {
            boolean validStyle = isValidStyle(key);
            boolean inTimeRange = isInTimeRange(context, key);
            return validStyle && inTimeRange && availableCache.get(key);
        }

        // Without a stored value, the defaultValues entry applies, so "candidate_emoji" starts
        // visible and unlisted keys start hidden.
        String value = SimejiMultiProcessPreference.getStringPreference(context, "red_point_" + key, getDefaultValue(key));
        String timeRange = SimejiMultiProcessPreference.getStringPreference(context, "red_point_time" + key, null);
        String style = SimejiMultiProcessPreference.getStringPreference(context, "red_point_style" + key, null);
        boolean isAvailable = !TextUtils.isEmpty(value);

        // This key is never cached and skips the time and style checks. On every call it requires
        // that the voice SDK switch has not been clicked, that there is a valid user and that the
        // candidate view is visible.
        if (key.equals("subcandidate_mushroom_auto_punctuation")) {
            boolean voiceSdkSwitchClicked = SimejiMultiProcessPreference.getBooleanPreference(IMEManager.app,
                    "key_voice_sdk_switch_clicked", false);
            if (voiceSdkSwitchClicked) return false;
            if (IMEManager.instance.getUser() == null) return false;
            if (!IMEManager.instance.getUser().isValid()) return false;

            if (null != InputViewController.getInstance().getCandidateView()) {
                if (InputViewController.getInstance().getCandidateView().isHidden())
                    return false;
            } else
                return false;


            return isAvailable;
        }

        // The range and style are cached only when non-empty; a key with no cached range or style
        // has no restriction from it.
        availableCache.put(key, isAvailable);
        if (!TextUtils.isEmpty(timeRange))
            timeRanges.put(key, timeRange);
        if (!TextUtils.isEmpty(style))
            styles.put(key, style);

        boolean validStyle = isValidStyle(key);
        boolean inTimeRange = isInTimeRange(context, key);
        return isAvailable && validStyle && inTimeRange;
    }

    /**
     * A missing preference reads as 0, so only a positive count sets the flag.
     */
    public boolean isIntFlagSet(String key) {
        int newCount = SimejiMultiProcessPreference.getIntPreference(IMEManager.app, key, 0);
        if (key.equals("key_theme_new"))
            LogUtils.debugTagged("hk-redpoint", "check as " + newCount);
        return newCount > 0;
    }

    // A stored time range has the form "start-end"; outside it no red point is shown.
    private boolean isInTimeRange(Context context, String key) {
        if (timeRanges.containsKey(key)) {
            String timeRange = timeRanges.get(key);
            if (!TextUtils.isEmpty(timeRange)) {
                // The first two dash-separated parts are the start and end, parsed with the
                // current language's locale; now must lie between them, inclusive.
                String[] times = timeRange.split("-");
                Locale locale = LanguageManager.getInstance().getLocale();
                long now = System.currentTimeMillis();
                long start = DateTimeUtils.parseDateTime(times[0], locale);
                long end = DateTimeUtils.parseDateTime(times[1], locale);
                if (now < start || now > end)
                    return false;
            }
        }
        return true;
    }

    private boolean isValidStyle(String key) {
        if (styles.containsKey(key)) {
            String style = styles.get(key);
            return !TextUtils.isEmpty(style) && FileUtils.fileExists(style);
        } else
            return true;
    }

    /**
     * Keys not in defaultValues get "", which leaves their point hidden.
     */
    private String getDefaultValue(String key) {
        return defaultValues.containsKey(key) ? defaultValues.get(key) : "";
    }

    /**
     * The next check of every key rereads preferences, which picks up any values saved since the
     * last check.
     */
    public void clearCache() {
        availableCache.clear();
        timeRanges.clear();
        styles.clear();
    }

    /**
     * availableCache holding a key is what marks that key as cached.
     */
    private Map<String, Boolean> availableCache = new HashMap<>();
    private Map<String, String> timeRanges = new HashMap<>();
    private Map<String, String> styles = new HashMap<>();

    public static void initStickerTimer() {
        // The stored long works as a state: 0 means never run, 1 means done, and any other value
        // is the first-run timestamp in milliseconds.
        final String key = "red_point_candidate_sticker_timer";
        final String HAS_RED_POINT = "show";
        final String NOT_RED_POINT = "no";
        Context app = IMEManager.app;
        long status = SimejiMultiProcessPreference.getLongPreference(app, key, 0L);
        if (status == 0L) {
            SimejiMultiProcessPreference.saveLongPreference(app, key, System.currentTimeMillis());
        } else if (status != 1 && (System.currentTimeMillis() - status > 2 * 60 * 60 * 1000)) { // 2 hours
            String stickerRedPoint = SimejiMultiProcessPreference.getStringPreference(app, "red_point_candidate_sticker", NOT_RED_POINT);
            if (stickerRedPoint.equals(NOT_RED_POINT)) {
                SimejiMultiProcessPreference.saveLongPreference(app, key, 1L);
                SimejiMultiProcessPreference.saveStringPreference(app, "red_point_candidate_sticker", HAS_RED_POINT);
            }
        }

        // Both sticker counters advance on every call; a counter starting at 1 drops to 0 on the
        // third call.
        increaseCounter(app, "key_keyboard_sticker_new_suggest", 3);
        increaseCounter(app, "key_sticker_download", 3);
    }

    /**
     * Only a positive counter changes: it counts up to until and then resets to 0, which clears
     * its flag. With until 3 the steps are 1 to 2, 2 to 3, 3 to 0, and 0 stays 0.
     */
    public static void increaseCounter(Context context, String key, int until) {
        int curValue = SimejiMultiProcessPreference.getIntPreference(context, key, 0);
        if (curValue > 0) {
            int newValue = 0;
            if (curValue < until)
                newValue = curValue + 1;

            SimejiMultiProcessPreference.saveIntPreference(context, key, newValue);
            if (key.equals("key_theme_new"))
                LogUtils.debugTagged("hk-redpoint", "increase as " + newValue);
        }
    }

    public void reportRedPointShown(Context context, String key) {
        // This is the same statistic id, 200197, that RedPointCandidateView records when it draws
        // a point.
        if (shouldShowRedPoint(context, key)) {
            // report
            StatisticReporter.recordStatisticWithDesc(200197, key);
        }
    }
}
