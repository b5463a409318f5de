/*
 * Computes and caches keyboard heights in pixels for portrait and landscape, split into a body and
 * a bottom strip. Every public height getter first calls refreshMetrics, which fills the static
 * fields through updateMetrics. That step loads the limits and stored heights once, then
 * recomputes body, bottom, total and scale whenever metricsDirty is set. setKeyboardHeight and
 * resetKeyboardHeight change the stored heights, save them to multi-process preferences and mark
 * the metrics dirty, so the next getter recomputes. The remaining helpers build orientation and
 * screen-size keys from the display metrics.
 */
package com.baidu.simeji.inputview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

public class KeyboardHeightHelper {

    /**
     * Default, upper and lower bounds for each orientation, filled by updateMetrics;
     * setKeyboardHeight clamps new heights into the max and min pair.
     */
    private static int portraitDefaultHeight = 0;
    private static int portraitMaxHeight = 0;
    private static int portraitMinHeight = 0;

    private static int landscapeDefaultHeight = 0;
    private static int landscapeMaxHeight = 0;
    private static int landscapeMinHeight = 0;

    /**
     * Current heights, including the bottom strip, read from preferences and rewritten by
     * setKeyboardHeight and resetKeyboardHeight.
     */
    private static int portraitHeight = 0;
    private static int landscapeHeight = 0;

    /**
     * Limits on the shorter screen side used by getScreenSizeIndex; the chosen value becomes part
     * of the orientation size key.
     */
    private static final int[] screenSizeBreakpoints = {480, 540, 720, 1080};
    /**
     * Entries 0 to 2 give the landscape default, max and min in dp, and entry 3 gives the
     * landscape bottom strip.
     */
    private static final int[] keyboardHeightDp = {230, 256, 192, 40};
    /**
     * Entries 0 to 2 scale the screen size into the portrait default, max and min, and entry 3
     * scales the screen height into the portrait bottom strip.
     */
    private static final float[] heightRatios = {0.4125f, 0.46875f, 0.334375f, 0.0625f};

    /**
     * markMetricsDirty raises metricsDirty, while heightDirty is cleared on the first refresh and
     * nothing in this class raises it again, so limits and stored heights load only once.
     */
    private static boolean metricsDirty = true;
    private static boolean heightDirty = true;
    private static int screenWidth = 0;
    private static int totalHeight = 0;
    private static float heightScale = 0f;
    private static int bottomHeight = 0;
    private static int bodyHeight = 0;

    public static void markMetricsDirty() {
        metricsDirty = true;
    }

    /**
     * Passes true for landscape, so updateMetrics reads the screen width there and the screen
     * height otherwise.
     */
    private static void refreshMetrics(Context context) {
        boolean isPortrait = context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        updateMetrics(context, !isPortrait);
    }

    private static void updateMetrics(Context context, boolean isLandscape) {
        if (heightDirty) {
            synchronized (KeyboardHeightHelper.class) {
                // Checked again under the class lock so that only one thread does the load.
                if (heightDirty) {
                    heightDirty = false;

                    int screenSize = isLandscape ? DensityUtils.getScreenWidth() : DensityUtils.getScreenHeight();

                    portraitDefaultHeight = (int) (screenSize * heightRatios[0]);
                    portraitMaxHeight = (int) (screenSize * heightRatios[1]);
                    // Below 961 pixels the minimum equals the default; at 1000 pixels the minimum
                    // is 334 while the default is 412.
                    portraitMinHeight = (screenSize < 961 ? (int) (screenSize * heightRatios[0]) : (int) (screenSize * heightRatios[2]));

                    landscapeDefaultHeight = DensityUtils.dp2px(context, keyboardHeightDp[0]);
                    landscapeMaxHeight = DensityUtils.dp2px(context, keyboardHeightDp[1]);
                    landscapeMinHeight = (screenSize < 961 ? DensityUtils.dp2px(context, keyboardHeightDp[0]) : DensityUtils.dp2px(context, keyboardHeightDp[2]));

                    // Saved heights take precedence over the defaults just computed.
                    portraitHeight = SimejiMultiProcessPreference.getIntPreference(context, "key_keyboard_input_height_portrait", portraitDefaultHeight);
                    landscapeHeight = SimejiMultiProcessPreference.getIntPreference(context, "key_keyboard_input_height_landscape", landscapeDefaultHeight);
                }
            }
        }

        if (metricsDirty) {
            synchronized (KeyboardHeightHelper.class) {
                if (metricsDirty) {
                    metricsDirty = false;
                    Resources resources = context.getResources();
                    screenWidth = resources.getDisplayMetrics().widthPixels;

                    boolean isPortrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                    if (isPortrait) {
                        // The bottom strip is a share of screen height in portrait and a fixed dp
                        // size in landscape; the body is what remains of the stored height.
                        bottomHeight = (int) (DensityUtils.getScreenHeight() * heightRatios[3]);
                        bodyHeight = portraitHeight - bottomHeight;
                    } else {
                        bottomHeight = DensityUtils.dp2px(context, keyboardHeightDp[3]);
                        bodyHeight = landscapeHeight - bottomHeight;
                    }

                    // Equals the stored height for the current orientation.
                    totalHeight = bodyHeight + bottomHeight;

                    isPortrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                    if (isPortrait) {
                        // Current height over the default, so 880 over 800 gives 1.1.
                        heightScale = totalHeight * 1.0f / portraitDefaultHeight;
                    } else {
                        heightScale = totalHeight * 1.0f / landscapeDefaultHeight;
                    }
                }
            }
        }
    }

