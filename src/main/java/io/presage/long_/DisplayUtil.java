package io.presage.long_;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * @return the pixels of a size in dp on this screen
     */
    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
