/*
 * Gates, builds and posts a keyboard-setup guide notification, always under one fixed id, so a new
 * one replaces the one on screen and cancelNotification removes it. shouldShowNotification reads
 * switches, times and counters from RecommendConfig; showGuideNotification does not call it, so
 * callers must check first. showGuideNotification alternates the emoji and function kinds and then
 * records the show, which feeds the counters back to shouldShowNotification. showFailNotification
 * posts the fail kind without touching those counters. buildNotification fills in the content
 * intent and RemoteViews for each kind.
 */
package com.baidu.simeji.recommend.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.common.notification.NotificationManagerHelper;
import com.baidu.simeji.recommend.RecommendConfig;
import com.baidu.simeji.settings.guide.GuidingForUserActivity;
import com.baidu.simeji.util.DateTimeUtils;
import com.baidu.simeji.util.LogUtils;
import com.simejikeyboard.R;

public class RecommendNotifyManager {
    /**
     * Shared by every kind, so only one of these notifications is visible at a time.
     */
    private static final int NF_ID = 100000;
    private static RecommendNotifyManager instance;
    private Context context;

    private RecommendNotifyManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation; the application context is kept so no activity is held, and the
     * context passed on later calls is ignored.
     */
    public static RecommendNotifyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RecommendNotifyManager.class) {
                if (instance == null) {
                    instance = new RecommendNotifyManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void showGuideNotification() {
        // Kinds: 2 = emoji, 3 = function, 4 = fail; emoji and function guides alternate
        int nextKind = RecommendConfig.getInt(context, "nf_lastshow_type", 3);
        // Any stored kind other than 2 yields 2: a stored 3 (also the default on first use) gives
        // emoji, and a stored 2 gives function.
        nextKind = (nextKind == 2) ? 3 : 2;

        Notification notification = buildNotification(nextKind);
        NotificationManagerHelper.show(context, NF_ID, notification);
        // Recorded after posting; the counters and last kind it writes drive the next alternation
        // and shouldShowNotification.
        recordShow(nextKind);
    }

    /**
     * Leaves the last kind, show time and counters untouched, so it affects neither the
     * alternation nor the limits.
     */
    public void showFailNotification() {
        Notification notification = buildNotification(4);
        NotificationManagerHelper.show(context, NF_ID, notification);
        AnalyticsManager.reportGuideState(context, 5);
        AnalyticsManager.countNotificationEvent("show", 4);
    }

    public void cancelNotification() {
        NotificationManagerCompat.from(context).cancel(NF_ID);
    }

    public boolean shouldShowNotification() {
        LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断开始");
        // Each check returns false at the first failure, so later ones are skipped; the log text
        // records which one stopped it.
        if (RecommendConfig.getBoolean(context, "is_after_other", false)) {
            LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断，不进行展示=有其它合入输入法sdk应用，不满足互斥逻辑");
            return false;
        }
        if (!IMEManager.getInstance().needIMEGuide()) {
            LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断，不进行展示=用户开启过输入法或其他应用开启了输入法");
            return false;
        }
        boolean switchOpen = RecommendConfig.getBoolean(context, "nf_switch", RecommendConfig.DEFAULT_NF_SWITCH);
        if (!switchOpen) {
            LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断，不进行展示=开关为关");
            return false;
        }
        long curTime = System.currentTimeMillis();
        // A missing install time defaults to now, so the difference is 0 and the default one-hour
        // protection (3600000 ms) blocks showing.
        long installTime = RecommendConfig.getLong(context, "keyboard_install_time", curTime);
        long protectedTime = RecommendConfig.getLong(context, "nf_protime", 3600000L);
        if (curTime - installTime < protectedTime) {
            LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断，不进行展示=保护时间内");
            return false;
        }
        // Same key that recordShow writes; the default of 0 lets the 6-hour default interval
        // (21600000 ms) pass on a first show.
        long lastShowTime = RecommendConfig.getLong(context, "nf_lastshwotime", 0L);
        long intervalTime = RecommendConfig.getLong(context, "nf_interval", 21600000L);
        if (curTime - lastShowTime < intervalTime) {
            LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断，不进行展示=间隔时间内");
            return false;
        }
        int perDayShowTimes = RecommendConfig.getInt(context, "nf_hasshowtimes_perday", 0);
        int perDayLimitTimes = RecommendConfig.getInt(context, "nf_showlimit_perday", 2);
        // A limit of 0 blocks every show; otherwise the daily count only matters if the last show
        // was today. A limit of 2 with 2 shown today blocks, while 2 shown yesterday passes, and
        // recordShow then resets the count to 1.
        if (perDayLimitTimes == 0
                || (DateTimeUtils.isSameDay(curTime, lastShowTime) && perDayShowTimes >= perDayLimitTimes)) {
            LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断，不进行展示=当天次数展示完毕；限制=" + perDayLimitTimes + "已经展示==" + perDayShowTimes);
            return false;
        }
        int totalShowTime = RecommendConfig.getInt(context, "nf_hasshowtimes_total", 0);
        int totalLimitTime = RecommendConfig.getInt(context, "nf_showlimit_total", 6);
        // Lifetime cap across all guide shows, 6 by default.
        if (totalShowTime >= totalLimitTime) {
            LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断，不进行展示=总次数展示完毕；限制次数为=" + totalLimitTime + "已经展示总次数==" + totalShowTime);
            return false;
        }
        LogUtils.debug("[RecommendNotifyManager]==通知栏引导判断，应该展示出来啦");
        return true;
    }

    private Notification buildNotification(int nextKind) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(IMEManager.app);
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setWhen((long) Integer.MAX_VALUE);
        builder.setSound((Uri) null);
        builder.setVibrate((long[]) null);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);

        // Built first because contentIntent, contentView and bigContentView are set on the
        // Notification object itself, and createRemoteViews also writes its icon and tickerText.
        Notification notification = builder.build();
        notification.contentIntent = createContentIntent(nextKind);
        notification.contentView = createRemoteViews(notification, nextKind, false);
        // The expanded view is added only on API 16 and up, and only for kinds other than 2 and 4.
        if (Build.VERSION.SDK_INT >= 16 && nextKind != 4
                && nextKind != 2) {
            notification.bigContentView = createRemoteViews(notification, nextKind, true);
        }
        return notification;
    }

    private void recordShow(int nextKind) {
        RecommendConfig.putInt(context, "nf_lastshow_type", nextKind);
        long curTime = System.currentTimeMillis();
        // Read before the new time is stored below, so the same-day test compares against the
        // previous show: last shown yesterday and shown again today resets the daily count to 1.
        long lastShowTime = RecommendConfig.getLong(context, "nf_lastshwotime", 0L);
        int totalShowTime = RecommendConfig.getInt(context, "nf_hasshowtimes_total", 0);
        RecommendConfig.putInt(context, "nf_hasshowtimes_total", totalShowTime + 1);
        if (DateTimeUtils.isSameDay(curTime, lastShowTime)) {
            int perDayShowTimes = RecommendConfig.getInt(context, "nf_hasshowtimes_perday", 0);
            RecommendConfig.putInt(context, "nf_hasshowtimes_perday", perDayShowTimes + 1);
        } else {
            RecommendConfig.putInt(context, "nf_hasshowtimes_perday", 1);
        }
        RecommendConfig.putLong(context, "nf_lastshwotime", curTime);
        AnalyticsManager.reportGuideState(context, 5);
        AnalyticsManager.countNotificationEvent("show", nextKind);
    }

    private PendingIntent createContentIntent(int nextKind) {
        Intent intent = new Intent(context, GuidingForUserActivity.class);
        switch (nextKind) {
            case 4:
                intent.putExtra("extra_entry", 4);
                break;
            case 2:
                intent.putExtra("extra_entry", 2);
                break;
            case 3:
                intent.putExtra("extra_entry", 3);
                break;
            default:
                intent.putExtra("extra_entry", 2);
                break;
        }
        // A fresh action each time makes this Intent differ from earlier ones under
        // Intent.filterEquals, so its PendingIntent does not match one made for an earlier
        // notification.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private RemoteViews createRemoteViews(Notification notification, int nextKind, boolean isBig) {
        // Kind 2 and unknown kinds return the emoji layout below, whatever isBig is.
        int id = isBig ? R.layout.keyboard_rec_notify_big_layout : R.layout.keyboard_rec_notify_layout;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), id);

        String content;
        String title;
        switch (nextKind) {
            case 2:
                return createEmojiRemoteViews(notification);

            case 3:
                // The layout id variable is reused here for the icon drawable.
                id = R.drawable.keyboard_rec_notify_function_icon;
                title = context.getResources().getString(R.string.keyboard_recommend_notify_function_title);
                content = context.getResources().getString(R.string.keyboard_recommend_notify_function_content);
                // Prefixes the title with a symbol character and a space; the ticker text gets the
                // prefixed title too.
                title = new String(Character.toChars(0x2728)) + " " + title;
                notification.icon = R.drawable.keyboard_self_rec_ticker_function;
                break;

            case 4:
                id = R.drawable.keyboard_icon;
                title = context.getResources().getString(R.string.keyboard_recommend_notify_fail_title);
                content = context.getResources().getString(R.string.keyboard_recommend_notify_fail_content);
                notification.icon = R.drawable.keyboard_self_rec_ticker_fail;
                break;

            default:
                return createEmojiRemoteViews(notification);
        }
        remoteViews.setImageViewResource(R.id.notification_icon, id);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_content, content);

        if (isBig) {
            // Kind 2 returns earlier, so this always picks the function image.
            int bigId = (nextKind == 2) ? R.drawable.keyboard_rec_notify_emoji_bigimg : R.drawable.keyboard_rec_notify_function_bigimg;
            remoteViews.setImageViewResource(R.id.notification_bigimg, bigId);
        }

        notification.tickerText = title;
        return remoteViews;
    }

    private RemoteViews createEmojiRemoteViews(Notification notification) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.keyboard_rec_notify_emoji_layout);
        String title = context.getResources().getString(R.string.simeji_keyboard);
        String content = context.getResources().getString(R.string.keyboard_recommend_notify_emoji_content);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_content, content);
        bindEmojiIcons(remoteViews);

        notification.tickerText = title;
        notification.icon = R.drawable.keyboard_self_rec_ticker_emoji;
        return remoteViews;
    }

    private void bindEmojiIcons(RemoteViews remoteViews) {
        // Parallel arrays: index i pairs a view id with its drawable and with the detail extra
        // sent on click.
        final int[] IMG_ID = {R.id.notification_icon_one, R.id.notification_icon_two, R.id.notification_icon_three};
        final int[] IMG_IC = {R.drawable.keyboard_rec_notify_emoji_1, R.drawable.keyboard_rec_notify_emoji_2, R.drawable.keyboard_rec_notify_emoji_3};
        final int[] IMG_TYPE = {0, 1, 2};

        for (int i = 0; i < IMG_ID.length; i++) {
            remoteViews.setImageViewResource(IMG_ID[i], IMG_IC[i]);
            // Request codes 1 to 3 keep the three PendingIntents apart, since their intents differ
            // only in extras, which Intent.filterEquals ignores, and with a shared code
            // FLAG_CANCEL_CURRENT would cancel each earlier one; 0 is left to the content intent.
            bindEmojiClick(remoteViews, i + 1, IMG_ID[i], IMG_TYPE[i]);
        }
    }

    private void bindEmojiClick(RemoteViews remoteViews, int requestCode, int id, int extra) {
        Intent intent = new Intent(context, GuidingForUserActivity.class);
        // Every emoji icon opens the guide as entry 2, and the detail extra tells the icons apart.
        intent.putExtra("extra_entry", 2);
        intent.putExtra("extra_entry_detail", extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        remoteViews.setOnClickPendingIntent(id, PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT));
    }
}
