/*
 * Builds the AA list request URL and the path of the downloaded data file. buildListUrl adds the
 * SDK level, a timestamp and, when present, the saved md5 to fixed query fields. getDataFilePath
 * points to data.dat in the Aa folder of the app's external files directory.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.simeji.common.util.ExternalStrageUtil;

import java.io.File;

class AaUrls
{
    private static final String DOWNLOAD_URL = "https://aa-data.example/ranking/wordRankingI18n/aaUpdateList";

    public static String buildListUrl(String md5)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(DOWNLOAD_URL).append("?aa=1");
        sb.append("&app_version=").append(173);
        sb.append("&system_version=").append(Build.VERSION.SDK_INT);
        sb.append("&device=android");
        sb.append("&category=top");
        // The current time makes each request URL unique.
        sb.append("&tm=").append(System.currentTimeMillis());
        if (!TextUtils.isEmpty(md5))
        {
            sb.append("&umd5=").append(md5);
        }

        return sb.toString();
    }

    public static String getDataFilePath(Context context)
    {
        File dir = ExternalStrageUtil.getExternalFilesDir(context, "Aa");
        String mpath = dir.getAbsolutePath() + "/data.dat";
        return mpath;
    }
    public static String getDataDirPath(Context context)
    {
        // Spells out the same Aa/data.dat location by hand, from the external storage root and the
        // package name.
        return Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files/" + getRelativePath();
    }

    private static String getRelativePath()
    {
        return  "Aa/data.dat";
    }
}
