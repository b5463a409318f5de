/*
 * Turns a Zone into layout parameters for an overlay window or a FrameLayout child, and sets a
 * view's background from it. Sizes, offsets and margins are converted by DisplayUtil.toPixels.
 * Gravity names are looked up reflectively as constants of android.view.Gravity and OR-ed
 * together. Both builders start from full-screen defaults and override only the values the zone
 * supplies.
 */
package io.presage.long_;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import io.presage.model.Zone;
import io.presage.util.Logger;

import java.util.List;
import java.util.Locale;

public class ViewUtil {
    public static void setZoneBackground(View view, Zone zone) {
        String zoneBackground = zone.getBackground();
        if (zoneBackground != null) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised color string. A
            // null background gives transparent.
            view.setBackgroundColor(Color.parseColor(zoneBackground));
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public static LayoutParams createWindowParams(Context context, Zone zone) {
        LayoutParams params = createOverlayParams();

        Zone.Size size = zone.getSize();
        if (size != null) {
            // Only positive values override; zero or negative keeps MATCH_PARENT.
            if (size.width > 0) {
                params.width = DisplayUtil.toPixels(context, Math
                        .round(size.width));
            }
            if (size.height > 0) {
                params.height = DisplayUtil.toPixels(context, Math
                        .round(size.height));
            }
        }

        // each gravity name is resolved to the matching Gravity constant
        List<String> gravity = zone.getGravity();
        if (gravity != null) {
            // A non-null list clears the default TOP|LEFT, so an empty list leaves gravity 0.
            // Example: ["top","right"] gives TOP|RIGHT.
            params.gravity = 0;
            for (String element : gravity) {
                try {
                    params.gravity |= Gravity.class.getDeclaredField(
                            element.toUpperCase(Locale.ROOT))
                            .getInt(null);
                } catch (NoSuchFieldException e) {
                    // An unknown name is skipped with a warning, and the remaining names still
                    // apply.
                    Logger.warn("ViewUtil",
                            element
                                    + "is not a field of the class Gravity.");
                } catch (IllegalAccessException e) {
                    Logger.warn("ViewUtil",
                            "Unable to access the field " + element
                                    + " of the class Gravity.");
                }
            }
        }

        Zone.Position position = zone.getPosition();
        if (position != null) {
            // Only positive offsets are applied; others stay at 0.
            if (position.x > 0) {
                params.x = DisplayUtil.toPixels(context, Math
                        .round(position.x));
            }
            if (position.y > 0) {
                params.y = DisplayUtil.toPixels(context, Math
                        .round(position.y));
            }
        }

        return params;
    }


    /**
     * Applies the same size and gravity rules as createWindowParams, but sets margins instead of
     * x/y.
     */
    public static android.widget.FrameLayout.LayoutParams createFrameParams(Context context, Zone zone) {
        android.widget.FrameLayout.LayoutParams params = createFullScreenFrameParams();

        Zone.Size size = zone.getSize();
        if (size != null) {
            if (size.width > 0) {
                params.width = DisplayUtil.toPixels(context, Math
                        .round(size.width));
            }
            if (size.height > 0) {
                params.height = DisplayUtil.toPixels(context, Math
                        .round(size.height));
            }
        }

        List<String> gravity = zone.getGravity();
        if (gravity != null) {
            params.gravity = 0;
            for (String element : gravity) {
                try {
                    params.gravity |= Gravity.class.getDeclaredField(
                            element.toUpperCase(Locale.ROOT))
                            .getInt(null);
                } catch (NoSuchFieldException e) {
                    Logger.warn("ViewUtil",
                            element
                                    + "is not a field of the class Gravity.");
                } catch (IllegalAccessException e) {
                    Logger.warn("ViewUtil",
                            "Unable to access the field " + element
                                    + " of the class Gravity.");
                }
            }
        }

        Zone.Margins margins = zone.getMargins();
        if (margins != null) {
            // Applied whenever margins are present, zeros included.
            params.setMargins(
                    DisplayUtil.toPixels(context, margins.left),
                    DisplayUtil.toPixels(context, margins.top),
                    DisplayUtil.toPixels(context, margins.right),
                    DisplayUtil.toPixels(context, margins.bottom));
        }

        return params;
    }

    public static android.widget.FrameLayout.LayoutParams createFullScreenFrameParams() {
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // This default is replaced when the zone supplies a gravity list.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }


    /**
     * Defaults to full screen at the top-left as a TYPE_PHONE translucent window.
     * FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows behind it.
     */
    public static LayoutParams createOverlayParams() {
        final LayoutParams params = new LayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.type = LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = LayoutParams.FLAG_HARDWARE_ACCELERATED | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.setTitle("Load Average");
        return params;
    }
}
