package com.daldato.lazyswipe.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.adapter.AppInfo;
import com.daldato.lazyswipe.adapter.AppListAdapter;
import com.daldato.lazyswipe.utils.AppInfoProvider;
import com.daldato.lazyswipe.utils.AppListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the installed apps with the given ones checked; OK hands the checked packages to the
 * listener, in the order they were checked.
 */
public class AppPickerDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final List<String> picked = new ArrayList<>();
    private final AppListAdapter appAdapter;
    private AppPickerListener listener;

    public AppPickerDialog(Context context, List<String> apps) {
        super(context);
        setContentView(R.layout.swipe_slient_app_dialog);
        if (apps != null) {
            picked.addAll(apps);
        }
        List<AppInfo> infos = new ArrayList<>();
        AppInfoProvider provider = AppInfoProvider.getInstance();
        for (String packageName : AppListUtils.getInstalledPackages(context)) {
            AppInfo info = new AppInfo(packageName, provider.getLabel(packageName));
            info.selected = picked.contains(packageName);
            infos.add(info);
        }
        appAdapter = new AppListAdapter(context, infos);
        GridView gridView = (GridView) findViewById(R.id.slient_app_gridview);
        gridView.setAdapter(appAdapter);
        gridView.setOnItemClickListener(this);
        ((TextView) findViewById(R.id.slient_app_dialog_title)).setText(R.string.duswipe_favorite_apps_title);
        ((TextView) findViewById(R.id.slient_app_dialog_ok)).setText(R.string.edit_app_ok);
        ((TextView) findViewById(R.id.slient_app_dialog_cancel)).setText(R.string.edit_app_cancel);
        findViewById(R.id.slient_app_dialog_ok_container).setOnClickListener(this);
        findViewById(R.id.slient_app_dialog_cancel_container).setOnClickListener(this);
        // Outside an activity (the panel) the picker needs its own window over other apps.
        if (!(context instanceof Activity)) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    public void setOnAppsPickedListener(AppPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo app = (AppInfo) appAdapter.getItem(position);
        app.selected = !app.selected;
        if (app.selected) {
            picked.add(app.packageName);
        } else {
            picked.remove(app.packageName);
        }
        appAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.slient_app_dialog_ok_container && listener != null) {
            listener.onAppsPicked(new ArrayList<>(picked));
        }
        dismiss();
    }
}
