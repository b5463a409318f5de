package com.baidu.simeji.recommend.floatview;

import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.recommend.RecommendConfig;
import com.baidu.simeji.settings.guide.GuidingForUserActivity;
import com.baidu.simeji.util.LogUtils;
import com.simejikeyboard.R;

/**
 * Singleton that owns the two overlay windows, the icon container and the note bubble. It
 * sequences their animations through the handler and shows or removes them as foreground apps
 * change.
 */
public class FloatViewManager implements PackageChangeListener {
    public static int emojiType = 1;
    /**
     * This is also what noteType holds before setNoteType is called.
     */
    public static int functionType = 0;
    private static FloatViewManager instance;
    private static float touchSlop;
    public static final int windowType = (Build.VERSION.SDK_INT >= 23 ? 2005 : 2003);
    private int screenHeight;
    private final Context context;
    private String currentPackage;
    FloatView floatView;
    FLoatHeartView floatHeartView;
    FrameLayout floatContainer;
    private WindowManager.LayoutParams floatLayoutParams;
    Handler handler = new FloatViewHandler(this);
    int moveOffsetY;
    private int noteOffsetX;
    private int noteOffsetY;
    LinearLayout noteView;
    private WindowManager.LayoutParams noteLayoutParams;
    TextView noteTextView;
    private int noteType;
    boolean noteAutoShown = false;
    boolean noteShown = false;
    private int statusBarHeight;
    int screenWidth;
    private boolean showing = false;
    int shakeCount;
    WindowManager windowManager;

