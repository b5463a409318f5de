/*
 * Lets the user pick installed apps for the silent list kept by SilentAppConfig, in a grid where
 * apps already on that list come first. selectedPackages is the working list: the constructor
 * fills it from the config, loadApps reads it to flag and order the grid items, and onItemClick
 * adds or removes packages as cells are tapped. Only the OK button writes it back to the config
 * and to preferences, then dismisses and calls the confirm listener. Cancel just dismisses, so the
 * toggles are dropped, and every dismiss releases the adapter.
 */
package com.daldato.lazyswipe.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.adapter.AppInfo;
import com.daldato.lazyswipe.adapter.AppListAdapter;
import com.daldato.lazyswipe.adapter.AppViewHolder;
import com.daldato.lazyswipe.config.SilentAppConfig;
import com.daldato.lazyswipe.utils.AppInfoProvider;
import com.daldato.lazyswipe.utils.AppListUtils;
import com.daldato.lazyswipe.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SilentAppDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private SilentAppConfig settings;
    private TextView titleView;
    private GridView gridView;
    private TextView okView;
    private TextView cancelView;
    private Context context;
    private DialogInterface.OnClickListener confirmListener;
    private AppListAdapter appAdapter;
    /**
     * A separate list, so toggling items does not change the config's list until OK is pressed.
     */
    private List<String> selectedPackages = new ArrayList<>();

    public SilentAppDialog(Context context) {
        super(context);
        this.setContentView(R.layout.swipe_slient_app_dialog);
        settings = SilentAppConfig.getInstance();
        // Must run before initViews, because loadApps reads this list to decide which apps start
        // selected.
        selectedPackages.addAll(settings.getSilentApps());
        // Set before initViews, because loadApps and the adapter both need the context.
        this.context = context;
        initViews();
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.slient_app_gridview);
        gridView.setOnItemClickListener(this);
        appAdapter = new AppListAdapter(context, loadApps());
        gridView.setAdapter(appAdapter);
        titleView = (TextView) findViewById(R.id.slient_app_dialog_title);
        cancelView = (TextView) findViewById(R.id.slient_app_dialog_cancel);
        okView = (TextView) findViewById(R.id.slient_app_dialog_ok);

        findViewById(R.id.slient_app_dialog_cancel_container).setOnClickListener(this);
        findViewById(R.id.slient_app_dialog_ok_container).setOnClickListener(this);
        titleView.setText(R.string.slient_app_dialog_title);
        okView.setText(R.string.edit_app_ok);
        cancelView.setText(R.string.edit_app_cancel);

    }

    public void setOnConfirmListener(DialogInterface.OnClickListener onClickListener) {
        confirmListener = onClickListener;
    }

    // Selected apps come first; each group is sorted by label.
    private List<AppInfo> loadApps() {
        List<AppInfo> selectedApps = new ArrayList<>();
        List<AppInfo> unselected = new ArrayList<>();
        List<String> installedPackages = AppListUtils.getInstalledPackages(context);
        AppInfoProvider infoProvider = AppInfoProvider.getInstance();
        // Each installed package becomes an AppInfo labelled through AppInfoProvider; the
        // membership test is a linear contains on the working list.
        for (int i = 0; i < installedPackages.size(); i++) {
            String packageName = installedPackages.get(i);
            AppInfo appInfo = new AppInfo(packageName, infoProvider.getLabel(packageName));
            if (selectedPackages.contains(packageName)) {
                appInfo.selected = true;
                selectedApps.add(appInfo);
            } else {
                unselected.add(appInfo);
            }
        }

        // With zero or one selected app the order is already final, so sorting is skipped.
        if (selectedApps.size() > 1) {
            Collections.sort(selectedApps, new SelectedAppComparator(this));
        }
        Collections.sort(unselected, new UnselectedAppComparator(this));
        // Unselected apps go after the selected ones; for example, selected [Maps, Clock] and
        // unselected [Notes, Camera] sort and join to [Clock, Maps, Camera, Notes].
        selectedApps.addAll(unselected);

        return selectedApps;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.slient_app_dialog_cancel_container) {
            dismiss();
        } else if (i == R.id.slient_app_dialog_ok_container) {
            // The config receives the list even when it is empty.
            settings.setSilentApps(selectedPackages);
            // An empty selection is not written under the preference key, so whatever value was
            // saved there before stays.
            if (!selectedPackages.isEmpty()) {
                PrefUtils.save(context.getApplicationContext(), "ds_sanbk", AppListUtils.join(selectedPackages));
            }
            dismiss();
            if (confirmListener != null) {
                // The listener is called after the dialog has closed, with this dialog and 0 as
                // the button argument.
                confirmListener.onClick(this, 0);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppInfo app = (AppInfo) appAdapter.getItem(position);
        app.selected = !app.selected;
        // A cell with a holder gets only its check view updated; without one, the whole adapter is
        // refreshed so the change still shows.
        AppViewHolder holder = (AppViewHolder) view.getTag();
        if (holder == null) {
            appAdapter.notifyDataSetChanged();
        } else {
            holder.checkView.setSelected(app.selected);
        }

        // The flag was just flipped, so it tells whether the package joins or leaves the working
        // list that OK will save.
        if (app.selected) {
            selectedPackages.add(app.packageName);
        } else {
            selectedPackages.remove(app.packageName);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every close path, OK or cancel, after the dialog itself is dismissed.
        appAdapter.release();
    }
}
