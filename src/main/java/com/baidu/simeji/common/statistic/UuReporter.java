/*
 * Builds and posts the user-upload record. sendUuExtra queues a UuSendTask on the configured
 * executor, and that task calls postUu. postUu collects config and device fields into a JSON
 * object, compresses it with CompressUtils and posts it with NetworkUtils.postGzip. Extra data
 * saved through StatisticManager is cleared only after a successful post, so resendLastUu can send
 * it again after a failure.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.util.CompressUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class UuReporter {

    /**
     * 发送上次的uu数据，上次的发送失败的话，重复发送
     */
    public static void resendLastUu(Context context) {
        String lastUuExtra = StatisticManager.getLastUuExtra(context);
        if (!TextUtils.isEmpty(lastUuExtra)) {
            sendUuExtra(context, lastUuExtra);
        }
    }

    /**
     * 发送uu数据
     */
    public static void sendUuExtra(Context context, String extra) {
        // CONFIG is read only after checkConfig has run, and the post itself happens on
        // CONFIG.executor rather than on the caller's thread.
        StatisticManager.checkConfig();
        StatisticManager.CONFIG.executor.execute(new UuSendTask(context, extra));
    }

    /**
     * 发送uu数据，发送成功的话，清空本地保存的uu数据
     *
     * @param context 应用程序对应的context
     * @param extra   附加数据
     */
    static void postUu(Context context, String extra) {
        StatisticConfig config = StatisticManager.CONFIG;
        JSONObject uu = new JSONObject();
        try {
            // The timestamp uses Asia/Shanghai time whatever the device zone is, with underscores
            // between all six fields.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            uu.putOpt("Tm", sdf.format(new Date()));
            uu.putOpt("Referrer", StatisticManager.getReferrer(context));

            // JSON keys differ from the config field names: GUID comes from uuid, Gaid from
            // appKey, ProName from environment, Ver from appId, and ptoken below from locale.
            // putOpt leaves out null values.
            uu.putOpt("GUID", config.uuid);
            uu.putOpt("Gaid", config.appKey);
            uu.putOpt("ProName", config.environment);
            uu.putOpt("Packet", config.packet);
            uu.putOpt("Ver", config.appId);
            uu.putOpt("Cha", config.channel);
            uu.putOpt("OsVersion", Build.VERSION.RELEASE);
            uu.putOpt("SDKVersion", String.valueOf(Build.VERSION.SDK_INT));
            uu.putOpt("Brand", Build.BRAND);
            uu.putOpt("Model", Build.MODEL);
            uu.putOpt("Locale", Locale.getDefault().toString());
            uu.putOpt("AppsflyerReferrer", StatisticManager.getAppsflyerReferrer(context));
            uu.putOpt("AppsflyerCampaign", StatisticManager.getAppsflyerCampaign(context));
            uu.putOpt("ptoken", config.locale);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Screen is height*width in pixels, for example 1920*1080.
            uu.putOpt("Screen", displayMetrics.heightPixels + "*" + displayMetrics.widthPixels);

            if (!TextUtils.isEmpty(extra)) {
                uu.putOpt("Extra", extra);
            }
        } catch (JSONException e) {
            // A JSONException stops filling fields, but the partial object is still compressed and
            // posted.
            e.printStackTrace();
        }

        if (config.debugMode) {
            Log.d("Statistic", "UU string : " + uu.toString());
        }
        // A null compression result skips the post and leaves the saved extra untouched.
        byte[] buff = CompressUtils.compress(uu.toString());
        if (null != buff) {
            // On success the saved extra becomes empty, so resendLastUu skips it; on failure it
            // stays for the next resend.
            boolean success = NetworkUtils.postGzip(config.appSecret, buff);
            if (success) {
                if (config.debugMode) {
                    Log.d("Statistic", "upload uu success.");
                }
                StatisticManager.saveLastUuExtra(context, "");
            } else {
                if (config.debugMode) {
                    Log.d("Statistic", "upload uu failed.");
                }
            }
        }
    }

}
