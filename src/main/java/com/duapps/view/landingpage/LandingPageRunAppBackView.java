package com.duapps.view.landingpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.scene.R;
import com.duapps.scene.apps.AppProcessInfo;

import java.util.List;

/**
 * 落地页的后台运行应用列表，底部是清理按钮（bottom_content）。
 */
public class LandingPageRunAppBackView extends FrameLayout {

    /**
     * Told when the cleanup animation is over.
     */
    public interface OnCleanupListener {
        void onCleanupDone();
    }

    private final LinearLayout listView;

    public LandingPageRunAppBackView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ds_landing_page_run_app_back, this);
        listView = (LinearLayout) findViewById(R.id.lp_run_app_list);
    }

    public void setApps(List<AppProcessInfo> apps) {
        listView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AppProcessInfo app : apps) {
            View item = inflater.inflate(R.layout.ds_landing_page_run_app_item, listView, false);
            ((ImageView) item.findViewById(R.id.lp_run_app_icon)).setImageDrawable(app.icon);
            ((TextView) item.findViewById(R.id.lp_run_app_name)).setText(app.name);
            listView.addView(item);
        }
    }

    /**
     * Slides the app rows out, then tells the listener.
     */
    public void setOnCleanupListener(final OnCleanupListener listener) {
        listView.animate().translationX(-getResources().getDisplayMetrics().widthPixels).alpha(0f)
                .setDuration(400).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) listView).removeAllViews();
                        if (listener != null) {
                            listener.onCleanupDone();
                        }
                    }
                }).start();
    }
}
