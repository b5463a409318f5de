/*
 * Manages downloadable dictionaries around a per-language list parsed from a JSON file under
 * files/dict. The list is refreshed from a server reply keyed by the stored list md5, and a
 * main.mp3 download is queued whenever the server md5 differs from the saved one or the file is
 * missing. All callers share the static state: the parsed list in dictsBean, the switch value and
 * its check time. updateDictList clears dictsBean so that the next findDictEntity reparses the
 * file. Downloads go through findDictEntity, DictDownloadData and NetworkUtils, and completion
 * ends in onDownloadFinished, which stores the md5 so the same file is not fetched again.
 */
package com.baidu.simeji.dictionary.download;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.data.impl.fetchers.StringFetcher;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.util.ErrorReporter;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.dictionary.DictFetchTask;
import com.baidu.simeji.dictionary.bean.DictionaryBean;
import com.baidu.simeji.input.action.DictActions;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.UserIdRangeUtils;
import com.google.gson.Gson;

import bolts.Task;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DictionaryManager2 {
    /**
     * -1 makes the next refreshOwnDictSwitch read the preference, because any current time differs
     * from it by more than two minutes.
     */
    private static long lastCheckTime = -1;
    /**
     * Last value read from own_dictionary_switch. Starting at "0" means a first read of "1" counts
     * as switching on and sends a refresh broadcast.
     */
    private static String ownDictSwitch = "0";
    /**
     * Null means the list is not loaded yet or was invalidated by updateDictList; ensureLoaded
     * then parses the file again.
     */
    private static DictionaryBean dictsBean = null;
    public static boolean ownDictionaryEnabled = true;
    private static boolean dictLoading = false;
    private static Map<String, Boolean> md5Map = new HashMap<>();
    /**
     * Set only in the static block; when true, refreshIfNeeded never rereads the switch
     * preference.
     */
    private static boolean upgradedFromOld = false;

    static {
        // Runs on class load. If the stored install version code exceeds 79, the switch is decided
        // once from the user-id range and written as "1" or "0". A missing value reads as 0 and
        // leaves the flag false.
        if (SimejiMultiProcessPreference.getIntPreference(IMEManager.app,
                "key_install_version_code", 0) > 79) {
            upgradedFromOld = true;
            ownDictionaryEnabled = UserIdRangeUtils.isUserIdInRange();
            SimejiMultiProcessPreference.saveStringPreference(
                    IMEManager.app.getApplicationContext(), "own_dictionary_switch",
                    ownDictionaryEnabled ? "1" : "0");
        }
    }

    /**
     * Locale.US.toString() is "en_US" and the match ignores case, so "EN_us" counts; null gives
     * false.
     */
    public static boolean isUsLocale(String language) {
        return language != null && language.equalsIgnoreCase(Locale.US.toString());
    }

    private static boolean isDictReady(String language, String langPrefix) {
        return true;
    }

    public static boolean isEnabledFor(String langPrefix) {
        return false;
    }

    /**
     * Rereads the preference at most once per 120000 ms. Math.abs also forces a reread if the
     * clock moved back by more than that. Only a change from "0" to "1" sends the local
     * ACTION_REFRESH_DICT broadcast; a change to "0" sends nothing.
     */
    private static void refreshOwnDictSwitch() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastCheckTime) > 120000) {
            String oldSwitch = ownDictSwitch;
            ownDictSwitch = SimejiMultiProcessPreference.getStringPreference(
                    IMEManager.app.getApplicationContext(), "own_dictionary_switch", "0");
            lastCheckTime = now;
            if (oldSwitch.equals("0") && ownDictSwitch.equals("1")) {
                Intent intent = new Intent(DictIntentActions.ACTION_REFRESH_DICT);
                LocalBroadcastManager.getInstance(IMEManager.app).sendBroadcast(intent);
            }
        }
    }

    /**
     * Makes the next refreshIfNeeded read the preference at once, ignoring the two-minute window.
     */
    public static void resetSwitchCheckTime() {
        lastCheckTime = -1;
    }

    public static void refreshIfNeeded() {
        if (!upgradedFromOld) {
            refreshOwnDictSwitch();
        }
    }

    public static String getDictProvider() {
        return isEnabledFor(getCurrentLangCode()) ? "simeji" : "google";
    }

    /**
     * Checks <filesDir>/dict/<langPrefix>/<fileName> with the prefix as given, whereas the
     * download paths built in enqueueDownload lowercase it.
     */
    private static boolean hasDictFile(String langPrefix, String fileName) {
        StringBuilder basePath = new StringBuilder();
        basePath.append(IMEManager.app.getFilesDir().getAbsolutePath());
        basePath.append("/dict/");
        basePath.append(langPrefix);
        basePath.append(File.separator);
        basePath.append(fileName);
        File mainDicFile = new File(basePath.toString());
        return mainDicFile.exists();
    }

    public static boolean hasMainFile(String langPrefix) {
        return hasDictFile(langPrefix, "main.mp3");
    }

    public static boolean hasSysDict(String langPrefix) {
        return hasDictFile(langPrefix, "sys.dic");
    }

    /**
     * If parsing throws (parseDictionaryBean rethrows JSON errors), the bundled asset is copied
     * over the list file and parsed again. A second failure propagates to the caller.
     */
    private static void loadDictsBean() {
        try {
            dictsBean = parseDictionaryBean(getDictsDataPath());
        } catch (Exception e) {
            if (!migrateDictsData()) {
                migrateDictsData();
            }
            dictsBean = parseDictionaryBean(getDictsDataPath());
        }
    }

    /**
     * Returns null when the file text is null or empty, which findDictEntity treats as having no
     * list. A JSON error is reported and rethrown as RuntimeException.
     */
    private static DictionaryBean parseDictionaryBean(String path) {
        String dictsData = readDictsFile(path);
        Gson gson = new Gson();
        DictionaryBean bean = null;

        try {
            if (!TextUtils.isEmpty(dictsData)) {
                bean = gson.fromJson(dictsData, DictionaryBean.class);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            throw new RuntimeException(e);
        }

        return bean;
    }

    private static String readDictsFile(String path) {
        // Until the server's list is written, the bundled list stands in for it.
        if (!new File(path).exists()) {
            migrateDictsData();
        }
        return FileUtils.readString(path);
    }

    /**
     * Any exception is swallowed and turned into false, so updateDictList stops before storing the
     * new list md5.
     */
    private static boolean writeDictsFile(String path, String content) {
        try {
            return FileUtils.writeString(path, content);
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Lazy load: parses only while the cache is null, so repeated lookups reuse one parsed list
     * until updateDictList clears it.
     */
    private static void ensureLoaded() {
        if (dictsBean == null) {
            loadDictsBean();
        }
    }

    public static void savePreference(String key, String value) {
        SimejiMultiProcessPreference.saveStringPreference(IMEManager.app.getApplicationContext(),
                key, value);
    }

    /**
     * The stored list md5 goes into the query. A reply is accepted only with errno 0 and a
     * non-empty list. Any Throwable is printed and swallowed, so a failed update leaves the old
     * file and cached list in place.
     */
    public static void updateDictList() {
        try {
            String md5 = getDictsMd5();
            StringBuilder urlRes = new StringBuilder();
            urlRes.append("https://api.example/smallapp/dictDispatch/androidI18n/ownDictV2");
            urlRes.append("?app_version=");
            urlRes.append(173);
            urlRes.append("&system_version=");
            urlRes.append(Build.VERSION.SDK_INT);
            urlRes.append("&device=");
            urlRes.append("android");
            urlRes.append("&md5=");
            urlRes.append(md5);
            DictFetchTask netDictTask = new DictFetchTask(new StringFetcher(urlRes.toString()));
            String mainfestString = (String) netDictTask.fetch();
            if (TextUtils.isEmpty(mainfestString)) {
                return;
            }
            Gson gson = new Gson();
            DictionaryBean tempBean = gson.fromJson(mainfestString, DictionaryBean.class);
            // An error code or an empty list leaves the current file and stored md5 untouched.
            if (tempBean.getErrno() != 0 || tempBean.getData().getList() == null
                    || tempBean.getData().getList().size() == 0) {
                return;
            }
            // The raw reply is written as the list file, then the new list md5 is stored.
            if (!writeDictsFile(getDictsDataPath(), mainfestString)) {
                return;
            }
            savePreference("dicts_data_new", tempBean.getData().getMd5());
            // Clearing the cache makes the next findDictEntity parse the file just written, so
            // downloads queued afterwards use the new entries.
            dictsBean = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing off Wi-Fi. It walks the enabled subtypes from last to first and queues a
     * non-forced download for each; enqueueDownloadForced then skips any whose saved md5 matches
     * and whose file exists.
     */
    public static void downloadWifiDicts() {
        if (!NetworkUtils.isWifi(IMEManager.app.getApplicationContext())) {
            return;
        }

        List<DictEntry> dictList = LanguageManager.getEnabledSubtypes();
        for (int i = dictList.size() - 1; i >= 0; i--) {
            String locale = dictList.get(i).getLocale();
            String langPrefix = getLangPrefix(dictList.get(i).getLocale());
            DictionaryManager2.downloadDict(locale, langPrefix);
        }
    }

    private static String getDictsDataPath() {
        return IMEManager.app.getApplicationContext().getFilesDir() + "/dict/dictsData";
    }

    /**
     * Chains three steps. A background task yields true, a UI-thread BroadcastContinuation sends
     * the local ACTION_REFRESH_DICT broadcast, and a background DictRefreshContinuation then
     * starts runDictSync. Bolts continueWith runs each step even if the one before it failed.
     */
    public static void startDictUpdate(boolean force) {
        Task.callInBackground(new TrueCallable())
                .continueWith(new BroadcastContinuation(), Task.UI_THREAD_EXECUTOR)
                .continueWith(new DictRefreshContinuation(), Task.BACKGROUND_EXECUTOR
        );
    }

    /**
     * Fire and forget: the returned task is not kept, so failures inside SyncDictCallable are not
     * seen by the caller.
     */
    public static void runDictSync() {
        Task.callInBackground(new SyncDictCallable());
    }

    /**
     * Copies the bundled asset dict/dictsData to <filesDir>/dict/dictsData and returns
     * FileUtils.copyAsset's result.
     */
    private static boolean migrateDictsData() {
        File filesDir = IMEManager.app.getApplicationContext().getFilesDir();
        final File targetDir = new File(filesDir + "/dict/");
        final String targetFolderPath = targetDir.getAbsolutePath();
        return FileUtils.copyAsset(IMEManager.app.getApplicationContext(), "dict/dictsData",
                targetFolderPath + File.separator + "dictsData");
    }

    // Saves the default md5s of the English main dictionary and of the dictionary list.
    public static void saveDefaultMd5s() {
        SimejiMultiProcessPreference.saveStringPreference(
                IMEManager.app.getApplicationContext(),
                "google_dic_md5_en",
                "23aad60ed5602419b4a66b3aadf84247");
        SimejiMultiProcessPreference.saveStringPreference(
                IMEManager.app.getApplicationContext(),
                "dicts_data_new",
                "4416c2555d3d1646f15ee54cb5628280");
    }

    /**
     * Returns the text before the first underscore, for example "en_US" gives "en". A string
     * without '_' comes back whole, and null throws.
     */
    public static String getLangPrefix(String locale) {
        return locale.split("_")[0];
    }

    /**
     * Lookup order is an exact case-insensitive match on locale (for example "pt_BR"), then an
     * entry whose language equals the prefix ("pt"), then the default entity. If no list is
     * loaded, the default entity is returned without lowercasing.
     */
    public static DictionaryBean.DataEntity.ListEntity findDictEntity(String locale, String langPrefix) {
        ensureLoaded();

        DictionaryBean.DataEntity.ListEntity listEntity =
                DictionaryBean.DataEntity.ListEntity.getDefaultListEntity();
        String[] dictArr = new String[] { "", ""};

        if (dictsBean != null) {
            List<DictionaryBean.DataEntity.ListEntity> list = dictsBean.getData().getList();
            DictionaryBean.DataEntity.ListEntity fullMatch = null;
            for (int i = 0; i < list.size(); i++) {
                DictionaryBean.DataEntity.ListEntity le = list.get(i);
                if (le.getLanguage().equalsIgnoreCase(locale)) {
                    fullMatch = le;
                    listEntity = fullMatch;
                    break;
                }
            }
            // Prefix fallback: the first entry matching langPrefix wins and is returned right
            // away, with its language lowercased.
            if (fullMatch == null) {
                for (int i = 0; i < list.size(); i++) {
                    DictionaryBean.DataEntity.ListEntity le = list.get(i);
                    if (le.getLanguage().equalsIgnoreCase(langPrefix)) {
                        listEntity = le;
                        listEntity.setLanguage(listEntity.getLanguage().toLowerCase());
                        return listEntity;
                    }
                }
            }

            // Lowercases the chosen entity in place, so a cached list entry is changed, and md5
            // keys and paths derived from it use the lowercase form.
            listEntity.setLanguage(listEntity.getLanguage().toLowerCase());
        }
        return listEntity;
    }

    /**
     * Preference key for a language's main-file md5; "en" gives the same key that saveDefaultMd5s
     * seeds.
     */
    public static String md5PrefKey(String langPrefix) {
        return "google_dic_md5_" + langPrefix;
    }

    /**
     * An unsaved key yields an empty string, which cannot equal the non-empty md5 that the enqueue
     * methods require, so a download is queued.
     */
    public static String getSavedMd5(String langPrefix) {
        String key = md5PrefKey(langPrefix);
        return SimejiMultiProcessPreference.getStringPreference(
                IMEManager.app.getApplicationContext(), key, "");
    }

    /**
     * The list md5 stored by updateDictList or saveDefaultMd5s, sent with the next list request.
     */
    public static String getDictsMd5() {
        return SimejiMultiProcessPreference.getStringPreference(
                IMEManager.app.getApplicationContext(), "dicts_data_new", "");
    }

    /**
     * Non-forced download that uses the shared downloadCallback, because the callback passed on is
     * null.
     */
    public static void downloadDict(String locale, String langPrefix) {
        startDownload(locale, langPrefix, null, false);
    }

    /**
     * Only the entity's main.mp3 is queued. The md5 key and folder come from the entity's language
     * rather than the passed prefix, so after a prefix fallback "pt_BR" lands under "pt".
     */
    public static void startDownload(String locale, String langPrefix,
            NetworkUtils.DownloadCallbackImpl callback, boolean force) {
        DictionaryBean.DataEntity.ListEntity dict = findDictEntity(locale, langPrefix);
        final String type = dict.getType();

        if (dict.getGoogle() != null) {
            queueDownloadIfNeeded(locale, dict.getLanguage(), dict.getGoogle().getUrl(),
                    md5PrefKey(dict.getLanguage()), "main.mp3", dict.getGoogle().getMd5(),
                    callback, force);
        }
        if (!force && !NetworkUtils.isWifi(IMEManager.app.getApplicationContext()) && hasSysDict(langPrefix)) {
        }
    }

    /**
     * Same lookup as startDownload, but the download goes through queueDownload, so no force flag
     * is set on the data.
     */
    public static void startDownloadWithCallback(String locale, String langPrefix,
            NetworkUtils.DownloadCallbackImpl callback) {
        DictionaryBean.DataEntity.ListEntity dict = findDictEntity(locale, langPrefix);

        if (dict.getGoogle() != null) {
            queueDownload(locale, dict.getLanguage(), dict.getGoogle().getUrl(),
                    md5PrefKey(dict.getLanguage()), "main.mp3", dict.getGoogle().getMd5(),
                    callback);
        }
    }

    /**
     * Gathers the saved md5 and main-file presence for the prefix, then enqueues with the fixed
     * notification type "2".
     */
    private static void queueDownload(String locale, String langPrefix, String url, String md5Key,
            String type, String md5, NetworkUtils.DownloadCallbackImpl callback) {
        final String savedMd5 = getSavedMd5(langPrefix);
        final boolean mainFileExists = hasMainFile(langPrefix);
        enqueueDownload(locale, langPrefix, url, md5Key, type, md5, savedMd5, mainFileExists,
                "2", callback);
    }

    /**
     * Skips when the server md5 is empty, or when it equals the saved md5 (ignoring case) and
     * main.mp3 exists. For example, saved "ab12" with server "AB12" and the file present queues
     * nothing; deleting the file queues it again. data.type gets notificationId, while the type
     * parameter is the file name appended to the path.
     */
    private static void enqueueDownload(String locale, String langPrefix, String url, String md5Key,
            String type, String md5, String savedMd5, boolean mainFileExists, String notificationId,
            NetworkUtils.DownloadCallbackImpl callback) {
        if (TextUtils.isEmpty(md5) || (savedMd5.equalsIgnoreCase(md5) && mainFileExists)) {
            return;
        }
        DictDownloadData data = new DictDownloadData();
        data.locale = locale;
        data.lang = langPrefix;
        data.url = url;
        data.md5Key = md5Key;
        data.type = notificationId;
        data.path = IMEManager.app.getApplicationContext().getFilesDir().getAbsolutePath()
                + "/dict/" + langPrefix.toLowerCase()
                + File.separator + type;
        data.callback = callback;
        data.md5 = md5;
        DictionaryManager2.startDownloadTask(data);
    }

    /**
     * Same as queueDownload, except nw is passed on as the force flag.
     */
    private static void queueDownloadIfNeeded(String locale, String langPrefix, String url,
            String md5Key, String type, String md5, NetworkUtils.DownloadCallbackImpl callback,
            boolean nw) {
        final String savedMd5 = getSavedMd5(langPrefix);
        final boolean mainFileExists = hasMainFile(langPrefix);
        enqueueDownloadForced(locale, langPrefix, url, md5Key, type, md5, savedMd5, mainFileExists,
                "2", callback, nw);
    }

    /**
     * Uses the same skip test as enqueueDownload, so force does not override a matching md5 and
     * present file; it only travels on in data.force to DownloadInfo.force.
     */
    private static void enqueueDownloadForced(String locale, String langPrefix, String url,
            String md5Key, String type, String md5, String savedMd5, boolean mainFileExists,
            String notificationId, NetworkUtils.DownloadCallbackImpl callback, boolean force) {
        if (TextUtils.isEmpty(md5) || (savedMd5.equalsIgnoreCase(md5) && mainFileExists)) {
            return;
        }
        DictDownloadData data = new DictDownloadData();
        data.locale = locale;
        data.lang = langPrefix;
        data.url = url;
        data.md5Key = md5Key;
        data.type = notificationId;
        data.path = IMEManager.app.getApplicationContext().getFilesDir().getAbsolutePath()
                + "/dict/" + langPrefix.toLowerCase()
                + File.separator + type;
        data.callback = callback;
        data.md5 = md5;
        data.force = force;
        DictionaryManager2.startDownloadTask(data);
    }

    /**
     * Shared default callback; it is the route by which finished downloads without their own
     * callback reach onDownloadFinished.
     */
    public static NetworkUtils.DownloadCallbackImpl downloadCallback = new DictDownloadCallback();

    /**
     * Uses the caller's callback when one is given, otherwise the shared one. The DownloadInfo
     * carries the DictDownloadData back to that callback, and checkMd5 plus the expected md5 are
     * set on it.
     */
    private static void startDownloadTask(DictDownloadData data) {
        NetworkUtils.DownloadInfo info;
        if (data.callback != null) {
            info = new NetworkUtils.DownloadInfo(null, data.callback);
        } else {
            info = new NetworkUtils.DownloadInfo(null, downloadCallback);
        }
        info.data = data;
        info.link = data.url;
        info.path = data.path;
        info.priority = true;
        info.checkMd5 = true;
        info.md5 = data.md5;
        info.local = data.locale;
        info.force = data.force;
        NetworkUtils.asyncDownload(info);
    }

    /**
     * Cancels the main-file download that startDownload queued for the locale; the task is named
     * by the same entity url and path.
     */
    public static void cancelDownload(String locale, String langPrefix,
            NetworkUtils.DownloadCallbackImpl callback) {
        DictionaryBean.DataEntity.ListEntity dict = findDictEntity(locale, langPrefix);
        if (dict.getGoogle() == null) {
            return;
        }
        DictDownloadData data = new DictDownloadData();
        data.locale = locale;
        data.lang = dict.getLanguage();
        data.url = dict.getGoogle().getUrl();
        data.md5Key = md5PrefKey(dict.getLanguage());
        data.type = "2";
        // Built the same way as in enqueueDownload (lowercased language, main.mp3), so that url
        // and path name the task startDownload queued.
        data.path = IMEManager.app.getApplicationContext().getFilesDir().getAbsolutePath()
                + "/dict/" + dict.getLanguage().toLowerCase()
                + File.separator + "main.mp3";
        data.callback = callback;
        data.md5 = dict.getGoogle().getMd5();
        cancelDownloadTask(data);
    }

    /**
     * Fills the same fields as startDownloadTask apart from force, then asks NetworkUtils to
     * cancel the matching download.
     */
    private static void cancelDownloadTask(DictDownloadData data) {
        NetworkUtils.DownloadInfo info;
        if (data.callback != null) {
            info = new NetworkUtils.DownloadInfo(null, data.callback);
        } else {
            info = new NetworkUtils.DownloadInfo(null, downloadCallback);
        }
        info.data = data;
        info.link = data.url;
        info.path = data.path;
        info.priority = true;
        info.checkMd5 = true;
        info.md5 = data.md5;
        info.local = data.locale;
        NetworkUtils.cancelDownload(info);
    }

    /**
     * Ignores infos without DictDownloadData. The app-wide broadcast carries the language prefix
     * and data.type, which is the notification id "2".
     */
    public static void onDownloadFinished(NetworkUtils.DownloadInfo info) {
        if (info == null || info.data == null || !(info.data instanceof DictDownloadData)) {
            return;
        }
        DictDownloadData data = (DictDownloadData) info.data;
        String lang = getLangPrefix(data.lang);
        if (isDictReady(data.locale == null ? null : data.locale.toLowerCase(), lang)) {
            Intent intent = new Intent(DictActions.ACTION_DICT_DOWNLOADED);
            intent.putExtra("extra_lang", lang);
            intent.putExtra("extra_type", data.type);
            IMEManager.app.sendBroadcast(intent);
        }

        // Stored after the broadcast and outside its condition; with the md5 saved under md5Key,
        // later enqueue checks skip this file while it exists.
        savePreference(data.md5Key, data.md5);
    }

    public static Locale getCurrentLocale() {
        return LanguageManager.getInstance().getLocale();
    }

    /**
     * The current locale's prefix, for example en_US gives "en".
     */
    public static String getCurrentLangCode() {
        return getLangPrefix(getCurrentLocale().toString());
    }
}
