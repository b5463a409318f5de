/*
 * Tile that opens the system camera app. onClick asks SystemCameraHelper for the camera's package,
 * asks the PackageManager for that package's launch intent, starts it, then closes the dialog
 * through DialogController and reports an event. Title, icon and tag are fixed.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.tool.SystemCameraHelper;
import com.daldato.lazyswipe.utils.Logger;
import com.daldato.lazyswipe.utils.PrefUtils;

public class CameraItem implements ContentItem {
    protected Context context;

    public CameraItem(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_item_camera);
    }

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.tile_camera_press);
    }

    @Override
    public Object getTag() {
        return "camera";
    }

    @Override
    public boolean isAddButton() {
        return false;
    }

    @Override
    public void onClick(View caller) {
        // Launch Camera
        String packageName = SystemCameraHelper.getSystemCameraPackageName(context);
        // An empty or null package name ends the click with at most a debug log, and the dialog
        // stays open.
        if (TextUtils.isEmpty(packageName)) {
            if (Logger.DEBUG) {
                Logger.debug("CameraContentItem", "error: getSystemCameraPackgeName is null");
            }
        } else {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // A package without a launchable activity yields no intent and is handled the same
            // way.
            if (intent == null) {
                if (Logger.DEBUG) {
                    Logger.debug("CameraContentItem", "error: getSystemCamera intent is null");
                }
            } else {
                // Needed because the context need not be an Activity, and starting an activity
                // from any other context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                DialogController.getInstance().dismiss(true);
                PrefUtils.reportEvent(context,
                        "ds_ssc",
                        "ds_sscc"
                        );
            }
        }
    }
}
