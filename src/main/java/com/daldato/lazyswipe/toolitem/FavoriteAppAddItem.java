/*
 * Add tile that opens an AppPickerDialog preloaded with the saved favorite apps;
 * FavoriteAppPickListener stores the result. The dialog is kept in a field so dismissPicker can
 * close it.
 */
package com.daldato.lazyswipe.toolitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.daldato.lazyswipe.dialog.AppPickerDialog;
import com.daldato.lazyswipe.utils.Settings;

import java.util.List;

public class FavoriteAppAddItem extends AbstractContentItem {

    /**
     * Left package-visible, like context, so FavoriteAppPickListener can use it.
     */
    Settings settings;

    Context context;

    private AppPickerDialog picker;

    public FavoriteAppAddItem(Context context) {
        super(context);
        this.context = context;
        settings = Settings.getInstance();
    }

    @Override
    public void onClick(View caller) {
        // Ignores taps while the host Activity is finishing or while a picker is already showing,
        // so two pickers are never open at once.
        if ((context instanceof Activity && ((Activity)context).isFinishing())
                || (picker != null && picker.isShowing())) {
            return;
        }

        List<String> apps = settings.getFavoriteApps();
        picker = new AppPickerDialog(context, apps);
        picker.setOnAppsPickedListener(new FavoriteAppPickListener(this));
        picker.show();
    }

    @Override
    public Object getTag() {
        return "favorite_app_add";
    }

    @Override
    public void dismissPicker() {
        if (picker != null && picker.isShowing()) {
            picker.dismiss();
        }
    }
}
