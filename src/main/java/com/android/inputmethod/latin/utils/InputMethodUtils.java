package com.android.inputmethod.latin.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Where this app's input method stands with the system: enabled in the IME list, and selected as
 * the current one.
 */
public class InputMethodUtils {
    /**
     * 0 not enabled, 1 enabled but not current, 2 current.
     */
    public static int getImeState(Context context, InputMethodManager imm) {
        if (!isImeEnabled(context, imm)) {
            return 0;
        }
        return isImeSelected(context, imm) ? 2 : 1;
    }

    public static boolean isImeEnabled(Context context, InputMethodManager imm) {
        if (imm == null) {
            return false;
        }
        List<InputMethodInfo> list = imm.getEnabledInputMethodList();
        if (list == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (InputMethodInfo info : list) {
            if (packageName.equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImeSelected(Context context, InputMethodManager imm) {
        String id = getSelectedImeId(context, imm);
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        ComponentName component = ComponentName.unflattenFromString(id);
        return component != null && context.getPackageName().equals(component.getPackageName());
    }

    /**
     * The id ("package/class") of the input method the system currently uses, or null.
     */
    public static String getSelectedImeId(Context context, InputMethodManager imm) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
    }
}
