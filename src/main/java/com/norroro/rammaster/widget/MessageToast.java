package com.norroro.rammaster.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * The booster's short messages.
 */
public class MessageToast {
    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