    /**
     * Stores a new height for the current orientation and rescales the other orientation by the
     * same ratio, clamping each to its own limits. The limits and current heights come from
     * updateMetrics, so a getter must have run first.
     */
    public static void setKeyboardHeight(Context context, int height) {
        if (IMEManager.instance.getUser().keyboardConfig.isHeightEnlarged()) {
            // Undoes the body enlargement that getTotalHeight applies, so the stored height is the
            // unenlarged one: with a bottom of 100, 900 becomes 800 / 1.1 = 727, plus 100 gives
            // 827.
            height = (int) ((height - getBottomHeight(context)) / 1.1f) + getBottomHeight(context);
        }

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (height > portraitMaxHeight) {
                height = portraitMaxHeight;
            } else if (height < portraitMinHeight) {
                height = portraitMinHeight;
            }
            // Ratio against the old height: going from 800 to 1000 gives 1.25, so a landscape
            // height of 600 becomes 750 before clamping.
            float ratio = height / (float) portraitHeight;
            portraitHeight = height;
            int landHeight = (int) (ratio * landscapeHeight);
            if (landHeight > landscapeMaxHeight) {
                landscapeHeight = landscapeMaxHeight;
            } else if (landHeight < landscapeMinHeight) {
                landscapeHeight = landscapeMinHeight;
            } else {
                landscapeHeight = landHeight;
            }
        } else {
            if (height > landscapeMaxHeight) {
                height = landscapeMaxHeight;
            } else if (height < landscapeMinHeight) {
                height = landscapeMinHeight;
            }
            float ratio = height / (float) landscapeHeight;
            landscapeHeight = height;
            int potHeight = (int) (ratio * portraitHeight);
            if (potHeight > portraitMaxHeight) {
                portraitHeight = portraitMaxHeight;
            } else if (potHeight < portraitMinHeight) {
                portraitHeight = portraitMinHeight;
            } else {
                portraitHeight = potHeight;
            }
        }

        // Both values are saved because both may have changed.
        SimejiMultiProcessPreference.saveIntPreference(context, "key_keyboard_input_height_portrait", portraitHeight);
        SimejiMultiProcessPreference.saveIntPreference(context, "key_keyboard_input_height_landscape", landscapeHeight);

        // Makes the next getter recompute body, bottom, total and scale from the new heights.
        markMetricsDirty();
    }

    /**
     * Does not call updateMetrics, so it relies on defaults that an earlier refresh already
     * computed.
     */
    public static void resetKeyboardHeight() {
        portraitHeight = portraitDefaultHeight;
        landscapeHeight = landscapeDefaultHeight;

        SimejiMultiProcessPreference.saveIntPreference(IMEManager.app, "key_keyboard_input_height_portrait", portraitHeight);
        SimejiMultiProcessPreference.saveIntPreference(IMEManager.app, "key_keyboard_input_height_landscape", landscapeHeight);

        markMetricsDirty();
    }

    /**
     * Uses the orientation from IMEManager.app's configuration, since no context is passed in.
     */
    public static boolean isDefaultHeight(int height) {
        boolean result = true;
        if (IMEManager.app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (height != portraitDefaultHeight) {
                result = false;
            }
        } else {
            if (height != landscapeDefaultHeight) {
                result = false;
            }
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        refreshMetrics(context);
        return screenWidth;
    }

    public static int getTotalHeight(Context context) {
        refreshMetrics(context);
        // When enlarged, the body grows by a factor of 1.1 while the bottom strip keeps its size.
        if (IMEManager.instance.getUser().keyboardConfig.isHeightEnlarged()) {
            return getBodyHeight(context) + getBottomHeight(context);
        }
        return totalHeight;
    }

    /**
     * Works like getTotalHeight, except the caller chooses enlargement instead of the user setting
     * deciding it.
     */
    public static int getTotalHeightForOrientation(Context context, boolean enlarged) {
        refreshMetrics(context);
        int bodyHeightForOrientation = getBodyHeightForOrientation(context, enlarged);
        return bodyHeightForOrientation + getBottomHeight(context);
    }

    public static float getHeightScale(Context context) {
        refreshMetrics(context);
        return heightScale;
    }

    public static int getBodyHeight(Context context) {
        refreshMetrics(context);
        if (IMEManager.instance.getUser().keyboardConfig.isHeightEnlarged()) {
            return (int) (bodyHeight * 1.1f);
        }
        return bodyHeight;
    }

    public static int getBodyHeightForOrientation(Context context, boolean enlarged) {
        refreshMetrics(context);
        if (enlarged) {
            return (int) (bodyHeight * 1.1f);
        }
        return bodyHeight;
    }

    public static int getBottomHeight(Context context) {
        refreshMetrics(context);
        return bottomHeight;
    }

    public static String getOrientationSizeKey(Context context) {
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return getOrientationSizeKeyFor(context, isLandscape);
    }

    public static String getOrientationSizeKeyFor(Context context, boolean isLandscape) {
        int sizeIndex = getScreenSizeIndex(context);
        // For a 720 by 1280 screen in portrait this yields "_port_1080".
        return (isLandscape ? "_land_" : "_port_") + screenSizeBreakpoints[sizeIndex];
    }

    public static String getOrientationTag(Context context) {
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return isLandscape ? "_land" : "_port";
    }

    /**
     * Returns the index of the first breakpoint larger than the shorter screen side, or the last
     * index when none is larger; a side of 720 gives 3, 400 gives 0 and 1200 gives 3.
     */
    public static int getScreenSizeIndex(Context context) {
        Resources resources = context.getResources();
        int minSide = Math.min(resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels);

        int index = screenSizeBreakpoints.length - 1;

        for (int i = 0; i < screenSizeBreakpoints.length; i++) {
            if (minSide < screenSizeBreakpoints[i]) {
                index = i;
                break;
            }
        }

        return index;
    }
}
