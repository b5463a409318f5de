/*
 * Stores statistic events on disk and uploads them in batches. Each event is built as JSON,
 * Base64-encoded and appended with a tab separator to the current file. A file that is full, or
 * due for upload, is moved into the "actions" directory under a timestamp prefix. trySend archives
 * the current file when the interval has passed or a send is forced, then hands sendAllFiles to
 * the configured executor, which posts each archived file and deletes it on success. The class
 * lock guards moves, appends and deletes, and the volatile sending flag keeps trySend from queuing
 * a second job while one is pending.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.util.CompressUtils;
import com.baidu.simeji.common.util.ErrorReporter;
import com.baidu.simeji.common.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionStatistic {

    // 每3小时发送一次
    private static final int DEFAULT_UPLOAD_DURATION = 3 * 60 * 60 * 1000;

    /**
     * Decodes a tab-separated file body into the upload array. Records without ignore_time are
     * copied with their own i, tm and v. Records with ignore_time are folded into one entry per
     * id, stamped with the parse time. Ids below 200000 get v set to a count: three records with
     * id 5 become one entry with v "3". Ids of 200000 and above count each distinct v: values "a",
     * "a", "b" become v {"a":2,"b":1}. Individual records come first in the array, then counted
     * ids, then per-value entries.
     */
    @NonNull
    static JSONArray parseActions(String content) {
        // This matches the "\t" written after each record by appendAction; String.split drops the
        // trailing empty piece left by the final tab.
        String[] lines = content.split("\t");

        // statistic id -> count
        SparseIntArray solidCount = new SparseIntArray();
        // statistic id -> {value: count}
        SparseArray<JSONObject> dynamicCount = new SparseArray<>();

        JSONArray zip = new JSONArray();
        for (String line : lines) {
            // Any failure on one line is caught below, so a corrupt record is dropped and the rest
            // of the file still counts.
            try {
                byte[] decode = Base64.decode(line, Base64.DEFAULT);
                String json = new String(decode, "UTF-8");
                if (TextUtils.isEmpty(json))
                    continue;

                JSONObject object = new JSONObject(json);
                if (object.optBoolean("ignore_time", false)) {
                    int i = object.optInt("i");
                    if (i >= 200000) {
                        JSONObject dynamicItem = dynamicCount.get(i);
                        if (dynamicItem == null) {
                            dynamicItem = new JSONObject();
                            dynamicCount.put(i, dynamicItem);
                        }
                        String v = object.optString("v");
                        // optInt defaults to 0, so a value seen for the first time stores 1.
                        dynamicItem.put(v, dynamicItem.optInt(v, 0) + 1);
                    } else {
                        // SparseIntArray.get returns 0 for a missing id, so the first occurrence
                        // stores 1.
                        solidCount.put(i, solidCount.get(i) + 1);
                    }
                } else {
                    JSONObject addObject = new JSONObject();
                    addObject.put("i", object.optInt("i"));
                    addObject.put("tm", object.optLong("tm"));
                    addObject.put("v", object.optString("v"));
                    zip.put(addObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // solid count
        int size = solidCount.size();
        for (int i = 0; i < size; i++) {
            try {
                JSONObject object = new JSONObject();
                object.put("i", solidCount.keyAt(i));
                // Aggregated entries carry the time of parsing, not the times of the original
                // events.
                object.put("tm", System.currentTimeMillis());
                object.put("v", String.valueOf(solidCount.valueAt(i)));
                zip.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // dynamic count
        int size1 = dynamicCount.size();
        for (int i = 0; i < size1; i++) {
            try {
                JSONObject object = new JSONObject();
                object.put("i", dynamicCount.keyAt(i));
                object.put("tm", System.currentTimeMillis());
                // v holds the value-to-count object as a JSON string, not as a nested object.
                object.put("v", dynamicCount.valueAt(i).toString());
                zip.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return zip;
    }

    /**
     * A null result from buildActionJson is dropped inside appendAction, so nothing is written.
     */
    public static void addAction(Context context, int statisticId, String extra, boolean ignoreTime) {
        JSONObject json = buildActionJson(statisticId, extra, ignoreTime);
        appendAction(context, json);
    }

    /**
     * Returns null if any put throws, so callers must handle null. A null extra removes the "v"
     * key, since JSONObject.put with a null value removes the mapping; parseActions then reads v
     * as "".
     */
    @Nullable
    public static JSONObject buildActionJson(int statisticId, String extra, boolean ignoreTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("tm", System.currentTimeMillis());
            json.put("i", statisticId);
            json.put("ignore_time", ignoreTime);
            json.put("v", extra);
        } catch (JSONException e) {
            json = null;
        }
        return json;
    }

    /**
     * Moves every file in the app files directory whose name contains "das_action_file.data", but
     * does not end with the current name, into the actions directory. Files left under another
     * version suffix are then uploaded with that suffix as their version.
     */
    public static void archiveOldFiles(Context context) {
        synchronized (ActionStatistic.class) {
            // getFileStreamPath resolves inside the app files directory, so its parent is that
            // directory.
            File baseFile = context.getFileStreamPath("das_action_file.data__2.0.2.2");
            File dir = baseFile.getParentFile();
            if (dir == null || !dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles();

            for (File file : files) {
                if (file.getName() == null || file.getName().endsWith("das_action_file.data__2.0.2.2")) {
                    continue;
                }
                // The actions directory and unrelated files fail this check and stay in place.
                if (!file.getName().contains("das_action_file.data"))
                    continue;

                archiveFile(context, file);
            }
        }
    }

    /**
     * Runs in order: drop a null record, wipe an oversized archive directory, archive a full
     * current file, then append. Base64 output never contains a tab, so the tab separator stays
     * unambiguous.
     */
    private static void appendAction(Context context, JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        // getBytes uses the platform default charset, which on Android is UTF-8, matching the
        // UTF-8 decode in parseActions.
        String content = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);

        File currentFile = context.getFileStreamPath("das_action_file.data__2.0.2.2");
        File directory = context.getFileStreamPath("actions");

        // 目录总大小超出10M，清空目录
        if (FileUtils.getFileSize(directory.getAbsolutePath()) > 10 * 1024 * 1024) {
            // Past 10 * 1024 * 1024 = 10,485,760 bytes, every archived file not yet sent is
            // deleted.
            synchronized (ActionStatistic.class) {
                FileUtils.deleteFile(directory);
            }
        }

        // 单个文件存储大小达到20KB，进行文件归档
        if (FileUtils.getFileSize(currentFile.getAbsolutePath()) >= 20 * 1024) {
            if (StatisticManager.CONFIG.debugMode) {
                Log.d("Statistic", "more than limit");
            }
            // At 20 * 1024 = 20,480 bytes or more, the current file is archived first, so the new
            // record starts a fresh file.
            archiveFile(context, currentFile);
        }

        synchronized (ActionStatistic.class) {
            // The tab written after each record is the separator parseActions splits on.
            FileUtils.appendToFile(currentFile.getAbsolutePath(), content + "\t");
        }
    }

    private static void archiveFile(Context context, File currentFile) {
        String path = context.getFilesDir() + File.separator +
                "actions" + File.separator +
                System.currentTimeMillis() +
                currentFile.getName();
        synchronized (ActionStatistic.class) {
            FileUtils.moveFile(currentFile.getAbsolutePath(), path);
            FileUtils.deleteFile(currentFile);
        }
    }

    /**
     * Expects a JSON array of already-built records. A parse error skips the whole batch, and
     * other failures are also reported with the raw input. trySend runs either way.
     */
    public static void appendBatchData(Context context, String extra) {

        try {
            JSONArray jsonArray = new JSONArray(extra);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // Entries that are not objects come back null and are skipped by appendAction.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                appendAction(context, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report("ActionStatistic appendBatchData extra=" + extra);
        }
        trySend(context, false);
    }

    /**
     * Set by trySend before queuing ActionSendTask and cleared in that task's finally block on the
     * executor thread; volatile so the cleared value is seen across threads.
     */
    static volatile boolean sending = false;

    /**
     * Synchronized on the class, so the check and set of sending happen as one step. Without
     * forcing, the current file stays put, and only files already in actions are sent.
     */
    public static synchronized void trySend(Context context, boolean forceSend) {

        if (sending)
            return;

        StatisticConfig config = StatisticManager.CONFIG;

        if (!forceSend) {
            // 检查是否满足检查时间条件
            long last = StatisticManager.getLastUploadTime(context);
            // Elapsed time must exceed 60,000 ms in debug mode or 10,800,000 ms (three hours)
            // otherwise. A stored time of 0, meaning never saved, always passes.
            forceSend = (System.currentTimeMillis() - last) > (config.debugMode ? 60000 : DEFAULT_UPLOAD_DURATION);
        }

        if (forceSend) {
            if (config.debugMode) {
                Log.d("Statistic", "forceSend");
            }
            File currentFile = context.getFileStreamPath("das_action_file.data__2.0.2.2");
            // Moving the current file into actions is what makes its records visible to
            // sendAllFiles.
            archiveFile(context, currentFile);
        }

        sending = true;
        // The job is queued even when nothing was archived, so files left by earlier failed
        // uploads are retried.
        config.executor.execute(new ActionSendTask(context));
    }

    /**
     * Sends archived files one by one on the executor thread. A missing or empty directory returns
     * quietly, and a plain file named "actions" is deleted.
     */
    static void sendAllFiles(Context context) {
        StatisticConfig config = StatisticManager.CONFIG;

        File dir = context.getFileStreamPath("actions");
        if (dir == null || !dir.exists()) {
            if (config.debugMode) {
                Log.d("Statistic", "not Exist:" + dir);
            }
            return;
        }

        if (!dir.isDirectory()) {
            Log.d("Statistic", "not Dir:" + dir);
            FileUtils.deleteFile(dir);
            return;
        }

        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            if (config.debugMode) {
                Log.d("Statistic", "no file:" + dir);
            }
            return;
        }

        // A file whose upload fails stays in place and is retried on a later call.
        for (File file : files) {
            ActionStatistic.sendFile(context, file);
        }
    }

    static void sendFile(Context context, File file) {

        if (file == null || !file.exists())
            return;

        String fileContent = FileUtils.readString(file.getAbsolutePath());
        // 直接清理空数据
        String name = file.getName();
        String version = null;
        if (name != null) {
            String[] split = name.split("das_action_file.data__");
            if (split.length == 2)
                version = split[1];
        }
        if (TextUtils.isEmpty(fileContent) || version == null) {
            synchronized (ActionStatistic.class) {
                FileUtils.deleteFile(file);
            }
            return;
        }

        StatisticConfig config = StatisticManager.CONFIG;

        JSONArray zipped = ActionStatistic.parseActions(fileContent);
        JSONObject post = new JSONObject();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The time field is formatted in Asia/Shanghai, independent of the device's zone, with
        // US-locale digits.
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String time = dateFormat.format(new Date());
        try {
            post.put("time", time);
            post.put("uuid", config.uuid);
            post.put("production", config.environment);
            post.put("packet", config.packet);
            post.put("version", version);
            post.put("channel", config.channel);
            post.put("action", zipped);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null compression result ends the call but keeps the file for the next attempt.
        byte[] compress = CompressUtils.compress(post.toString());
        if (compress == null)
            return;

        // Only on success is the file deleted and the last upload time refreshed, which also
        // delays trySend's next timed archive.
        boolean success = NetworkUtils.postGzip(config.uploadUrl, compress);
        if (success) {
            if (config.debugMode) {
                Log.d("Statistic", "send file success:" + file);
            }

            // 删除文件 更新时间
            synchronized (ActionStatistic.class) {
                FileUtils.deleteFile(file);
                StatisticManager.saveLastUploadTime(context, System.currentTimeMillis());
            }
        } else {
            if (config.debugMode) {
                Log.d("Statistic", "send file failed:" + file);
            }
        }
    }
}
