/*
 * Runs on the worker pool for StatisticReporter.uploadUu. It gathers enabled subtypes,
 * input-method state, the priority and the physical screen size into a JSON extra and broadcasts
 * it to this app's package. Only after the broadcast does it record the window and priority, both
 * in StatisticReporter's static fields and in multi-process preferences. That record is what later
 * uploadUu calls in the same window compare against.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class UuUploadTask implements Runnable {

    final int priority;
    final long uuTime;

    UuUploadTask(int priority, long uuTime) {
        this.priority = priority;
        this.uuTime = uuTime;
    }

    @Override
    public void run() {
        Context context = IMEManager.app;
        List<DictEntry> subtypes = LanguageManager.getEnabledSubtypes();
        try {
            JSONObject extra = new JSONObject();
            JSONArray array = new JSONArray();
            for (DictEntry subtype : subtypes) {
                array.put(subtype.toJson());
            }
            extra.put("subtypeList", array);
            InputMethodManager imm = (InputMethodManager) IMEManager.app
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // isDefault is true when InputMethodUtils reports the IME as either not enabled or not
            // selected.
            boolean isDefault = !InputMethodUtils.isImeEnabled(IMEManager.app, imm) ||
                    !InputMethodUtils.isImeSelected(IMEManager.app, imm);
            extra.put("isDefault", isDefault);
            extra.put("priority", priority);
            extra.put("physicalSize", DensityUtils.getPhysicalSize(IMEManager.app));
            Intent intent = new Intent("com.baidu.simeji.common.push.SEND_UU_STATISTIC");
            intent.putExtra("statistic_extra", extra.toString());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            // Any exception before this point skips the bookkeeping, so the window stays unmarked
            // and the next uploadUu call uploads again.
            StatisticReporter.lastUuTime = uuTime;
            SimejiMultiProcessPreference.
                    saveLongPreference(IMEManager.app, "key_uu_upload", uuTime);
            // The field goes back to 10 while the saved value holds priority, so the next uploadUu
            // call reloads this priority from preferences.
            StatisticReporter.uuPriority = 10;
            SimejiMultiProcessPreference.
                    saveIntPreference(IMEManager.app, "key_uu_priority", priority);
        } catch (Exception e) {
            Log.w("Statistic", "UploadUU Failed.");
        }
    }
}
