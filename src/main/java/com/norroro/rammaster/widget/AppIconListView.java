package com.norroro.rammaster.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norroro.rammaster.common.process.ProcessInfo;
import com.norroro.rammaster.utils.DimenUtils;
import com.speedbooster.optimizer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the icons of the apps to stop.
 */
public class AppIconListView extends LinearLayout {
    private static final int MAX_ICONS = 5;
    private final List<ProcessInfo> processItems = new ArrayList<ProcessInfo>();

    public AppIconListView(Context context) {
        this(context, null);
    }

    public AppIconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows the icons of the first apps of the list and keeps the whole list.
     */
    public void setAppsIcons(List<ProcessInfo> processes) {
        processItems.clear();
        processItems.addAll(processes);
        removeAllViews();
        PackageManager manager = getContext().getPackageManager();
        int size = DimenUtils.dpToPx(getContext(), 40f);
        for (int i = 0; i < processes.size() && i < MAX_ICONS; i++) {
            ImageView icon = new ImageView(getContext());
            try {
                icon.setImageDrawable(manager.getApplicationIcon(processes.get(i).packageName));
            } catch (PackageManager.NameNotFoundException e) {
                icon.setImageDrawable(manager.getDefaultActivityIcon());
            }
            addView(icon, new LayoutParams(size, size));
        }
    }

    /**
     * @return the apps whose icons are shown
     */
    public List<ProcessInfo> getProcessItems() {
        return new ArrayList<ProcessInfo>(processItems);
    }

    /**
     * Plays the icons' leaving animation; the listener is told when it ends.
     */
    public void playIconsAnimation(Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.appicon_out_anim);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        startAnimation(animation);
    }
}
