package com.daldato.lazyswipe.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.utils.Settings;

/**
 * The swipe triggers, windows over other apps: a strip at the bottom edge that opens the panel on
 * an upward swipe, and a floating helper that opens it on a tap. Which of them show follows the
 * switch and the trigger mode; both hide for a full-screen app.
 */
public class SwipeViewManager {
    private static SwipeViewManager instance;

    private final Context context;
    private final WindowManager windowManager;
    private boolean fullScreen;
    private View bottomTrigger;
    private ImageView floatHelper;

    private SwipeViewManager(Context context) {
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized SwipeViewManager getInstance(Context context) {
        // Triggers made with an earlier application context are not reused.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SwipeViewManager(context);
        }
        return instance;
    }

    public void enterFullScreen() {
        fullScreen = true;
        refresh();
    }

    public void exitFullScreen() {
        fullScreen = false;
        refresh();
    }

    /**
     * Reads the switch and trigger mode again: mode 0 the bottom trigger, 1 the float helper, 2 both.
     */
    public void refresh() {
        Settings settings = Settings.getInstance();
        boolean on = settings.isSwipeEnabled() && !fullScreen;
        int mode = settings.getTriggerMode();
        if (bottomTrigger == null) {
            initViews();
        }
        floatHelper.setAlpha(settings.getFloatHelperOpacity() / 255f);
        int height = (int) (12 * context.getResources().getDisplayMetrics().density);
        show(bottomTrigger, on && mode != 1, WindowManager.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
        show(floatHelper, on && mode != 0, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        if (settings.isSwipeEnabled()) {
            // The panel's window, added above the triggers, watches for a full-screen app.
            DialogController.getInstance().attachWindow();
        }
    }

    private void initViews() {
        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        bottomTrigger = new View(context);
        bottomTrigger.setBackgroundColor(0x33000000);
        bottomTrigger.setOnTouchListener(new View.OnTouchListener() {
            float downY;
            boolean opened;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                    opened = false;
                } else if (!opened && downY - event.getY() > slop) {
                    opened = true;
                    DialogController.getInstance().show();
                }
                return true;
            }
        });
        floatHelper = new ImageView(context);
        floatHelper.setImageResource(R.drawable.duswipe_float_helper);
        floatHelper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogController.getInstance().show();
            }
        });
    }

    private void show(View view, boolean shown, int width, int height, int gravity) {
        if (shown && view.getParent() == null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                    WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            params.gravity = gravity;
            windowManager.addView(view, params);
        } else if (!shown && view.getParent() != null) {
            windowManager.removeViewImmediate(view);
        }
    }

    /**
     * The bottom trigger while it shows, else null.
     */
    public View getBottomTrigger() {
        return bottomTrigger != null && bottomTrigger.getParent() != null ? bottomTrigger : null;
    }

    /**
     * The float helper while it shows, else null.
     */
    public View getFloatHelper() {
        return floatHelper != null && floatHelper.getParent() != null ? floatHelper : null;
    }
}
