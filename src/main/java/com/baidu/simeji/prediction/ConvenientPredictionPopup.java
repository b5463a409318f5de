/*
 * Decides whether to offer a text-art entry for the text just typed, and then shows it in a small
 * popup. It only does so in apps whose package names come from a resource array. shouldShow loads
 * the word-to-entry map and the per-category word lists from AaPanel on first need. getPopup then
 * looks the word up, builds a PopupWindow holding the art and shows it over the container. A tap
 * hands the art to AaPanel and closes the popup. Only one window is held at a time, and
 * lastShownWord keeps the word it was shown for so the click can pass it along.
 */
package com.baidu.simeji.prediction;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.aa.AaCategory;
import com.baidu.simeji.inputview.convenient.aa.AaEntry;
import com.baidu.simeji.inputview.convenient.aa.AaPanel;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offers an AA entry when the last word is a key in itemsByWord. The words list holds the
 * packages where it may show (R.array.prediction_aa_packages).
 */
public class ConvenientPredictionPopup implements PredictionPopup, View.OnClickListener {
    private static final String logTag = ConvenientPredictionPopup.class.getSimpleName();

    private SimejiIME ime;
    private ViewGroup container;
    private PopupWindow popup;
    private List<String> words;
    /**
     * Maps a typed word to an entry whose category and index select the art text from wordsByKind;
     * both maps stay null until loadData runs.
     */
    private HashMap<String, AaEntry> itemsByWord;
    private Map<AaCategory, List<String>> wordsByKind;
    // word the popup was last shown for
    private String lastShownWord;

    public ConvenientPredictionPopup(SimejiIME ime, ViewGroup container) {
        this.ime = ime;
        this.container = container;
        words = new ArrayList<String>();
        init();
    }

    private void init() {
        // Runs once from the constructor, so the allowed packages are fixed for the life of this
        // instance.
        words.addAll(Arrays.asList(ime.getResources().getStringArray(R.array.prediction_aa_packages)));
    }

    public boolean shouldShow(String lastWord, String packageName) {
        // The package is checked first, so no art data is loaded for apps outside the list.
        if (!words.contains(packageName)) {
            return false;
        }

        // Reloads when either map is missing or empty; if AaPanel still yields empty maps, every
        // call retries the load.
        if (itemsByWord == null || wordsByKind == null || itemsByWord.size() <= 0 || wordsByKind.size() <= 0) {
            loadData();
        }

        // containsKey is an exact match, so the lowercased text that PredictionManager passes must
        // equal a key character for character.
        return itemsByWord != null && itemsByWord.size() > 0 && itemsByWord.containsKey(lastWord);
    }

    @Override
    public PopupWindow getPopup(String lastWord) {
        // The maps are only loaded in shouldShow, so this must follow a shouldShow call that
        // returned true; if the word is not found, the method returns whatever popup is still
        // held.
        if (itemsByWord.size() > 0 && wordsByKind.size() > 0) {
            final String currentPkg = InputViewController.getInstance().getCurrentPackageName();

            AaEntry item = itemsByWord.get(lastWord);
            if (item != null) {
                // Example: an entry with category C and index 2 shows the third string of C's
                // list.
                String content = wordsByKind.get(item.getCategory()).get(item.getIndex());
                int type = ime.getCurrentInputEditorInfo().inputType;

                int[] inputViewLocation = new int[2];
                container.getLocationOnScreen(inputViewLocation);

                // The same window as the keyword popup's text art; a tap inserts the art.
                View contentView = LayoutInflater.from(ime).inflate(R.layout.pop_window, null);
                ((TextView) contentView.findViewById(R.id.content)).setText(content);
                contentView.setTag(content);
                contentView.setOnClickListener(this);
                // Closes any earlier window before the single popup reference is replaced.
                dismiss(false);
                popup = new PopupWindow(contentView);
                popup.setWidth(ime.getResources().getDimensionPixelOffset(R.dimen.predict_aa_width));
                popup.setHeight(ime.getResources().getDimensionPixelOffset(R.dimen.predict_aa_sticker_height));
                // Not focusable, so the editor keeps input focus; still touchable so onClick
                // fires.
                popup.setFocusable(false);
                popup.setTouchable(true);
                // Turns off touch-modal mode so touches outside the popup are not taken by it.
                PredictionManager.setPopupTouchModal(popup, false);
                lastShownWord = lastWord;
                try {
                    // Any exception from showing is printed and ignored, and the new popup is
                    // still returned.
                    popup.showAtLocation(container, Gravity.NO_GRAVITY, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return popup;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the art text set in getPopup, and lastShownWord is passed as the source
        // word.
        AaPanel.pickWordWithSource(ime.getKeyboardActionListener(), (String) view.getTag(), view, lastShownWord);
        dismiss(true);
    }

    @Override
    public void reset() {
    }

    @Override
    public void dismiss(boolean inputting) {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    private void loadData() {
        if (ime != null) {
            AaPanel.getInstance().loadWords(ime);
            itemsByWord = AaPanel.getWordMap();
            wordsByKind = AaPanel.getCategoryWords();
        }
    }
}
