/*
 * Shows the settings menu as a list of three icon-and-label entries: language, input and FAQ, in
 * that order. Clicks go to SettingItemClickListener, and each resume reports an analytics event.
 */
package com.baidu.simeji.settings;

import android.os.Bundle;
import android.widget.ListView;

import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.components.BaseActivity;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    private SettingAdapter menuAdapter;
    private ListView menuList;
    private List<SettingItem> menuItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_more);
        // Fills menuItems before the adapter is created with that list, so the adapter starts with
        // all three entries.
        initActionBar();
        menuList = (ListView) findViewById(R.id.menu);
        menuAdapter = new SettingAdapter(this, menuItems);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new SettingItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only the first one after creation.
        AnalyticsManager.reportEvent("kb_setting", "self");
    }

    private void initActionBar() {
        menuItems.add(new SettingItem(R.drawable.icon_2_language, R.string.item_text_language));
        menuItems.add(new SettingItem(R.drawable.icon_3_setting, R.string.menu_input));
        menuItems.add(new SettingItem(R.drawable.icon_faq, R.string.menu_faq));
    }
}
