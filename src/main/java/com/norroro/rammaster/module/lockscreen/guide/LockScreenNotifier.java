/*
 * Posts the lock screen promotion notification with a custom layout. Tapping it opens
 * ChargingSettingsActivity, and each post reports a show and an event to stats.
 */
package com.norroro.rammaster.module.lockscreen.guide;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.RemoteViews;

import com.norroro.rammaster.utils.StatsReporter;
import com.norroro.rammaster.module.resultpage.settings.ChargingSettingsActivity;
import com.speedbooster.optimizer.R;

/**
 * Lock screen notification
 */
public class LockScreenNotifier {
    /**
     * Shows the lock screen notification
     */
    public static void show(Context context) {
        // The notification is built from the plain Notification constructor and fields instead of
        // a builder.
        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.drawable.ic_launcher_tiker;

        notification.tickerText =
                Html.fromHtml(context.getString(R.string.charge_status_content));
        // With no defaults, sound or vibration, the post is silent.
        notification.defaults = 0;
        notification.sound = null;
        notification.vibrate = null;
        notification.contentIntent = createContentIntent(context);
        notification.contentView = createContentView(context);
        // LockScreenDialog cancels with the same tag and id, so they must stay in step.
        notificationManager.notify("LockScreenNotification", 10001,
                notification);
        StatsReporter.getInstance(context).reportShow("main_charge", "cs_notify");
        StatsReporter.getInstance(context)
                .reportEvent(5);
    }

    /**
     * notification pending intent
     */
    private static PendingIntent createContentIntent(Context context) {
        // The extra "extra.from" is set to 0 for the settings screen.
        Intent intent = new Intent(context, ChargingSettingsActivity.class);
        // NEW_TASK is needed because the intent fires outside any activity. CLEAR_TOP brings an
        // existing settings screen forward instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra.from", 0);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each post.
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * create content view
     */
    private static RemoteViews createContentView(Context context) {
        // The custom layout becomes the notification's contentView.
        RemoteViews rvTitle =
                new RemoteViews(context.getPackageName(),
                        R.layout.notification_title_with_content_green_btn);
        rvTitle.setImageViewResource(R.id.notification_icon, R.drawable.ic_lockscreen_notification);
        rvTitle.setTextViewText(R.id.notification_title,
                context.getString(R.string.lock_screen_switch));
        // Title in white; the content line below uses 0xFFA7A8A9.
        rvTitle.setTextColor(R.id.notification_title, 0xFFFFFFFF);

        rvTitle.setTextViewText(R.id.notification_content,
                context.getString(R.string.charge_status_content));
        rvTitle.setTextColor(R.id.notification_content, 0xFFA7A8A9);

        // The button only gets its text here. Taps fall to the notification's contentIntent, since
        // no separate click intent is set.
        rvTitle.setTextViewText(R.id.notification_button,
                context.getString(R.string.ram_enable));

        return rvTitle;
    }
}
