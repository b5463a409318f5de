/*
 * Shows the swipe settings screen: a list of setting items bound through SettingMenuAdapter, plus
 * a guide view that can be added over the content container. onCreate builds the items before
 * binding views. The activity registers as a focus listener with DialogController and unregisters
 * in onDestroy. The guide closes through its close button, the back key or title button, a focus
 * change to enabled, or destruction. onStop logs an event when the swipe switch state differs from
 * the state seen at the last onResume.
 */
package com.daldato.lazyswipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daldato.lazyswipe.adapter.SettingMenuAdapter;
import com.daldato.lazyswipe.config.SilentAppConfig;
import com.daldato.lazyswipe.setting.item.AdvancedSettingItem;
import com.daldato.lazyswipe.setting.item.AppsSettingItem;
import com.daldato.lazyswipe.setting.item.AreaSettingItem;
import com.daldato.lazyswipe.setting.item.DisplaySettingItem;
import com.daldato.lazyswipe.setting.item.ModeSettingItem;
import com.daldato.lazyswipe.setting.item.MoreSettingItem;
import com.daldato.lazyswipe.setting.item.SettingItem;
import com.daldato.lazyswipe.setting.item.ShortcutSettingItem;
import com.daldato.lazyswipe.setting.item.SwitchSettingItem;
import com.daldato.lazyswipe.ui.GuideView;
import com.daldato.lazyswipe.utils.AppListUtils;
import com.daldato.lazyswipe.utils.PrefUtils;
import com.daldato.lazyswipe.utils.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazyswipe setting main activity.
 */
public class SwipeSettingActivity extends Activity implements View.OnClickListener,
        FocusListener {
    private ListView menuList;
    private SettingMenuAdapter menuAdapter;
    private RelativeLayout contentContainer;

    private DialogController settings;
    /**
     * Swipe enabled state captured in onResume; onStop compares against it to decide whether to
     * log a change.
     */
    private boolean wasSwipeEnabled;
    private GuideView guideView;

    /**
     * True while a guide is attached. It stops showGuideIfNeeded from adding a second guide and
     * tells hideGuide whether there is anything to remove.
     */
    private boolean guideShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe_setting_layout);

        // initMenu must run first, because initViews hands menuAdapter to the list and it would
        // still be null otherwise.
        initMenu();
        initViews();
    }

    public void showGuide() {
        guideView = new GuideView(getApplicationContext());
        guideView.setOnCloseClickListener(new CloseGuideClickListener(this));
        // -1 is MATCH_PARENT for both width and height, so the guide covers the whole content
        // container.
        contentContainer.addView(guideView, -1, -1);
        guideView.show();
    }

    private void initMenu() {
        boolean fromSwipenBar = false;
        settings = DialogController.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            fromSwipenBar = intent.getBooleanExtra("isFromSwipe", false);
            boolean needSwOpen = intent.getBooleanExtra("swipe_sw_by_intent",
                    false);
            // The intent extra can only turn the switch on when swipe is currently off; it never
            // turns it off.
            if (!settings.isSwipeEnabled() && needSwOpen) {
                SilentAppConfig.getInstance().setSwitchOn(true);
            }
        }

        List<SettingItem> items = new ArrayList<>();
        items.add(new SwitchSettingItem(this));
        items.add(new AreaSettingItem(this));
        items.add(new ModeSettingItem(this, fromSwipenBar));
        items.add(new DisplaySettingItem(this));
        items.add(new AppsSettingItem(this));

        // The shortcut item is left out when the app list is limited. The advanced and more items
        // are added only when advanced settings are enabled.
        if (!AppListUtils.isLimited()) {
            items.add(new ShortcutSettingItem(this));
        }
        if (Settings.getInstance().isAdvancedEnabled()) {
            items.add(new AdvancedSettingItem(this));
            items.add(new MoreSettingItem(this));
        }
        menuAdapter = new SettingMenuAdapter(this, items, new MenuItemListener(
                this));
        settings.addFocusListener((FocusListener) this);
    }

    private void initViews() {
        menuList = (ListView) findViewById(R.id.setting_menu_list);
        menuList.setAdapter(menuAdapter);
        contentContainer = (RelativeLayout) findViewById(R.id.setting_content);

        findViewById(R.id.title_left_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_button) {
            onBackPressed();
        }
    }

    final void showGuideIfNeeded() {
        Settings settings = Settings.getInstance();
        // The pending flag is cleared before showing, so one pending request produces at most one
        // guide even though this runs on every resume.
        if (settings.isGuideAllowed() && settings.isGuidePending()) {
            settings.setGuidePending(false);
            if (!guideShown) {
                showGuide();
                guideShown = true;
            }
        }
    }

    /**
     * Returns true only when a guide was actually removed, which lets onBackPressed consume the
     * back key instead of finishing.
     */
    final boolean hideGuide() {
        if (guideShown) {
            guideView.dismiss();
            contentContainer.removeView(guideView);
            guideShown = false;
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recorded on every resume, so onStop compares against the state at the moment the screen
        // became visible.
        wasSwipeEnabled = settings.isSwipeEnabled();

        showGuideIfNeeded();
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();

        boolean isSwipeEnabled = settings.isSwipeEnabled();
        if (wasSwipeEnabled != isSwipeEnabled) {
            PrefUtils.reportEvent(settings.getContext(),
                    "ds_sak",
                    isSwipeEnabled ? "ds_sov"
                            : "ds_scv");
        }
    }

    @Override
    public void onBackPressed() {
        if (!hideGuide()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideGuide();
        settings.removeFocusListener(this);
    }

    @Override
    public void onFocusChanged(boolean enabled) {
        // The swipe panel opening makes the guide pointless, so it is closed. Its closing leaves
        // the guide alone.
        if (enabled) {
            hideGuide();
        }
    }
}
