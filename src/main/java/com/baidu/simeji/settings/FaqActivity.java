/*
 * Shows the FAQ as an expandable list of icon section headers and question rows, and can open
 * straight onto one question. start() puts the requested question number in the intent, and
 * onCreate builds the list and adapter. onResume reads the number, maps it to a group index with
 * adjustExpandPosition, then expands and scrolls to that group. The adapter also handles group
 * clicks.
 */
package com.baidu.simeji.settings;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.intent.ActivityLauncher;
import com.baidu.simeji.components.BaseActivity;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.widget.faq.FaqAdapter;
import com.baidu.simeji.widget.faq.FaqIconItem;
import com.baidu.simeji.widget.faq.FaqItem;
import com.baidu.simeji.widget.faq.FaqQuestionItem;
import com.baidu.simeji.widget.faq.FaqStyle;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends BaseActivity {
    private ExpandableListView expandableList;
    private FaqAdapter adapter;
    private Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        expandableList = (ExpandableListView) findViewById(R.id.elv_faq);
        // Passing null removes the default expand arrow from each group.
        expandableList.setGroupIndicator(null);
        initActionBar();
    }

    /**
     * Despite its name, this builds the six FAQ groups in display order: emoji header, questions 1
     * to 3, font header, question 4. adjustExpandPosition depends on this order.
     */
    private void initActionBar() {
        if (resources == null) {
            resources = getResources();
        }
        List<FaqItem> list = new ArrayList<>();
        list.add(new FaqIconItem(new FaqItem(),R.drawable.setting_smail, R.string.item_text_emoji));
        list.add(new FaqQuestionItem(new FaqItem(),resources.getString(R.string.faq_text_question1),FaqStyle.STYLE_1));
        list.add(new FaqQuestionItem(new FaqItem(),resources.getString(R.string.faq_text_question2),FaqStyle.STYLE_2));
        list.add(new FaqQuestionItem(new FaqItem(),resources.getString(R.string.faq_text_question3),R.string.faq_text_answer3));
        list.add(new FaqIconItem(new FaqItem(),R.drawable.faq_font, R.string.item_text_font));
        list.add(new FaqQuestionItem(new FaqItem(),resources.getString(R.string.faq_text_question4),R.string.faq_text_answer4));
        adapter = new FaqAdapter(this, list);
        expandableList.setAdapter(adapter);
        expandableList.setOnGroupClickListener(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int expandItem = getIntent().getIntExtra("expand_item", -1);
        if (expandItem != -1) {
            // This runs on every resume, so the same intent expands the group again each time the
            // screen returns.
            int group = adjustExpandPosition(expandItem);
            expandableList.expandGroup(group);
            expandableList.smoothScrollToPosition(
                    expandableList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
        }
    }

    /**
     * Maps a question number to its group index by skipping header rows. Numbers 1 to 3 are
     * unchanged, so question 2 is group 2; anything above 3 gains one for the font header, so 4
     * becomes group 5; anything below 1 becomes -1.
     */
    private int adjustExpandPosition(int expandItem) {
        if (1 <= expandItem && expandItem <= 3 || expandItem > 3) {
            if (expandItem > 3) {
                expandItem += 1;
            }
        } else {
            expandItem = -1;
        }
        return expandItem;
    }

    public static void start(int expandItem) {
        Intent faqmainActivity = new Intent(IMEManager.app, FaqActivity.class);
        EditorInfo info = InputViewController.getInstance().getIme().getCurrentInputEditorInfo();
        // Needs an active editor. Only when that editor's package equals the fixed name checked
        // here is the existing task kept; otherwise the task is cleared before the FAQ opens.
        if (info.packageName.equals("com.simejikeyboard")) {
            faqmainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            faqmainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        faqmainActivity.putExtra("expand_item", expandItem);
        ActivityLauncher.launch(IMEManager.app, faqmainActivity);
    }
}