    /**
     * Only the first caller's context is used. Later calls ignore theirs.
     */
    public static FloatViewManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager(context);
                }
            }
        }
        return instance;
    }

    private FloatViewManager(Context context) {
        // Keeps the application context so the singleton holds no activity.
        this.context = context.getApplicationContext();
        // touchSlop is static but set only here, once per process.
        touchSlop = (float) ViewConfiguration.get(this.context).getScaledTouchSlop();
        this.windowManager = (WindowManager) context.getSystemService("window");
        Display display = this.windowManager.getDefaultDisplay();
        this.moveOffsetY = this.context.getResources().getDimensionPixelSize(R.dimen.floatview_move_offsety);
        this.noteOffsetY = this.context.getResources().getDimensionPixelSize(R.dimen.floatview_note_offsety);
        this.noteOffsetX = this.context.getResources().getDimensionPixelSize(R.dimen.floatview_note_offsetx);
        // Screen size is captured once and not updated afterwards.
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();
        // Both windows wrap their content and use gravity 51, Gravity.TOP | Gravity.LEFT, so x and
        // y are offsets from the top-left corner.
        this.floatLayoutParams = new WindowManager.LayoutParams(-2, -2, windowType, 8, -2);
        this.floatLayoutParams.gravity = 51;
        this.noteLayoutParams = new WindowManager.LayoutParams(-2, -2, windowType, 8, -2);
        this.noteLayoutParams.gravity = 51;
    }

    /**
     * Checks (x, y) in the view's own coordinates against its bounds widened by touchSlop on every
     * side.
     */
    final boolean isTouchInside(View view, float x, float y) {
        return x >= (-touchSlop) && y >= (-touchSlop) && x < (view.getRight() - view.getLeft()) + touchSlop && y < (view.getBottom() - view.getTop()) + touchSlop;
    }

    /**
     * Does nothing until the note views exist. Adds the note window beside the icon and grows it
     * from scale 0 to 1 over 500 ms around its right-middle point. The caller sets noteShown.
     */
    final void showNote() {
        if (this.noteView == null || this.noteTextView == null) {
            return;
        }
        int measuredWidth = this.noteView.getMeasuredWidth();
        int measuredHeight = this.noteView.getMeasuredHeight() / 2;
        // Rereads the icon's params because a drag may have moved the window.
        this.floatLayoutParams = (WindowManager.LayoutParams) this.floatContainer.getLayoutParams();
        if (this.floatLayoutParams.x < this.screenWidth / 2) {
            this.noteLayoutParams.x = this.floatLayoutParams.x + this.floatContainer.getMeasuredWidth();
        } else {
            this.noteLayoutParams.x = (this.floatLayoutParams.x - (this.floatContainer.getMeasuredWidth() + this.noteView.getMeasuredWidth())) + this.noteOffsetX;
        }
        // Here the note sits noteOffsetY * 2 above the icon's bottom edge.
        this.noteLayoutParams.y = (this.floatLayoutParams.y + this.floatContainer.getMeasuredHeight()) - (this.noteOffsetY * 2);
        this.windowManager.addView(this.noteView, this.noteLayoutParams);
        // FloatEvaluator reads the Integer endpoints as Numbers and yields float scales.
        ObjectAnimator anim_x = ObjectAnimator.ofObject(this.noteTextView, "scaleX", new FloatEvaluator(), Integer.valueOf(0), Integer.valueOf(1));
        ObjectAnimator anim_y = ObjectAnimator.ofObject(this.noteTextView, "scaleY", new FloatEvaluator(), Integer.valueOf(0), Integer.valueOf(1));
        AnimatorSet animatorSet = new AnimatorSet();
        this.noteTextView.setPivotX((float) measuredWidth);
        this.noteTextView.setPivotY((float) measuredHeight);
        animatorSet.playTogether(anim_x, anim_y);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Runs only while noteShown. The end listener removes the note window and drops the note
     * views, so the next createViews inflates a fresh note.
     */
    final void hideNote() {
        if (this.noteView == null || this.noteTextView == null || !this.noteShown) {
            return;
        }
        int measuredWidth = this.noteView.getMeasuredWidth();
        int measuredHeight = this.noteView.getMeasuredHeight() / 2;
        ObjectAnimator anim_x = ObjectAnimator.ofObject(this.noteTextView, "scaleX", new FloatEvaluator(), Integer.valueOf(1), Integer.valueOf(0));
        ObjectAnimator anim_y = ObjectAnimator.ofObject(this.noteTextView, "scaleY", new FloatEvaluator(), Integer.valueOf(1), Integer.valueOf(0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.noteTextView.setPivotX((float) measuredWidth);
        this.noteTextView.setPivotY((float) measuredHeight);
        animatorSet.playTogether(anim_x, anim_y);
        animatorSet.setDuration(300);
        animatorSet.addListener(new NoteAnimatorEndListener(this));
        animatorSet.start();
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    /**
     * Inflates lazily. The icon is built once per show cycle, and the note only when no note view
     * exists.
     */
    private void createViews() {
        if (this.floatContainer == null) {
            this.floatContainer = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.recommend_floatview_iconview, null);
            this.floatView = (FloatView) this.floatContainer.findViewById(R.id.floatview);
            this.floatHeartView = (FLoatHeartView) this.floatContainer.findViewById(R.id.floatheart);
            this.floatView.setOnTouchListener(new FloatViewTouchListener(this));
            // Both specs are UNSPECIFIED with size 0. The container gets its natural size before
            // it is attached to a window.
            this.floatContainer.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            Point point = FloatViewHelper.getFloatViewPosition(this.context);
            this.floatLayoutParams.x = point.x;
            this.floatLayoutParams.y = point.y;
        }
        if (this.noteView == null) {
            int textResId;
            this.noteView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.recommend_floatview_noteview, null);
            this.noteView.setOnClickListener(new NoteClickListener(this));
            this.noteTextView = (TextView) this.noteView.findViewById(R.id.noteview);
            TextView textView = this.noteTextView;
            // The note text is fixed here. A later setNoteType does not change an existing note.
            if (this.noteType == functionType) {
                textResId = R.string.keyboard_recommend_floatview_funtion;
            } else {
                textResId = R.string.keyboard_recommend_floatview_emoji;
            }
            textView.setText(textResId);
            this.noteView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
        // The note goes beside the icon, on the side facing the screen center
        if (this.floatLayoutParams.x < this.screenWidth / 2) {
            this.noteLayoutParams.x = this.floatContainer.getMeasuredWidth();
        } else {
            this.noteLayoutParams.x = (this.floatLayoutParams.x - (this.floatContainer.getMeasuredWidth() + this.noteView.getMeasuredWidth())) + this.noteOffsetX;
        }
        this.noteLayoutParams.y = (this.floatLayoutParams.y + this.floatContainer.getMeasuredHeight()) - this.noteOffsetY;
    }

    /**
     * Turns a raw screen y into a window y by subtracting the status bar height. The result is
     * clamped to 0 through screenHeight - statusBarHeight. The bar height is read lazily and is
     * read again while it stays 0.
     */
    final void updateFloatPosition(int x, int y) {
        if (this.statusBarHeight == 0) {
            View rootView = this.floatContainer.getRootView();
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            this.statusBarHeight = r.top;
        }
        int y2 = y - this.statusBarHeight;
        // With screenHeight 1920 and a 72 px bar, y 2000 becomes 1928 and is clamped to 1848.
        if (y2 > this.screenHeight - this.statusBarHeight) {
            y2 = this.screenHeight - this.statusBarHeight;
        }
        if (y2 <= 0) {
            y2 = 0;
        }
        this.floatLayoutParams.x = x;
        this.floatLayoutParams.y = y2;
        // Failures are ignored, for example when the window was removed during a drag.
        try {
            this.windowManager.updateViewLayout(this.floatContainer, this.floatLayoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * While showing, calls only rerun createViews. A real show queues the bounce now and the shake
     * after 2 s. It also records the time and count that shouldShowGuide checks.
     */
    public void show() {
        createViews();
        if (!this.showing) {
            this.windowManager.addView(this.floatContainer, this.floatLayoutParams);
            this.handler.sendEmptyMessage(110);
            this.handler.sendEmptyMessageDelayed(111, 2000);
            this.showing = true;
            RecommendConfig.putLong(this.context, "fv_lastshowtime", System.currentTimeMillis());
            RecommendConfig.putInt(this.context, "fv_hasshowtimes", RecommendConfig.getInt(this.context, "fv_hasshowtimes", 0) + 1);
        }
    }

    /**
     * Acts only while showing. The note window is not removed here; hideNote's end listener
     * removes it.
     */
    private void removeViews() {
        if (this.floatContainer != null && this.showing) {
            try {
                this.windowManager.removeView(this.floatContainer);
            } catch (Exception e) {
            }
            this.floatContainer = null;
            if (this.floatView != null) {
                this.floatView.setOnTouchListener(null);
            }
            this.floatView = null;
            this.floatHeartView = null;
            this.showing = false;
            this.noteAutoShown = false;
        }
    }

    /**
     * Cancels pending shake and note messages before the views go away. Resets shakeCount so the
     * next show shakes again.
     */
    final void openGuideActivity() {
        if (this.handler != null) {
            this.handler.removeMessages(111);
            this.handler.removeMessages(112);
            this.handler.removeMessages(113);
        }
        this.shakeCount = 0;
        hideNote();
        removeViews();
        Intent intent = new Intent(this.context, GuidingForUserActivity.class);
        if (this.noteType == functionType) {
            // The extra is 0 for the function note and 1 for the emoji note.
            intent.putExtra("extra_entry", 0);
        } else {
            intent.putExtra("extra_entry", 1);
        }
        // A unique action makes this intent differ from earlier ones.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
        AnalyticsManager.reportGuideState(this.context, 2);
        AnalyticsManager.countFloatViewEvent("click", this.noteType);
    }

    /**
     * Only the first entry, the top app, is checked. It is remembered so that only its exit tears
     * the views down.
     */
    @Override
    public void onAppEnter(String[] packageNames) {
        if (packageNames != null && packageNames.length != 0) {
            String topApp = packageNames[0];
            if (FloatViewHelper.shouldShowGuide(this.context, topApp)) {
                this.currentPackage = topApp;
                show();
                AnalyticsManager.reportGuideState(this.context, 5);
                AnalyticsManager.countFloatViewEvent("show", this.noteType);
            }
        }
    }

    /**
     * Exits of other packages are ignored. The teardown matches openGuideActivity without the
     * launch.
     */
    @Override
    public void onAppExit(String[] packageNames) {
        if ((packageNames != null && packageNames.length != 0) && TextUtils.equals(this.currentPackage, packageNames[0])) {
            if (this.handler != null) {
                this.handler.removeMessages(111);
                this.handler.removeMessages(112);
                this.handler.removeMessages(113);
            }
            this.shakeCount = 0;
            hideNote();
            removeViews();
        }
    }

    public void register() {
        LogUtils.debugTagged("FloatviewManager", "\u521d\u59cb\u5316\u60ac\u6d6e\u5f15\u5bfc\u903b\u8f91\uff0c\u6ce8\u518c");
        // Polling starts at once if the screen is on.
        ScreenStateMonitor.getInstance(this.context).addListener(this);
    }

    public void unregister() {
        LogUtils.debugTagged("FloatviewManager", "\u505c\u6b62\u521d\u59cb\u5316\u60ac\u6d6e\u5f15\u5bfc\u903b\u8f91\uff0c\u53d6\u6d88\u6ce8\u518c");
        ScreenStateMonitor.getInstance(this.context).removeListener(this);
    }
}
