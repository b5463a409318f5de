package io.presage.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageHelper {

    /**
     * @return whether the package is installed
     */
    public boolean check(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
