package com.baidu.simeji.prediction;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.aa.AaCategory;
import com.baidu.simeji.inputview.convenient.aa.AaEntry;
import com.baidu.simeji.inputview.convenient.aa.AaPage2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offers an AA entry when the last word is a key in itemsByWord. The words list starts empty and
 * is only read here.
 */
public class ConvenientPredictionPopup implements PredictionPopup {
    private static final String logTag = ConvenientPredictionPopup.class.getSimpleName();

    private SimejiIME ime;
    private ViewGroup container;
    private PopupWindow popup;
    private List<String> words;
    private HashMap<String, AaEntry> itemsByWord;
    private Map<AaCategory, List<String>> wordsByKind;

    public ConvenientPredictionPopup(SimejiIME ime, ViewGroup container) {
        this.ime = ime;
        this.container = container;
        words = new ArrayList<String>();
        init();
    }

    private void init() {
    }

    public boolean shouldShow(String lastWord, String packageName) {
        // This checks the package name, not the typed word. Any package not in words is rejected
        // before data is loaded.
        if (!words.contains(packageName)) {
            return false;
        }

        // Loads lazily, and tries again on each call while either map is missing or empty.
        if (itemsByWord == null || wordsByKind == null || itemsByWord.size() <= 0 || wordsByKind.size() <= 0) {
            loadData();
        }

        // Stays false if loading left itemsByWord null or empty.
        return itemsByWord != null && itemsByWord.size() > 0 && itemsByWord.containsKey(lastWord);
    }

    @Override
    public PopupWindow getPopup(String lastWord) {
        // Precondition: shouldShow has run and loaded both maps; until then itemsByWord is null.
        if (itemsByWord.size() > 0 && wordsByKind.size() > 0) {
            final String currentPkg = InputViewController.getInstance().getCurrentPackageName();

            AaEntry item = itemsByWord.get(lastWord);
            if (item != null) {
                String content = wordsByKind.get(item.getCategory()).get(item.getIndex());
                int type = ime.getCurrentInputEditorInfo().inputType;

                int[] inputViewLocation = new int[2];
                container.getLocationOnScreen(inputViewLocation);
            }
        }

        return popup;
    }

    @Override
    public void reset() {
    }

    @Override
    public void dismiss(boolean inputting) {
        // Clearing the field makes a second dismiss a no-op.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    private void loadData() {
        // Without an ime nothing loads, and both maps keep their previous values.
        if (ime != null) {
            AaPage2.getInstance().loadWords(ime);
            itemsByWord = AaPage2.getWordMap();
            wordsByKind = AaPage2.getCategoryWords();
        }
    }
}
