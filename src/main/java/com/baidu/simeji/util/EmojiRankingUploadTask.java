/*
 * Sends emoji ranking entries to a ranking server as GET requests on an AsyncTask. Each URL that
 * fails is kept in a shared preference so that retryFailedUploads can send it again later. The
 * result shows a toast and records a statistic. guid and tag are placed into every URL, so they
 * must be set before execute.
 */
package com.baidu.simeji.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.data.impl.fetchers.ServerJsonConverter;
import com.baidu.simeji.common.data.impl.fetchers.StringFetcher;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.simejikeyboard.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EmojiRankingUploadTask extends AsyncTask<RankingEntry, Void, Boolean> {
    /**
     * Taken from the application object when the task is created, so the toast and preferences use
     * the app context.
     */
    private Context context = IMEManager.app;
    public String guid;
    private String tag;

    /**
     * 执行网络连接，在子线程中运行
     */
    @Override
    protected Boolean doInBackground(RankingEntry... params) {
        // Runs off the UI thread; the Boolean it returns is passed to onPostExecute.
        return uploadItems(params);
    }

    /**
     * 最后将服务器返回的结果在UI线程中显示
     */
    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the UI thread, which the toast in onUploadResult needs.
        onUploadResult(result);
    }

    protected Boolean uploadItems(RankingEntry... items) {
        String url = "";
        boolean success = false;
        int successCount = 0;
        for (RankingEntry item : items) {
            try {
                // Only title and emoji are URL-encoded; guid and tag are inserted as they are.
                url = String.format("https://ranking.example/ranking/emojiGame/addEmoji?guid=%s&tag=%s&title=%s&emoji=%s&app_version=%d&system_version=%d&device=android"
                        , guid, tag, URLEncoder.encode(item.title, "UTF-8"), URLEncoder.encode(item.emoji, "UTF-8"),
                        173, Build.VERSION.SDK_INT);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // URLEncoder turns spaces into '+', so any spaces left here come from guid or tag and
            // become %20.
            url = url.replace(" ", "%20");

            success = false;
            try {
                // Any non-empty response counts as success; its content is not checked.
                String result = (String) new ServerJsonConverter(new StringFetcher(url)).fetch();
                if (!TextUtils.isEmpty(result)) {
                    success = true;
                    successCount++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!success) {
                // Failed URLs are stored as one '|'-joined string; failing "a" and then "b" stores
                // "a|b".
                String uploadFailedUrls = SimejiMultiProcessPreference.getStringPreference(context, "key_ranking_custom_upload_failed", "");
                if (TextUtils.isEmpty(uploadFailedUrls)) {
                    uploadFailedUrls = url;
                } else if (!uploadFailedUrls.contains(url)) {
                    uploadFailedUrls += "|" + url;
                }
                SimejiMultiProcessPreference.saveStringPreference(context, "key_ranking_custom_upload_failed", uploadFailedUrls);
            }
        }
        // True if at least one entry got a response, so a batch with some failures still reports
        // success.
        return successCount == 0 ? Boolean.valueOf(false) : Boolean.valueOf(true);
    }

    //重试之前失败的上传
    public static void retryFailedUploads() {
        // Fetches each stored URL on the calling thread, so it should not run on the UI thread.
        String uploadFailedUrls = SimejiMultiProcessPreference.getStringPreference(IMEManager.app,
                "key_ranking_custom_upload_failed", "");
        if (!TextUtils.isEmpty(uploadFailedUrls)) {
            String[] uploadFailedUrlArray = uploadFailedUrls.split("\\|");
            // The list is rebuilt with only the URLs that fail again, so successful ones drop out
            // when it is saved.
            uploadFailedUrls = "";
            for (int i = 0; i < uploadFailedUrlArray.length; i++) {
                boolean success = false;
                try {
                    String result = (String) new ServerJsonConverter(new StringFetcher(uploadFailedUrlArray[i])).fetch();
                    if (!TextUtils.isEmpty(result)) {
                        success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!success) {
                    if (TextUtils.isEmpty(uploadFailedUrls)) {
                        uploadFailedUrls = uploadFailedUrlArray[i];
                    } else if (!uploadFailedUrls.contains(uploadFailedUrlArray[i])) {
                        uploadFailedUrls += "|" + uploadFailedUrlArray[i];
                    }
                }
            }
            SimejiMultiProcessPreference.saveStringPreference(IMEManager.app, "key_ranking_custom_upload_failed", uploadFailedUrls);
        }
    }

    /**
     * A successful result records statistic 100048. A failed result records 100049 and tells the
     * user with a short toast.
     */
    protected void onUploadResult(Boolean result) {
        if (result) {
            StatisticReporter.recordStatistic(100048);
        } else {
            StatisticReporter.recordStatistic(100049);
            Toast.makeText(context, R.string.mina_toast_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
