/*
 * Shows server-configured predictions (text art or emoji) in a popup when the typed text matches a
 * configured keyword. This is limited by a per-language config, a daily show limit and an app
 * allow-list. Config arrives asynchronously: registerReceiver starts a PredictionFetchTask, whose
 * broadcast PredictionReceiver stores as per-language JSON in preferences and marks as changed.
 * loadConfig then reparses it on the next shouldShow. shouldShow also resets the daily counter
 * when the day changes, getPopup shows the first item for the keyword and raises the counter, and
 * onClick inserts the item, deleting the typed keyword first for emoji.
 */
package com.baidu.simeji.prediction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.suggest.InputLogic;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.aa.AaPanel;
import com.baidu.simeji.inputview.convenient.emoji.EmojiClickHandler;
import com.baidu.simeji.preferences.SimejiPreference;
import com.baidu.simeji.util.LogUtils;
import com.simejikeyboard.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeywordPredictionPopup implements View.OnClickListener, PredictionPopup {
    static final String logTag = KeywordPredictionPopup.class.getSimpleName();

    /**
     * Holds a reference back to this instance and only receives broadcasts between
     * registerReceiver and unregisterReceiver.
     */
    private BroadcastReceiver receiver = new PredictionReceiver(this);

    private SimejiIME ime;
    private PredictionManager manager;
    private ViewGroup container;
    private PopupWindow popup;

    /**
     * Tracks registration so that repeated register or unregister calls do nothing; it is changed
     * only inside the synchronized methods.
     */
    private boolean receiverRegistered;
    private boolean initialized;
    /**
     * Daily cap on popups: 0 until a config is parsed, and 20 when the parsed data lacks
     * valid_num.
     */
    private int validNum;
    private boolean switchOn;
    /**
     * Package names where keyword popups may appear, taken from sns_switch.
     */
    private List<String> snsSwitches;
    /**
     * Lowercased keyword mapped to its items that passed PredictionItem.parse, in config order.
     */
    private Map<String, List<PredictionItem>> detailsByKeyword;
    /**
     * Keyboard language the fields were last loaded for; a different current language forces a
     * reload.
     */
    private String configLanguage;

    // word the popup was last shown for
    private String currentWord;

    public KeywordPredictionPopup(SimejiIME ime, ViewGroup container, PredictionManager manager) {
        this.ime = ime;
        this.container = container;
        this.manager = manager;
    }

    /**
     * Runs the download on the worker pool; the result only comes back as a broadcast, so it takes
     * effect only while the receiver is registered.
     */
    public static void prefetchConfig() {
        WorkerThreadPool.getInstance().execute(new PredictionFetchTask());
    }

    private void loadConfig() {
        // Set to true by PredictionReceiver whenever it stores JSON that differs from what was
        // saved.
        final boolean changed = SimejiPreference.getBooleanPreference(IMEManager.app, "key_prediction_config_changed", false);
        final String currentKbdLang = LanguageManager.getInstance().getLanguage();
        // Reloads on first use, after a new download, or when the keyboard language changes, since
        // configs are stored per language.
        if (!initialized || changed || !TextUtils.equals(configLanguage, currentKbdLang)) {
            String json = SimejiPreference.getStringPreference(IMEManager.app, "key_prediction_config_json" + currentKbdLang, "");
            LogUtils.debugTagged(logTag,"init changed:" + changed + ",currentkbdLang : " + currentKbdLang + ", json : " + json);
            // With no stored JSON for this language, the switch is turned off and the lists are
            // emptied, so shouldShow returns false.
            if (!TextUtils.isEmpty(json)) {
                parseConfig(json);
            } else {
                switchOn = false;
                snsSwitches = new ArrayList<String>();
                detailsByKeyword = new HashMap<String, List<PredictionItem>>();
            }
            // The config is marked loaded and the flag cleared even when parsing failed, so the
            // same JSON is not parsed again until a new download arrives or the language changes.
            initialized = true;
            configLanguage = currentKbdLang;
            SimejiPreference.saveBooleanPreference(IMEManager.app, "key_prediction_config_changed", false);
        }
    }

    /**
     * Rebuilds the fields from the root object's "data": valid_num, main_switch, sns_switch
     * (package list) and detail (entries of keyword plus item list). If "data" is absent, the
     * fields keep their previous values. A JSONException stops parsing where it happens, keeping
     * whatever was built up to that point.
     */
    private void parseConfig(String json) {
        try {
            final JSONObject root = new JSONObject(json);
            final JSONObject data = root.optJSONObject("data");
            if (data == null) {
                return;
            }

            validNum = data.optInt("valid_num", 20);
            // Any nonzero main_switch turns popups on; a missing key reads as 0, which means off.
            switchOn = data.optInt("main_switch") != 0;

            //parse sns switch
            snsSwitches = new ArrayList<String>();
            JSONArray switchList = data.optJSONArray("sns_switch");
            if (switchList != null && switchList.length() > 0) {
                int length = switchList.length();
                for (int i = 0; i < length; i++) {
                    String pkg = switchList.optString(i);
                    snsSwitches.add(pkg);
                }
            }

            //parse content (keyword -> details)
            detailsByKeyword = new HashMap<String, List<PredictionItem>>();
            JSONArray detailsList = data.optJSONArray("detail");
            if (detailsList != null && detailsList.length() > 0) {
                int length = detailsList.length();
                for (int i = 0; i < length; i++) {
                    JSONObject detail = detailsList.optJSONObject(i);
                    if (detail == null) {
                        continue;
                    }

                    // Keywords are lowercased to match the lowercased text that PredictionManager
                    // passes in.
                    String keyword = detail.optString("keyword").toLowerCase();
                    List<PredictionItem> items = new ArrayList<PredictionItem>();

                    // getJSONArray throws when "list" is missing, which sends control to the catch
                    // and skips all later detail entries.
                    JSONArray list = detail.getJSONArray("list");
                    if (list != null && list.length() > 0) {
                        int itemCount = list.length();
                        for (int j = 0; j < itemCount; j++) {
                            PredictionItem item = new PredictionItem();
                            JSONObject obj = list.getJSONObject(j);
                            // Items without preview or send content are dropped; a keyword whose
                            // items all fail still maps to an empty list.
                            if (item.parse(obj)) {
                                items.add(item);
                            }
                        }
                    }

                    // A keyword that appears twice keeps only its last entry.
                    detailsByKeyword.put(keyword, items);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on a worker thread by PredictionTask; it loads the config if needed and applies the
     * switch, the daily cap, the package list and the keyword lookup.
     */
    public boolean shouldShow(String keyword, String packageName) {
        loadConfig();

        //get saved date count
        final String oldDate = SimejiPreference.getStringPreference(IMEManager.app, "predict_show_date", "");
        // A day key in yyyyMMdd form; when it differs from the stored key, the counter goes back
        // to 0 and the new key is saved.
        final String now = new SimpleDateFormat("yyyyMMdd").format(new Date());

        int count;
        if (!TextUtils.equals(oldDate, now)) {
            SimejiPreference.saveIntPreference(IMEManager.app, "predict_daily_show_count", 0);
            SimejiPreference.saveStringPreference(IMEManager.app, "predict_show_date", now);
            count = 0;
        } else {
            count = SimejiPreference.getIntPreference(IMEManager.app, "predict_daily_show_count", 0);
        }

        final boolean contains = detailsByKeyword != null && detailsByKeyword.containsKey(keyword);
        LogUtils.debugTagged(logTag, "handlePrediction word:" + keyword + ",old date : " + oldDate + ",new date : " + now + ", count : " + count + ",contains : " + contains);
        // All four conditions must hold. With valid_num 20, a count of 19 still passes and 20
        // fails, so at most 20 popups are counted per day.
        return switchOn && count < validNum && snsSwitches.contains(packageName) && contains;
    }

    @Override
    public PopupWindow getPopup(String keyword) {
        // Relies on loadConfig having run in a preceding shouldShow call.
        List<PredictionItem> items = detailsByKeyword.get(keyword);
        if (items != null && items.size() > 0) {
            showPopup(container, items, keyword);
        }

        // The counter goes up on every call, including when the keyword's list is empty and
        // nothing was shown.
        int currentCount = SimejiPreference.getIntPreference(IMEManager.app, "predict_daily_show_count", 0);
        SimejiPreference.saveIntPreference(IMEManager.app, "predict_daily_show_count", currentCount + 1);
        return popup;
    }

    /**
     * Only the first item's category and content are used. Text art gets fixed dimensions, while
     * emoji get a width and horizontal offset derived from the text length.
     */
    private void showPopup(View parent, List<PredictionItem> items, String word) {
        View contentView = null;

        int x = 0;
        int y = 0;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        final EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        final int inputType = editorInfo.inputType;
        int[] inputViewLocation = new int[2];
        container.getLocationOnScreen(inputViewLocation);

        String currentPkg = InputViewController.getInstance().getCurrentPackageName();
        LogUtils.debugTagged(logTag, "showPopWindow: " + word + ",in :" + currentPkg);

        // Kept so that onClick can delete or pass on the keyword the popup belongs to.
        currentWord = word;
        int category = items.get(0).category;
        switch (category) {
            case PredictionItem.CATEGORY_AA:
                contentView = LayoutInflater.from(ime).inflate(R.layout.pop_window, null);
                TextView contentAA = (TextView) contentView.findViewById(R.id.content);
                contentAA.setText(items.get(0).sendContent);
                // The whole item is the tag so onClick can branch on its category.
                contentView.setTag(items.get(0));
                contentView.setOnClickListener(this);
                height = ime.getResources().getDimensionPixelOffset(R.dimen.predict_aa_sticker_height);
                width = ime.getResources().getDimensionPixelOffset(R.dimen.predict_aa_width);
                StatisticReporter.recordStatistic(100434);
                break;
            case PredictionItem.CATEGORY_EMOJI_LARGE:
            case PredictionItem.CATEGORY_EMOJI_SMALL:
                final boolean largeEmoji = category == PredictionItem.CATEGORY_EMOJI_LARGE;
                StatisticReporter.recordStatistic(largeEmoji ? 100436 : 100432);
                contentView = LayoutInflater.from(ime).inflate(R.layout.popup_predict_emoji, null);
                TextView contentEmoji = (TextView) contentView.findViewById(R.id.content);
                String emoji = items.get(0).sendContent;
                if (TextUtils.isEmpty(emoji)) {
                    break;
                }
                contentEmoji.setText(emoji);
                contentEmoji.setTag(items.get(0));
                contentEmoji.setOnClickListener(this);
                LogUtils.debugTagged(logTag, "length : " + emoji.length());
                // length counts UTF-16 units, so one emoji may count as two. Example with length
                // 3: x = dp2px(140) − 3 × predict_emoji_txt_size. Above 10 units, the maximum
                // width is used and x = dp2px(140) − that width.
                if (emoji.length() > 10) {
                    width = ime.getResources().getDimensionPixelOffset(R.dimen.predict_sticker_max_width);
                    x += DensityUtils.dp2px(IMEManager.app, 140f) - width;
                } else {
                    x += DensityUtils.dp2px(IMEManager.app, 140f) - emoji.length() * ime.getResources().getDimensionPixelOffset(R.dimen.predict_emoji_txt_size);
                }
                height = ime.getResources().getDimensionPixelOffset(R.dimen.predict_long_emoji_height);
                // Emoji popups are shifted 30dp down from the other popups' origin.
                y += DensityUtils.dp2px(IMEManager.app, 30f);
                break;
            default:
                break;
        }

        // Closes the previous window before the reference is replaced.
        dismiss(false);
        popup = new PopupWindow(contentView);
        popup.setWidth(width);
        popup.setHeight(height);
        popup.setFocusable(false);
        popup.setTouchable(true);
        PredictionManager.setPopupTouchModal(popup, false);
        try {
            // Any exception from showing is printed and the method returns normally.
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, x + 0, y + 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss(boolean inputting) {
        // Exceptions while closing are printed and swallowed, so callers can dismiss at any time.
        try {
            if (popup != null) {
                popup.dismiss();
                popup = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Only views tagged with a PredictionItem react; other clicks are ignored.
        if (!(tag instanceof PredictionItem)) {
            return;
        }

        PredictionItem item = (PredictionItem) tag;
        final KeyboardActionListener currentKeyboard = ime.getKeyboardActionListener();
        switch (item.category) {
            case PredictionItem.CATEGORY_EMOJI_LARGE:
            case PredictionItem.CATEGORY_EMOJI_SMALL:
                final boolean largeEmoji = item.category == PredictionItem.CATEGORY_EMOJI_LARGE;
                StatisticReporter.recordStatistic(largeEmoji ? 100437 : 100433);
                // For emoji, the typed keyword is deleted first so the emoji replaces it. Large
                // emoji go through the saving click path with source "prediction"; small ones use
                // the page click path.
                revertWord(currentWord); //replace word with emoji
                if (largeEmoji) {
                    EmojiClickHandler.clickEmojiWithSave(currentKeyboard, item.sendContent, null, "prediction", false);
                } else {
                    EmojiClickHandler.clickEmojiInPage(currentKeyboard, item.sendContent, null);
                }
                dismiss(true);
                break;
            case PredictionItem.CATEGORY_AA:
                StatisticReporter.recordStatistic(100435);
                // Text art is handed to AaPanel along with the keyword; revertWord is not called
                // for this category.
                AaPanel.getInstance().pickWordWithSource(currentKeyboard, item.sendContent, view, currentWord);
                dismiss(true);
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the keyword before the cursor, then reports the new selection and refreshes the IME
     * state.
     */
    private void revertWord(String word) {
        LogUtils.debugTagged(logTag, "revertWord: " + word);
        if (word == null || ime == null) {
            return;
        }

        final InputLogic inputLogic = ime.getInputLogic();
        final RichInputConnection contentProvider = ime.getConnection();
        if (inputLogic != null && contentProvider != null) {
            inputLogic.resetComposingState();

            // Reads the same 20-character window that PredictionManager matched against, so this
            // normally equals the keyword apart from letter case.
            CharSequence actualWord = ime.getConnection().getTextBeforeCursor(20, 0);

            //delete the typed word before the cursor
            if (actualWord != null && !TextUtils.equals(word, actualWord.toString())) {
                contentProvider.deleteSurroundingText(actualWord.length(), 0);
            } else {
                contentProvider.deleteSurroundingText(word.length(), 0);
            }

            // Tells the input view where the selection is after the deletion.
            InputViewController.getInstance().onKeyMove(ime.getSelectionStart(), ime.getSelectionEnd());
        }

        // Runs even when the input logic or the connection was missing.
        ime.stateUpdater.update();
    }

    /**
     * Synchronized with unregisterReceiver so the flag and the real registration stay in step.
     * From API level 33 the receiver is registered as not exported, so only broadcasts from this
     * app can reach it.
     */
    public synchronized void registerReceiver() {
        if (!receiverRegistered) {
            LogUtils.debugTagged(logTag, "registerReceiver: ");
            IntentFilter filter = new IntentFilter("prediction_json");
            if (Build.VERSION.SDK_INT >= 33) {
                IMEManager.app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                IMEManager.app.registerReceiver(receiver, filter);
            }
            receiverRegistered = true;
            // The fetch starts only after registration, so its broadcast has a receiver.
            prefetchConfig();
        }
    }

    public synchronized void unregisterReceiver() {
        if (receiverRegistered) {
            LogUtils.debugTagged(logTag, "unRegisterReceiver: ");
            IMEManager.app.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }
}
