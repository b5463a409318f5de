package com.duapps.view.landingpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duapps.scene.apps.AppProcessInfo;

import java.util.List;

/**
 * A row of the running apps' icons. clearIcons fades them out and then tells the callback.
 */
public class AppIconListView extends LinearLayout {

    /**
     * Told when the icons are gone.
     */
    public interface Callback {
        void onIconsCleared();
    }

    private Callback callback;

    public AppIconListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AppIconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAppsIcons(List<AppProcessInfo> apps) {
        removeAllViews();
        if (apps == null) {
            return;
        }
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (AppProcessInfo app : apps) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(app.icon);
            addView(icon, new LayoutParams(size, size));
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void clearIcons() {
        animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                setVisibility(View.GONE);
                if (callback != null) {
                    callback.onIconsCleared();
                }
            }
        }).start();
    }
}
