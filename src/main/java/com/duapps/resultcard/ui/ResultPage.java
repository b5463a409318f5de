/*
 * Shows a result page by adding a ResultPageFragment under a fixed tag to an activity's content
 * view, and answers whether that page is shown. show validates the activity and environment at
 * once, then posts the fragment lookup and add to a static Handler. It adds a new fragment only
 * when none is found, or the found one is not created or not shown, and only while the activity is
 * still alive. findResultFragment is shared by show and isResultPageShown, and MetaDataProvider
 * and Style are Parcelable holders of a page title and type and of display settings.
 */
package com.duapps.resultcard.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;
import android.util.SparseArray;

import com.duapps.ad.base.LogHelper;
import com.duapps.resultcard.EntranceType;
import com.duapps.utils.CardViewUtils;
import com.duapps.utils.EnvChecker;

public class ResultPage {

    /**
     * On API 17 and higher an activity counts as gone when destroyed or finishing, while older
     * versions check only isFinishing. A NoSuchMethodError is rethrown when logging is enabled and
     * otherwise falls through to isFinishing.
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

    /**
     * A fragment added by a commit that has not executed yet is not found by tag, so pending
     * transactions are executed and the lookup repeated once. Returns null when it is still
     * missing, and throws IllegalStateException when the tag belongs to a fragment of another
     * class.
     */
    private static ResultPageFragment findResultFragment(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag("com.duapps.resultcard.ui.ResultPageFragment.TAG");
        if (fragment == null) {
            if (fm.executePendingTransactions()) {
                fragment = fm.findFragmentByTag("com.duapps.resultcard.ui.ResultPageFragment.TAG");
            }
            if (fragment == null) {
                return null;
            }
        }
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
        // The lookup and add run later on the handler's thread, which is whichever thread's looper
        // was current when ResultPage was first initialized, since the Handler uses the
        // no-argument constructor.
        handler.post(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = activity.getFragmentManager();

                ResultPageFragment fragment = findResultFragment(fm);
                // A found fragment that is both created and shown blocks a second add. One that is
                // not yet created does not, and a new fragment is added under the same tag beside
                // it.
                if ((fragment == null || !fragment.created || !fragment.isPageShown()) && !isActivityGone(activity)) {
                    fragment = ResultPageFragment.newInstance();
                    activity.getFragmentManager().beginTransaction().
                            add(android.R.id.content, fragment,
                                    "com.duapps.resultcard.ui.ResultPageFragment.TAG").commit();
                    if (LogHelper.isLogEnabled()) {
                        LogHelper.debug("ResultPage", "show result page fragment: " + fragment + " taskTag: " + fragment.getTaskTag());
                    }
                    // Executing the commit right away lets a later findResultFragment see the new
                    // fragment; an IllegalStateException from a duplicate add is caught and only
                    // logged.
                    try {
                        fm.executePendingTransactions();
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
        boolean ret = false;
        // Any exception, including the IllegalStateException for a foreign fragment under the tag,
        // is swallowed, and the result stays false.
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

    public static class MetaDataProvider implements Parcelable {

        String title;

        EntranceType pageType;

        public MetaDataProvider(String title, EntranceType pageType) {
            this.title = title;
            this.pageType = pageType;
        }

        /**
         * Reads fields in the exact order writeToParcel writes them: title, type name, keep time,
         * count limit and cache interval. Changing one side without the other misreads every
         * following field.
         */
        MetaDataProvider(Parcel in) {
            this.title = in.readString();
            String pageTypeName = in.readString();
            int keepTime = in.readInt();
            int countLimit = in.readInt();
            int cacheInterval = in.readInt();

            // valueOf resolves the type by its name, and the three setters then apply the parceled
            // limits to that returned instance, overwriting the values it held.
            this.pageType = EntranceType.valueOf(pageTypeName);
            pageType.setCountLimit(countLimit);
            pageType.setKeepTime(keepTime);
            pageType.setCacheInterval(cacheInterval);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(pageType.name());
            dest.writeInt(pageType.getKeepTime());
            dest.writeInt(pageType.getCountLimit());
            dest.writeInt(pageType.getCacheInterval());
        }

        public static final Creator<MetaDataProvider> CREATOR = new Creator<MetaDataProvider>() {
            @Override
            public MetaDataProvider createFromParcel(Parcel source) {
                return new MetaDataProvider(source);
            }

            @Override
            public MetaDataProvider[] newArray(int size) {
                return new MetaDataProvider[size];
            }
        };
    }

    /**
     * Only the four colors, two texts, layout type and extras bundle cross the parcel. The
     * Drawable fields and the corner pair are never written, so they are null in a Style rebuilt
     * from a Parcel.
     */
    public static class Style implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.titleColor);
            dest.writeInt(this.subtitleColor);
            dest.writeInt(this.buttonColor);
            dest.writeInt(this.buttonTextColor);
            dest.writeString(this.titleText);
            dest.writeString(this.subtitleText);
            dest.writeInt(this.layoutType);
            dest.writeBundle(this.extras);
        }

        public Style() {
        }

        /**
         * The read order must mirror writeToParcel field for field.
         */
        protected Style(Parcel in) {
            this.titleColor = in.readInt();
            this.subtitleColor = in.readInt();
            this.buttonColor = in.readInt();
            this.buttonTextColor = in.readInt();
            this.titleText = in.readString();
            this.subtitleText = in.readString();
            this.layoutType = in.readInt();
            this.extras = in.readBundle();
        }

        public static final Creator<Style> CREATOR = new Creator<Style>() {
            @Override
            public Style createFromParcel(Parcel source) {
                return new Style(source);
            }

            @Override
            public Style[] newArray(int size) {
                return new Style[size];
            }
        };

        int titleColor;
        int subtitleColor;
        int buttonColor;
        int buttonTextColor;
        Drawable backgroundDrawable;
        Drawable iconDrawable;
        String titleText;
        String subtitleText;
        Drawable cornerDrawable;
        int layoutType;
        Pair<Drawable, Drawable> cornerDrawables;
        Bundle extras;
    }
}
