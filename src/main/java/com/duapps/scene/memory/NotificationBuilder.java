/*
 * Turns a NotificationParams into an auto-cancelling Notification with no default sound or
 * vibration and a custom RemoteViews layout. A tap opens SceneEmptyActivity, which carries the
 * real target intent as an extra. For scenes whose variant is not A_PLUS, a delete broadcast is
 * attached as well.
 */
package com.duapps.scene.memory;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.duapps.scene.CpuCoolActivity;
import com.duapps.scene.LandingPageActivity;
import com.duapps.scene.R;
import com.duapps.scene.SceneEmptyActivity;
import com.duapps.scene.SceneVariant;
import com.duapps.scene.SceneType;

public class NotificationBuilder {
    /**
     * 构造Notify
     */
    public static Notification buildNotification(Context c, NotificationParams params) {
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = 0;
        notification.sound = null;
        notification.vibrate = null;

        notification.icon = params.smallIcon;
        // An empty or null ticker falls back to the title.
        if (!TextUtils.isEmpty(params.ticker)) {
            notification.tickerText = params.ticker;
        } else {
            notification.tickerText = params.title;
        }

        //展示真正的Activity
        Intent intent;
        // CPU_COOLER opens CpuCoolActivity, and each other scene type opens LandingPageActivity.
        if (SceneType.CPU_COOLER == params.sceneType) {
            intent = new Intent(c, CpuCoolActivity.class);
        } else {
            intent = new Intent(c, LandingPageActivity.class);
        }
        // An action taken from the current time keeps this intent from matching one built earlier.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Creates extras when absent. The scene key is then written into the caller's bundle, so
        // params is changed by this call.
        if (params.extras == null) {
            params.extras = new Bundle();
        }
        params.extras.putString("scene_type", params.sceneType.key);
        intent.putExtra("extra_data", params.extras);

        //点击时打开SceneEmptyActivity，并带上真正需要打开的Intent
        Intent emptyIntent = new Intent(c, SceneEmptyActivity.class);
        emptyIntent.setAction(String.valueOf(System.currentTimeMillis()));
        emptyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emptyIntent.putExtra("scene_type", params.sceneType.key);
        emptyIntent.putExtra("extra_real_intent", intent);

        // Request code 0 with FLAG_CANCEL_CURRENT. The time-based action on emptyIntent keeps it
        // from matching, and so cancelling, the intent of an earlier notification unless both were
        // built in the same millisecond.
        PendingIntent pendingIntent = PendingIntent.getActivity(c, 0, emptyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.contentIntent = pendingIntent;

        //A+ 不需要捕捉关闭的通知
        if (SceneVariant.A_PLUS != params.sceneType.variant) {
            // This broadcast has a fixed action and request code 0, so each build cancels and
            // replaces the delete PendingIntent made before it.
            PendingIntent deleteIntent = PendingIntent.getBroadcast(c, 0, new Intent("duscene.action_noti_delete"),
                    PendingIntent.FLAG_CANCEL_CURRENT);
            notification.deleteIntent = deleteIntent;
        }

        RemoteViews contentView;
        // Layout 1 is the one-line view without a title, and any other value uses the two-line
        // view with a title.
        if (1 == params.layout) {
            //初始化布局
            contentView = new RemoteViews(c.getPackageName(), R.layout.ds_scene_notification_oneline);
        } else {
            //初始化布局
            contentView = new RemoteViews(c.getPackageName(), R.layout.ds_scene_notification_twoline);

            //设置title
            contentView.setTextViewText(R.id.notification_title, params.title);

            // A color of 0 means unset and keeps the layout's own color.
            if (params.titleColor != 0) {
                //设置title颜色
                contentView.setTextColor(R.id.notification_title, params.titleColor);
            }
        }

        //设置icon
        contentView.setImageViewResource(R.id.notification_icon, params.icon);

        //设置iconText
        if (!TextUtils.isEmpty(params.iconText)) {
            // The icon text view is only made visible when there is text, and otherwise the
            // layout's own visibility stays.
            contentView.setTextViewText(R.id.notification_icon_text, params.iconText);
            contentView.setViewVisibility(R.id.notification_icon_text,View.VISIBLE);
        }

        //设置content
        contentView.setTextViewText(R.id.notification_content, params.content);

        if (params.contentColor != 0) {
            //设置content颜色
            contentView.setTextColor(R.id.notification_content, params.contentColor);
        }

        //设置button
        contentView.setTextViewText(R.id.notification_button, params.buttonText.toString().toUpperCase());

        notification.contentView = contentView;
        return notification;
    }
}
