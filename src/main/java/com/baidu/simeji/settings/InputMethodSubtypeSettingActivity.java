/*
 * Lists the keyboard's language subtypes and tracks their dictionary downloads. onCreate builds
 * the list in three blocks: enabled subtypes, for which downloads start with the shared
 * downloadCallback; installed subtypes not yet listed; then every other subtype, sorted by
 * SubtypeItemComparator. The rows live in a SubtypeAdapter inside a RecyclerView, and
 * package-visible helpers hold the row-state and dialog logic. needsRefresh links onCreate,
 * onResume and onPause so that dictionary state reloads on every return except the first. Back
 * presses are guarded by a confirmation dialog.
 */
package com.baidu.simeji.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.components.BaseActivity;
import com.baidu.simeji.components.DialogBuilder;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.dictionary.local.LocalDictionary;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class InputMethodSubtypeSettingActivity extends BaseActivity {
    public static final String TAG = InputMethodSubtypeSettingActivity.class.getName();
    private static final String[] supportedLanguages = new String[]{"de", "en", "es", "fr", "hi", "in", "it", "ms", "pl", "pt", "ru", "th", "tr", "uk", "vi"};
    private static final String[] dictionaryLanguages = new String[]{"en_US", "in", "ms_MY", "de", "en_IN", "en_GB", "it", "pl", "pt_BR", "pt_PT", "tr", "vi"};
    /**
     * Maps each dictionaryLanguages entry to itself, so isDictLanguage is an exact key lookup.
     */
    private static final Map<String, String> dictionaryLanguageMap;

    static {
        dictionaryLanguageMap = new TreeMap();
        for (int i = 0; i < dictionaryLanguages.length; i++) {
            dictionaryLanguageMap.put(dictionaryLanguages[i], dictionaryLanguages[i]);
        }
    }

    Dialog backDialog;
    Runnable dismissTask;
    Handler handler;
    Dialog languageDialog;
    ChoiceArrayAdapter<String> languageDialogAdapter;
    Toast downloadToast;
    Context appContext;
    private int localCount;
    int insertIndex;
    SubtypeAdapter subtypeAdapter;
    String currentLocale;
    Toast toast;
    private RecyclerView recyclerView;
    private boolean needsRefresh = false;
    private int backPressCount = 0;

    NetworkUtils.DownloadCallbackImpl downloadCallback;
    private boolean finishOnStop = true;

    /**
     * Only exact entries match: "en_US" and "pt_BR" return true, while "en" or "pt" return false.
     * A null locale returns false before TreeMap.get is reached.
     */
    public static boolean isDictLanguage(String locate) {
        return (dictionaryLanguageMap != null && locate != null) && dictionaryLanguageMap.get(locate) != null;
    }

    /**
     * The piano theme has keyboards for the languages in supportedLanguages, matched by language
     * code, so "en_GB" counts as "en".
     */
    static boolean isPianoSupported(String locale) {
        return Arrays.asList(supportedLanguages).contains(DictionaryManager2.getLangPrefix(locale));
    }

    /**
     * Both are created at construction, before onCreate, so downloadCallback already exists when
     * onCreate starts downloads with it. The Handler binds to the looper of the constructing
     * thread.
     */
    public InputMethodSubtypeSettingActivity() {
        handler = new Handler();
        downloadCallback = new DictDownloadCallback(this);
    }

    /**
     * Fills in the item's dictionary MD5 and presence flag. The entity is looked up by locale and
     * language prefix and is expected to be non-null, and the MD5 stays unchanged when getGoogle()
     * returns null. For "en_US", which equals Locale.US.toString(), presence comes from
     * LocalDictionary through appContext; other locales check the entity's main file.
     */
    void loadDictionaryInfo(SubtypeItem item) {
        String extra = DictionaryManager2.getLangPrefix(item.locale);
        com.baidu.simeji.dictionary.bean.DictionaryBean.DataEntity.ListEntity dictInfo = DictionaryManager2.findDictEntity(item.locale, extra);
        if (dictInfo.getGoogle() != null) {
            item.googleDicMd5 = dictInfo.getGoogle().getMd5();
        }
        if (TextUtils.equals(item.locale, Locale.US.toString())) {
            item.googleDicExists = LocalDictionary.hasDictionary(appContext, Locale.ENGLISH);
        } else {
            item.googleDicExists = DictionaryManager2.hasMainFile(dictInfo.getLanguage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this.getBaseContext();
        setContentView(R.layout.kb_activity_setting);
        // Despite its name, this builds the subtype list. It needs appContext and the layout set
        // above, because loadDictionaryInfo reads appContext for en_US and the builder looks up
        // the RecyclerView.
        unregisterCloseReceiver();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to true; a false entry extra makes onStop finish the activity.
            finishOnStop = intent.getBooleanExtra("entry", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needsRefresh is true after onCreate, so the first resume skips the reload. onPause
        // clears it, so each later resume reloads every item's dictionary info once and redraws
        // the list.
        if (!needsRefresh && subtypeAdapter != null) {
            for (int i = 0; i < subtypeAdapter.getItems().size(); i++) {
                SubtypeItem item = (SubtypeItem) subtypeAdapter.getItems().get(i);
                loadDictionaryInfo(item);
            }
            needsRefresh = true;
            subtypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        needsRefresh = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!finishOnStop) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        boolean needNotify = false;
        // Any item with status 2 makes back ask for confirmation. The first two such presses show
        // the dialog and raise the count (0 to 1, then 1 to 2). From the third press on, or when
        // no item has status 2, the activity closes normally.
        for (int i = 0; i < subtypeAdapter.getItems().size(); i++) {
            if (((SubtypeItem) subtypeAdapter.getItems().get(i)).status == 2) {
                needNotify = true;
            }
        }
        if (!needNotify || backPressCount >= 2) {
            super.onBackPressed();
        } else {
            backPressCount++;
            StatisticReporter.recordStatistic(100335);
            initRootViews();
        }
    }

    /**
     * Builds and shows the back-confirmation dialog; the single dialogListener receives both the
     * OK and the cancel clicks.
     */
    private void initRootViews() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.subtype_dialog_title);
        builder.setMessageRes(R.string.subtype_dialog_summary);
        builder.setCancelTextRes(R.string.custom_skin_back_cancel);
        builder.setOkTextRes(R.string.custom_skin_back_continue);
        builder.setCancelTextColor(-7829368);
        builder.setOkTextColor(getResources().getColor(R.color.app_high_light_color));
        builder.setOkListener(dialogListener);
        builder.setCancelListener(dialogListener);
        backDialog = builder.create();
        backDialog.show();
    }

    /**
     * These instance initializers run before the constructor body, and each listener is given this
     * activity.
     */
    private View.OnClickListener dialogListener = new BackDialogClickListener(this);
    View.OnClickListener subtypeClickListener = new SubtypeItemClickListener(this);
    View.OnClickListener optionClickListener = new ChoiceClickListener(this);

    /**
     * With null descriptions the dialog gets only its title and none of the list setup. Otherwise
     * it lists the descriptions through a ChoiceArrayAdapter kept in languageDialogAdapter, hides
     * the buttons, and passes the current language and the descriptions to the item-click
     * listener.
     */
    void showLanguageDialog(String currentLanguage, String mode, String[] descriptions) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleWithGravity(this.getString(R.string.switch_language_dialog_title), Gravity.CENTER);
        if (descriptions != null) {
            languageDialogAdapter = new ChoiceArrayAdapter<String>(this, mode, R.layout.pref_item_facemoji_list_item, android.R.id.text1, descriptions);
            builder.setAdapter(languageDialogAdapter);
            builder.setItemClickListener(new ChoiceItemClickListener(this, currentLanguage, descriptions));
            builder.setCancelListener(new EmptyClickListener(this));
            builder.setHideButtons(true);
            builder.setScrollLinesEnabled(true);
            builder.setSelectorRes(R.drawable.background_keyboard_layout_item);
        }
        languageDialog = builder.create();
        languageDialog.show();
    }

    private void unregisterCloseReceiver() {
        List<DictEntry> allLanguage = LanguageManager.getAllSubtypes();
        List<DictEntry> supportedLanguageEntries = LanguageManager.getEnabledSubtypes();
        List<DictEntry> installedLanguageEntries = LanguageManager.getInstalledSubtypes();
        List<SubtypeItem> currentList = new ArrayList<SubtypeItem>();
        // Walks the enabled subtypes from last to first, so they appear in reverse order. Each one
        // gets its locale, a dictionary download and its dictionary info.
        for (int i = supportedLanguageEntries.size() - 1; i >= 0; i--) {
            DictEntry supportedLanguageEntry = supportedLanguageEntries.get(i);
            SubtypeItem subtypeItem = new SubtypeItem(supportedLanguageEntry);
            subtypeItem.enabled = true;
            subtypeItem.locale = supportedLanguageEntry.getLocale();
            String edition = DictionaryManager2.getLangPrefix(subtypeItem.locale);
            DictionaryManager2.startDownloadWithCallback(subtypeItem.locale, edition, downloadCallback);
            loadDictionaryInfo(subtypeItem);
            currentList.add(subtypeItem);
        }
        // localCount is the number of leading rows that are enabled subtypes.
        localCount = currentList.size();
        for (int i = installedLanguageEntries.size() - 1; i >= 0; i--) {
            SubtypeItem item = new SubtypeItem(installedLanguageEntries.get(i));
            // Membership uses SubtypeItem equality, so an installed subtype already listed as
            // enabled is not added twice.
            if (!currentList.contains(item)) {
                item.enabled = false;
                currentList.add(item);
            }

        }
        // One past the list size after the first two blocks: with 3 enabled and 2 installed items,
        // it is 6.
        insertIndex = currentList.size() + 1;
        List<SubtypeItem> workingList = new ArrayList<SubtypeItem>();
        for (int i = allLanguage.size() - 1; i >= 0; i--) {
            DictEntry dictEntry = allLanguage.get(i);
            SubtypeItem item = new SubtypeItem(dictEntry);
            // Subtypes in neither earlier block get status 5 and are sorted before being appended,
            // so only this block follows the comparator's order.
            if (!currentList.contains(item)) {
                item.enabled = false;
                item.status = 5;
                loadDictionaryInfo(item);
                workingList.add(item);
            }
        }
        sortSubtypes(workingList);
        currentList.addAll(workingList);
        // Set so that the onResume right after creation skips reloading what was just loaded.
        needsRefresh = true;
        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        subtypeAdapter = new SubtypeAdapter(this, currentList);
        recyclerView.setAdapter(subtypeAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls the base back handling directly, so the activity closes without the status-2
     * confirmation in onBackPressed.
     */
    public void initActionBar() {
        super.onBackPressed();
    }

    private void sortSubtypes(List<SubtypeItem> items) {
        Comparator<SubtypeItem> comparator = new SubtypeItemComparator(this);
        Collections.sort(items, comparator);
    }

    /**
     * Failure row: progress hidden, checkbox checked when needSetting is true and unchecked
     * otherwise, and the failure hint drawn in the given colour.
     */
    void showDownloadFailed(SubtypeViewHolder holder, boolean needSetting, int red) {
        holder.downloadProgress.setVisibility(View.GONE);
        holder.checkboxView.setImageResource(needSetting ? R.drawable.subtype_checkbox_checked : R.drawable.subtype_checkbox_unchecked);
        holder.downloadHintView.setVisibility(View.VISIBLE);
        holder.downloadHintView.setText(R.string.setting_subtype_dowload_failed);
        holder.downloadHintView.setTextColor(red);
        holder.downloadStatusLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Row for a subtype not yet added: every status view and the subtitle are hidden, and the
     * checkbox shows the add icon.
     */
    void showAddState(SubtypeViewHolder holder) {
        holder.downloadProgress.setVisibility(View.GONE);
        holder.downloadStatusLayout.setVisibility(View.GONE);
        holder.downloadHintView.setVisibility(View.GONE);
        holder.subtitleView.setVisibility(View.GONE);
        holder.checkboxView.setVisibility(View.VISIBLE);
        holder.checkboxView.setImageResource(R.drawable.subtype_add);
    }

    /**
     * Success row: progress hidden, success hint drawn in the given colour, and a checked
     * checkbox.
     */
    void showDownloadSuccess(SubtypeViewHolder holder, int green) {
        holder.downloadProgress.setVisibility(View.GONE);
        holder.downloadStatusLayout.setVisibility(View.VISIBLE);
        holder.downloadHintView.setVisibility(View.VISIBLE);
        holder.downloadHintView.setText(R.string.setting_subtype_dowload_succ);
        holder.downloadHintView.setTextColor(green);
        holder.checkboxView.setVisibility(View.VISIBLE);
        holder.checkboxView.setImageResource(R.drawable.subtype_checkbox_checked);
    }

    /**
     * Sets the subtitle of the first row whose locale equals the given one, then redraws the whole
     * list. A null or empty list, or no match, changes nothing.
     */
    void updateDownloadStatus(String locale, String state) {
        List<SubtypeItem> items = subtypeAdapter.getItems();
        if (items == null || items.size() == 0) return;
        for (SubtypeItem item : items) {
            if (item.locale.equals(locale)) {
                item.subtitle = state;
                subtypeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
