package com.daldato.lazyswipe.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import java.util.List;

/**
 * Finds the system camera app.
 */
public class SystemCameraHelper {

    /**
     * The package of the system app that takes still pictures, else of any such app, else null.
     */
    public static String getSystemCameraPackageName(Context context) {
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        String found = null;
        for (ResolveInfo info : infos) {
            ApplicationInfo app = info.activityInfo.applicationInfo;
            if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return info.activityInfo.packageName;
            }
            if (found == null) {
                found = info.activityInfo.packageName;
            }
        }
        return found;
    }
}
