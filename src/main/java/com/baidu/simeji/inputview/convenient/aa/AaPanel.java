/*
 * Supplies the art-text panel. One shared instance builds a page for each AaCategory from word
 * lists cached in static maps. The first build fills the cache: the frequently used list comes
 * from the app file aa_recently and the rest from AaDataManager, and release clears the cache so
 * the next build reloads it. clickWord and pickWordWithSource type the chosen text, record it with
 * addItem and animate the tapped view. accept stores the chosen tab position in a preference, and
 * getPageCount reads it back.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.dictionary.engine.state.DictionaryState;
import com.baidu.simeji.inputview.convenient.BasePage;
import com.baidu.simeji.inputview.convenient.ConvenientPage2;
import com.baidu.simeji.inputview.convenient.ConvenientPagerAdapter;
import com.baidu.simeji.inputview.convenient.ConvenientTab;
import com.baidu.simeji.inputview.convenient.ItemPagerProvider;
import com.baidu.simeji.inputview.convenient.KeyFilter;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPanelManager;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.util.interpolator.AnimationEvaluators;
import com.simejikeyboard.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AaPanel extends ItemPagerProvider<String> implements KeyFilter {
    /**
     * -1 means no stored position; accept and getPageCount set it, and resetPosition clears it.
     */
    private int lastPosition = -1;

    private ConvenientPagerAdapter pageView;

    private static AaPanel INSTANCE = new AaPanel();

    /**
     * Static cache shared by every caller; empty means not yet loaded or already released, which
     * is what triggers loading.
     */
    private static Map<AaCategory, List<String>> categoryWords = new HashMap<>();

    /**
     * loadWords replaces the whole map with AaDataManager's entry map, so a caller still holding
     * the old map keeps the old contents.
     */
    private static HashMap<String, AaEntry> wordMap = new HashMap<>();

    private AaPanel() {
    }

    public static AaPanel getInstance() {
        return INSTANCE;
    }

    public static Map<AaCategory, List<String>> getCategoryWords() {
        return categoryWords;
    }

    public static HashMap<String, AaEntry> getWordMap() {
        return wordMap;
    }

    @Override
    public ConvenientPagerAdapter createPage(Context context, KeyboardActionListener keyboard) {
        pageView = new ConvenientPagerAdapter(context, buildPages(context, keyboard), keyboard);
        return pageView;
    }

    private List<ConvenientPage2> buildPages(Context context, KeyboardActionListener keyboard) {
        List<ConvenientPage2> result = new ArrayList<>();
        // Fills the cache lazily on the first build, or on the first build after release.
        if (categoryWords.isEmpty()) {
            loadWords(context);
        }
        AaCategory[] categories = AaCategory.values();
        // Pages come out in AaCategory declaration order, one for each constant.
        for (AaCategory aaCategory : categories) {
            List<String> texts = categoryWords.get(aaCategory);
            EmojiPanelManager manager = EmojiPanelManager.getInstance();
            EmojiCategoryData provider = manager.getEmojiProvider(context);

            BasePage page;
            switch (aaCategory) {
                case FREQUENTLY:
                    // The frequently used page is reused when one is already stored, so the same
                    // instance survives rebuilds; otherwise a new one is created and stored with
                    // setPage.
                    if (getPage() != null && getPage() instanceof AaFrequentlyPage) {
                        page = getPage();
                    } else {
                        AaFrequentlyPage frequentlyPage = new AaFrequentlyPage(texts, provider, aaCategory.getLabel());
                        setPage(frequentlyPage);
                        page = frequentlyPage;
                    }
                    break;
                case FUN:
                    page = new AaListPage(texts, provider, keyboard, aaCategory.getLabel());
                    break;
                default:
                    // Every category other than FREQUENTLY and FUN gets a plain AaPage with no
                    // keyboard listener or provider.
                    page = new AaPage(texts, aaCategory.getLabel());
                    break;
            }
            result.add(page);
        }

        return result;
    }

    public void loadWords(Context context) {
        if (categoryWords.isEmpty()) {
            List<String> recently = readRecentWords(context);
            // The recent list goes in first; if AaDataManager's map also holds FREQUENTLY, putAll
            // replaces it.
            categoryWords.put(AaCategory.FREQUENTLY, recently);
            AaDataManager dataManager = AaDataManager.getInstance();
            categoryWords.putAll(dataManager.loadData(context));
            wordMap = dataManager.getEntryMap();
        }
    }

    private List<String> readRecentWords(Context context) {
        List<String> wordList;
        InputStream input = null;
        try {
            // Opens an app-private file; if the file does not exist yet, the catch below returns
            // an empty list.
            input = context.openFileInput("aa_recently");
            wordList = parseWords(input);
        } catch (FileNotFoundException e) {
            //ignore just init
            e.printStackTrace();
            wordList = new ArrayList<>();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return wordList;
    }

    // Entries end with a separator line or with the separator at the end of their last line
    private List<String> parseWords(InputStream input) {
        List<String> wordList = new ArrayList<>();
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            inputStreamReader = new InputStreamReader(input);
            reader = new BufferedReader(inputStreamReader);
            String line;
            StringBuilder word = new StringBuilder();
            // Example: the lines "ab" and "cd" followed by a separator line give "ab\ncd", and
            // "ab" followed by "cd" with the separator appended give the same text. Text after the
            // last separator is never added, because the builder is not flushed at end of input.
            while ((line = reader.readLine()) != null) {
                if (line.equals("====----****----====")) {
                    // Drops the newline that the previous line's append left at the end.
                    word.deleteCharAt(word.length() - 1);
                    wordList.add(word.toString());
                    word.setLength(0);
                } else if (line.endsWith("====----****----====")) {
                    word.append(line.substring(0, line.lastIndexOf("====----****----====")));
                    wordList.add(word.toString());
                    word.setLength(0);
                } else {
                    word.append(line).append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return wordList;
    }

    @Override
    public ConvenientTab[] createPages(Context context) {
        Resources resources = context.getResources();
        // Each array element is a resource id, with 0 as the fallback; the array is recycled once
        // read.
        TypedArray categories = resources.obtainTypedArray(R.array.aa_categories);
        int length = categories.length();
        ConvenientTab[] pages = new ConvenientTab[length];
        for (int i = 0; i < length; i++) {
            int resourceId = categories.getResourceId(i, 0);
            pages[i] = ConvenientTab.ofId(resourceId, null);
        }
        categories.recycle();
        return pages;
    }

    public static void clickWord(KeyboardActionListener keyboard, String text, View item, String aaCateName) {
        // Without a keyboard listener nothing is typed or recorded, but the tapped view still
        // animates.
        if (keyboard != null) {
            if (DebugConfig.DEBUG) {
                Bundle bundle = new Bundle();
                bundle.putString("wordType", "aa");
                TimeTracker.startTrack("event_click_word", bundle);
            }
            StatisticReporter.recordStatisticWithDesc(200014, aaCateName);
            // Only this path clears the dictionary flag; pickWordWithSource leaves it unchanged.
            DictionaryState.active = false;
            keyboard.onTextInput(text);
            // A release for key code -33 follows the text, and then the text is added to the
            // shared instance's items.
            keyboard.onReleaseKey(-33, false);
            getInstance().addItem(text);
            if (DebugConfig.DEBUG) {
                TimeTracker.endTrack("event_click_word", null);
            }
        }
        if (item != null) {
            item.startAnimation(createScaleAnimation(text));
        }
    }

    /**
     * Works like clickWord, except that the source is passed to onTextInput, no statistic is
     * recorded and DictionaryState is left unchanged.
     */
    public static void pickWordWithSource(KeyboardActionListener keyboard, String text, View item, String source) {
        if (keyboard != null) {
            if (DebugConfig.DEBUG) {
                Bundle bundle = new Bundle();
                bundle.putString("wordType", "aa");
                TimeTracker.startTrack("event_click_word", bundle);
            }

            keyboard.onTextInput(text,source);
            keyboard.onReleaseKey(-33, false);
            getInstance().addItem(text);
            if (DebugConfig.DEBUG) {
                TimeTracker.endTrack("event_click_word", null);
            }
        }
        if (item != null) {
            item.startAnimation(createScaleAnimation(text));
        }
    }

    public static AnimationSet createScaleAnimation(String text) {
        AnimationSet animationSet = new AnimationSet(false);
        float size = 1.2f;
        // A 7-character text grows only to 110% instead of 120%, scaling about the view centre
        // over 300 ms.
        if (text.length() > 6) {
            size = 1.1f;
        }
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, size, 1, size, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setStartOffset(0);
        scaleAnimation.setInterpolator(AnimationEvaluators.EMOJI_SCALE);
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    @Override
    public KeyFilter getKeyFilter() {
        return this;
    }

    @Override
    public int getPageCount() {
        // Reads the stored position on every call; when none is stored (-1), the superclass count
        // is returned instead.
        lastPosition = PreferenceHelper.getIntPreference(IMEManager.app, "key_keyboard_art_last_position", -1);
        return lastPosition == -1 ? super.getPageCount() : lastPosition;
    }

    public void resetPosition() {
        // Only the field is cleared; the preference remains, so the next getPageCount reads it
        // back.
        lastPosition = -1;
    }

    @Override
    public boolean accept(int position) {
        // Saves the position and reports it as statistic 200012; the result is always false.
        lastPosition = position;
        PreferenceHelper.saveIntPreference(IMEManager.app, "key_keyboard_art_last_position", lastPosition);
        StatisticReporter.recordStatisticWithValue(200012, position);
        return false;
    }


    @Override
    public void release() {
        super.release();
        // Emptying the cache makes the next buildPages reload every list, including the recent
        // file.
        categoryWords.clear();
    }
}
