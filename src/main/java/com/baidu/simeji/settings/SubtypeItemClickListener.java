/*
 * Toggles a language when its row is tapped, updating the language manager, the item's dictionary
 * status and the list. Enabling may first warn that the piano theme lacks the language. It then
 * picks a status based on whether a dictionary exists, has a known md5, or must be downloaded.
 * Downloads report progress through the activity's download callback. A newly added language moves
 * to the top and raises insertIndex. Disabling cancels any download. The last enabled language
 * cannot be disabled.
 */
package com.baidu.simeji.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.theme.NamedTheme;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.util.ToastManager;
import com.simejikeyboard.R;

class SubtypeItemClickListener implements View.OnClickListener {
    final InputMethodSubtypeSettingActivity activity;

    SubtypeItemClickListener(InputMethodSubtypeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The item comes from the tag on the row's checkbox, not from the row itself. A row
        // without a checkbox, an item or a locale does nothing.
        ImageView cboxView = (ImageView) v.findViewById(R.id.checkbox);
        if (cboxView != null) {
            SubtypeItem item = (SubtypeItem) cboxView.getTag();
            if (item == null || item.locale == null) {
                return;
            }

            // Only taps whose view id is the row layout toggle anything. Other views using this
            // listener fall through.
            if (v.getId() == R.id.dict_item_layout) {
                // At least one language must stay enabled. Tapping the only enabled one shows a
                // toast instead, which is created once and reused.
                if (LanguageManager.getEnabledSubtypes().size() == 1 && item.enabled) {
                    if (this.activity.toast == null) {
                        this.activity.toast = Toast.makeText(this.activity, R.string.language_keep_one, Toast.LENGTH_SHORT);
                    }
                    this.activity.toast.show();
                } else if (!item.enabled) {
                    Theme curTheme = ThemeManager.getInstance().getCurrentTheme();
                    // The piano check runs only for a named theme whose name is exactly piano.
                    if (curTheme instanceof NamedTheme && TextUtils.equals(((NamedTheme) curTheme).getName(), "piano")) {
                        if (!InputMethodSubtypeSettingActivity.isPianoSupported(item.locale)) {
                            String keyS2 = LanguageManager.getDisplayName(LanguageManager.getLanguage(item.locale));
                            String hint = IMEManager.app.getString(R.string.mushroom_language_change_hint_piano) + " " + keyS2 + ".";
                            // The hint text is stored in currentLocale. A new toast is built only
                            // when the text differs, after cancelling the old one. For example,
                            // tapping a second unsupported language replaces the first hint.
                            if (this.activity.downloadToast == null || !TextUtils.equals(hint, this.activity.currentLocale)) {
                                if (this.activity.downloadToast != null) {
                                    this.activity.downloadToast.cancel();
                                }
                                this.activity.currentLocale = hint;
                                this.activity.downloadToast = Toast.makeText(IMEManager.app, this.activity.currentLocale, Toast.LENGTH_SHORT);
                            }
                            this.activity.downloadToast.show();
                            NamedTheme.refresh();
                        }
                    }
                    item.enabled = true;
                    // Runs before the checks below, which read the item's dictionary existence and
                    // md5 fields.
                    this.activity.loadDictionaryInfo(item);
                    // An existing dictionary gives status 0. No md5 from either source gives -1.
                    // Otherwise a download is needed: status 4 when offline, or status 2 when
                    // online.
                    if (item.googleDicExists || item.sysDicExists) {
                        item.status = 0;
                        StatisticReporter.recordStatisticWithDesc(200108, item.locale);
                    } else if (item.googleDicMd5 == null && item.sysDicMd5 == null) {
                        item.status = -1;
                        StatisticReporter.recordStatisticWithDesc(200109, item.locale);
                    } else {
                        if (!NetworkUtils.isNetworkAvailable(this.activity.appContext)) {
                            item.status = 4;
                            ToastManager.getInstance().showToast(R.string.setting_subtype_network_error);
                        } else {
                            item.status = 2;
                            // Progress and completion arrive on the activity's shared
                            // downloadCallback. The percent of 30 set next is the low end of that
                            // callback's 30 to 100 scale.
                            DictionaryManager2.startDownload(item.locale, DictionaryManager2.getLangPrefix(item.locale), this.activity.downloadCallback, true);
                            item.percent = 30;
                            StatisticReporter.recordStatisticWithDesc(210018, item.dictName);
                        }
                    }
                    String lan = LanguageManager.getLanguage(item.locale);
                    LanguageManager.enableLanguage(lan);
                    // A language not yet added moves to index 0, and insertIndex grows by one so
                    // the header offset still lands on the right rows. Removing the pending task
                    // before posting it again 50 ms later merges rapid taps into one full refresh.
                    if (!LanguageManager.isAddedLanguage(item.locale)) {
                        this.activity.subtypeAdapter.getItems().remove(item);
                        this.activity.subtypeAdapter.getItems().add(0, item);
                        LanguageManager.addLanguage(item.locale);
                        this.activity.insertIndex++;
                        if (this.activity.dismissTask == null) {
                            this.activity.dismissTask = new NotifyAdapterTask(this);
                        }
                        this.activity.handler.removeCallbacks(this.activity.dismissTask);
                        this.activity.handler.postDelayed(this.activity.dismissTask, 50);
                    } else {
                        int index = this.activity.subtypeAdapter.findPosition(item.locale);
                        // An already added item redraws only its own row, using the same header
                        // offset as the download callback.
                        this.activity.subtypeAdapter.notifyItemChanged(index >= this.activity.insertIndex ? index + 2 : index + 1);
                    }
                } else {
                    item.enabled = false;
                    // A language still downloading (status 2) is also reported. The cancel below
                    // stops its download.
                    if (item.status == 2) {
                        StatisticReporter.recordStatisticWithDesc(200107, item.locale);
                    }
                    LanguageManager.disableLanguage(LanguageManager.getLanguage(item.locale));
                    // The status and checkbox image are updated at once, before the cancel and the
                    // adapter refresh below.
                    item.status = -1;
                    cboxView.setImageResource(R.drawable.subtype_checkbox_unchecked);
                    v.findViewById(R.id.dict_download_status_layout).setVisibility(View.GONE);
                    DictionaryManager2.cancelDownload(item.locale, DictionaryManager2.getLangPrefix(item.locale), this.activity.downloadCallback);
                    this.activity.subtypeAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
