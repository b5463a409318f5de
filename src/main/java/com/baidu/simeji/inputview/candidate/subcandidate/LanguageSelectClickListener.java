/*
 * Switches the keyboard language when a language row is tapped. It reads the SubtypeItem from the
 * checkbox tag and moves the selected flag from the previous position to this row. It then tells
 * the input method to select the language, starts a dictionary download, flags the main keyboard
 * view for refresh, shows a confirmation toast and sends code -16 to the keyboard. Under a theme
 * named "piano", a language for which isDictLanguage is false first gets an extra hint toast.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.settings.InputMethodSubtypeSettingActivity;
import com.baidu.simeji.settings.SubtypeItem;
import com.baidu.simeji.theme.NamedTheme;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.R;

class LanguageSelectClickListener implements View.OnClickListener {
    final CandidateMushroomLanguageView owner;

    LanguageSelectClickListener(CandidateMushroomLanguageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ImageView checkbox = (ImageView) v.findViewById(R.id.checkbox);
        if (null == checkbox) {
            return;
        }

        Object tag = checkbox.getTag();
        if (null == tag) {
            return;
        }
        SubtypeItem selectItem = (SubtypeItem) tag;
        // A tag without a language code cannot be selected, so the tap is ignored.
        if (selectItem.languageCode == null || checkbox.getId() != R.id.checkbox) {
            return;
        }

        // 当前是piano主题时显示toast提示
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null) {
            if (theme instanceof NamedTheme) {
                if (TextUtils.equals(((NamedTheme) theme).getName(), "piano") &&
                        !InputMethodSubtypeSettingActivity.isDictLanguage(selectItem.languageCode)) {
                    String hintPianoToast = IMEManager.app.getString(
                            R.string.mushroom_language_change_hint_piano);
                    String language = LanguageManager.getDisplayName(
                            LanguageManager.getLanguage(selectItem.languageCode));
                    hintPianoToast += (" " + language + ".");
                    // The owner's languageCode field holds the last hint text here. A new toast is
                    // built only when the text changed, and the previous toast is cancelled first.
                    if (owner.toast == null || !TextUtils.equals(hintPianoToast, owner.languageCode)) {
                        if (owner.toast != null) {
                            owner.toast.cancel();
                        }
                        owner.languageCode = hintPianoToast;
                        owner.toast = Toast.makeText(IMEManager.app, owner.languageCode,
                                Toast.LENGTH_SHORT);
                    }
                    owner.toast.show();
                    NamedTheme.refresh();
                }
            }
        }

        // update selectedPosition
        if (owner.selectedPosition != -1) {
            SubtypeItem previouslySelectedSubtypeItem = (SubtypeItem) owner.adapter.getItem(
                    owner.selectedPosition);
            previouslySelectedSubtypeItem.selected = false;
        }

        selectItem.selected = true;
        checkbox.setSelected(selectItem.selected);
        // The position comes from the clicked row's adapter position, so it matches what getItem
        // returns on the next selection.
        owner.selectedPosition = owner.recyclerView.getChildAdapterPosition(v);
        owner.adapter.notifyDataSetChanged();

        StatisticReporter.recordStatistic(100180);
        StatisticReporter.recordStatisticWithDesc(200064,
                selectItem.languageCode);
        InputViewController.getInstance().getIme().selectLanguage(LanguageManager.findByCode(selectItem.languageCode));


        String dictLang = DictionaryManager2.getLangPrefix(selectItem.languageCode);
        // The dictionary prefix is derived from the language code and passed along with it.
        DictionaryManager2.downloadDict(selectItem.languageCode, dictLang);

        if (InputViewController.getInstance().getMainKeyboardView() != null) {
            InputViewController.getInstance().getMainKeyboardView().pendingRefresh = true;
        }
        String text = String.format(owner.getContext().getString(R.string.mushroom_language_change_hint), selectItem.title);
        Toast.makeText(owner.getContext(), text, Toast.LENGTH_SHORT).show();

        KeyboardActionListener keyboard = InputViewController.getInstance().getIme().getKeyboardActionListener();
        if (keyboard != null) {
            // As in the font listener, -16 is sent as a press followed by a release, and only when
            // a keyboard listener exists.
            keyboard.onCodeInput(-16, -1, -1, false);
            keyboard.onReleaseKey(-16, false);
        }
    }
}
