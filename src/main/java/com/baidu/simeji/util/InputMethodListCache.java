/*
 * Caches the system's input method list for half a second so that calls close together do not all
 * query the InputMethodManager. The method is synchronized, so concurrent callers see one cached
 * value.
 */
package com.baidu.simeji.util;

import android.content.pm.PackageInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.baidu.simeji.common.util.ErrorReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InputMethodListCache {
    /**
     * A weak reference lets the garbage collector drop the list; a cleared reference forces a new
     * query even inside the window.
     */
    private static WeakReference<List<InputMethodInfo>> inputMethodListRef = null;
    private static long inputMethodListTime = 0;
    private static WeakReference<List<PackageInfo>> packageInfoRef = null;
    private static long packageInfoTime = 0;

    public synchronized static List<InputMethodInfo> getInputMethodList(InputMethodManager imm) {
        // Math.abs also treats a clock set backwards by less than 500 ms as recent.
        if (Math.abs(System.currentTimeMillis() - inputMethodListTime) < 500
                && inputMethodListRef != null) {
            List<InputMethodInfo> inputMethodInfoList = inputMethodListRef.get();
            if (inputMethodInfoList != null) {
                return inputMethodInfoList;
            }
        }
        // Stamped before the query, so a failed query still updates the time but leaves the old
        // reference in place.
        inputMethodListTime = System.currentTimeMillis();
        try {
            List<InputMethodInfo> list = imm.getInputMethodList();
            inputMethodListRef = new WeakReference<>(list);
            return list;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // On failure the caller gets a new empty list that is not cached, so the next call outside
        // the window queries again.
        return new ArrayList<>();
    }
}
