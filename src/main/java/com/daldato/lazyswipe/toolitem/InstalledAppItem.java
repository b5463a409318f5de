/*
 * Tile for one installed app, identified by its package name, which also serves as its tag. The
 * label and icon come from AppInfoProvider on first use and are cached. A tap starts the app's
 * launch activity and closes the dialog.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.utils.AppInfoProvider;

public class InstalledAppItem implements LaunchableItem {

    private Context context;

    private PackageManager packageManager;

    private String packageName;

    protected String title;

    protected Drawable icon;

    private AppInfoProvider appInfoProvider;

    public InstalledAppItem(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        packageManager = context.getPackageManager();
        appInfoProvider = AppInfoProvider.getInstance();
    }

    @Override
    public String getTitle() {
        // A null label from the provider is not cached, so the provider is asked again on the next
        // call.
        if (title == null) {
            title = appInfoProvider.getLabel(packageName);
        }
        return title;
    }

    @Override
    public Drawable getIcon() {
        if (icon == null) {
            icon = appInfoProvider.getIcon(packageName);
        }
        return icon;
    }

    @Override
    public void onClick(View caller) {
        Intent intent = new Intent();
        intent = packageManager.getLaunchIntentForPackage(packageName);
        // With no launch intent, as for a package without a launcher activity, the tap does
        // nothing and the dialog stays open.
        if (intent != null) {
            // Replaces any flags already set on the returned intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
            DialogController.getInstance().dismiss(true);
        }
    }

    @Override
    public Object getTag() {
        return packageName;
    }

    @Override
    public boolean isAddButton() {
        return false;
    }
}
