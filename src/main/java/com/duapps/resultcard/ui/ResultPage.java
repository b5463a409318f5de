package com.duapps.resultcard.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;

import com.duapps.utils.CardViewUtils;
import com.duapps.utils.EnvChecker;
import com.duapps.utils.LogHelper;

public class ResultPage {

    /**
     * isDestroyed() exists only from API 17. If it is still missing, the error is rethrown only
     * when logging is on; otherwise the check falls back to isFinishing().
     */
    static boolean isActivityGone(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return activity.isDestroyed() || activity.isFinishing();
            }
        } catch (NoSuchMethodError e) {
            if (LogHelper.isLogEnabled()) {
                throw new NoSuchMethodError(e.toString());
            }
        }
        return activity.isFinishing();
    }

    static SparseArray<String> taskTags = new SparseArray<>(3);
    // show方法运行的handler
    private static Handler handler = new Handler();

    private static ResultPageFragment findResultFragment(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag("com.duapps.resultcard.ui.ResultPageFragment.TAG");
        if (fragment == null) {
            // Runs pending transactions so that an added but not yet executed fragment is also
            // found.
            if (fm.executePendingTransactions()) {
                fragment = fm.findFragmentByTag("com.duapps.resultcard.ui.ResultPageFragment.TAG");
            }
            if (fragment == null) {
                return null;
            }
        }
        // The tag is reserved. A different fragment type under it throws.
        if (fragment instanceof ResultPageFragment) {
            return (ResultPageFragment) fragment;
        } else {
            throw new IllegalStateException(
                    "you have previously add a fragment with the same tag which named " +
                            "com.duapps.resultcard.ui.ResultPageFragment.TAG");
        }
    }

    public static void show(final Activity activity) {
        CardViewUtils.checkActivity(activity);
        EnvChecker.check();
        handler.post(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = activity.getFragmentManager();

                ResultPageFragment fragment = findResultFragment(fm);
                // A new fragment is added when none exists, it is not created, or it is not shown,
                // and only while the activity is alive.
                if ((fragment == null || !fragment.created || !fragment.isPageShown()) && !isActivityGone(activity)) {
                    fragment = ResultPageFragment.newInstance();
                    activity.getFragmentManager().beginTransaction().
                            add(activity.getWindow().getDecorView().getId(), fragment,
                                    "com.duapps.resultcard.ui.ResultPageFragment.TAG").commit();
                    if (LogHelper.isLogEnabled()) {
                        LogHelper.debug("ResultPage", "show result page fragment: " + fragment + " taskTag: " + fragment.getTaskTag());
                    }
                    try {
                        // A duplicate-add IllegalStateException is only logged, so show() does not
                        // crash.
                        fragment.getChildFragmentManager().executePendingTransactions();
                    } catch (IllegalStateException e) {
                        if (LogHelper.isLogEnabled()) {
                            LogHelper.warn("ResultPage", "catch double add fragment IllegalStateException");
                        }
                    }
                }
            }
        });
    }

    /**
     * 检查当前activity是否弹出结果页面
     */
    public static boolean isResultPageShown(Activity activity) {
        // Any exception, including the tag clash thrown by findResultFragment, yields false.
        boolean ret = false;
        try {
            FragmentManager fm = activity.getFragmentManager();

            ResultPageFragment fragment = findResultFragment(fm);
            if (fragment != null) {
                ret = fragment.isPageShown();
            }
        } catch (Exception e) {
            if (LogHelper.isLogEnabled()) {
                LogHelper.logException("ResultPage", "catch exception in isResultPageShown, ", e);
            }
        }
        return ret;
    }

    public static ResultPageBuilder newBuilder(Activity activity) {
        CardViewUtils.checkActivity(activity);
        EnvChecker.check();
        return new ResultPageBuilder(activity);
    }
}
