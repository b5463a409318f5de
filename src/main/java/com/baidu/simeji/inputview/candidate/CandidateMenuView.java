/*
 * Lays out the five candidate-bar buttons: search, menu, cursor, voice and hide. After inflation
 * each button is bound to an action object at the same index, and a click runs that action with
 * the keyboard listener. A long press on the cursor item starts cursor mode. In this mode the
 * visible buttons are hidden and only the animated CursorBackground is drawn. Releasing the press
 * or detaching the view ends the mode through resetAnimation. Theme changes decide whether the
 * voice button is shown.
 */
package com.baidu.simeji.inputview.candidate;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.candidate.cursor.CursorBackground;
import com.baidu.simeji.inputview.candidate.cursor.CursorGuide;
import com.baidu.simeji.inputview.candidate.action.BaseCandidateAction;
import com.baidu.simeji.inputview.candidate.action.CursorAction;
import com.baidu.simeji.inputview.candidate.action.HideAction;
import com.baidu.simeji.inputview.candidate.action.MenuAction;
import com.baidu.simeji.inputview.candidate.action.SearchAction;
import com.baidu.simeji.inputview.candidate.action.VoiceAction;
import com.baidu.simeji.search.SearchViewManager;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.voice.VoiceInputHelper;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class CandidateMenuView extends LinearLayout implements
        View.OnClickListener, CursorActionListener, ThemeListener {
    private static final String TAG = CandidateMenuView.class.getSimpleName();

    /**
     * Index i here must match index i in items; index 3 is the voice button and is kept separately
     * as voiceButton.
     */
    private CandidateItemView[] itemViews;
    private CursorCandidateItemView cursorItem;
    private KeyboardActionListener keyboardActionListener;
    private ValueAnimator valueAnimator;
    private ObjectAnimator repeatAnimator;
    private CursorBackground effect;
    private CursorGuide overlay;
    private View selectedView;
    private CandidateItem pendingItem;
    private final List<BaseCandidateAction> items = new ArrayList<>();
    private View voiceButton;
    private boolean noRedPoint;

    public CandidateMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CandidateMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandidateMenuView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        itemViews = new CandidateItemView[]{
                (CandidateItemView)findViewById(R.id.control_search),
                (CandidateItemView)findViewById(R.id.control_mushroom),
                (CandidateItemView)findViewById(R.id.control_cursor),
                (CandidateItemView)findViewById(R.id.control_voice),
                (CandidateItemView)findViewById(R.id.control_close)
        };
        voiceButton = itemViews[3];
        
        // Search and voice start hidden when they are disabled or unsupported; onThemeChanged
        // later sets the voice button's visibility from the theme alone.
        if (!SearchViewManager.getInstance(getContext()).isEnabled()) {
            itemViews[0].setVisibility(View.GONE);
        }
        if (!VoiceInputHelper.isVoiceInputSupported(InputViewController.getInstance().getIme())) {
            itemViews[3].setVisibility(View.GONE);
        }
        if (items.isEmpty()) {
            reloadItems();
        }
        // The loop reads items.get(i) for every view, so items must hold at least five entries;
        // reloadItems always adds exactly five, in button order.
        for (int i = 0; i < itemViews.length; i++) {
            BaseCandidateAction action = items.get(i);
            itemViews[i].setItem(action);
            itemViews[i].setNoRedPoint(noRedPoint);
            itemViews[i].setOnClickListener(this);
            action.setView(itemViews[i]);
        }
    }

    public void reloadItems() {
        items.clear();
        items.add(new SearchAction());
        items.add(new MenuAction());
        items.add(new CursorAction());
        items.add(new VoiceAction());
        items.add(new HideAction());
    }

    /**
     * Must run after onFinishInflate because it walks itemViews. It is also the only place
     * cursorItem is set, and the drawing and touch code rely on cursorItem.
     */
    public void setKeyboardActionListener(KeyboardActionListener actionListener) {
        keyboardActionListener = actionListener;

        for (int i = 0; i < itemViews.length; i++) {
            if (itemViews[i] instanceof CursorCandidateItemView) {
                CursorCandidateItemView view = (CursorCandidateItemView)itemViews[i];
                view.setKeyboardActionListener(keyboardActionListener);
                view.setCallback(this);
                cursorItem = view;
            }
        }
    }

    /**
     * Clicks do nothing until a keyboard listener is set.
     */
    public void onClick(View v) {
        if (v instanceof CandidateItemView && keyboardActionListener != null) {
            CandidateItem item = ((CandidateItemView)v).getItem();

            if (item instanceof HideAction) {
                pendingItem = null;
            } else {
                // A non-hide click while the view type is not 0 reports the statistic for the item
                // remembered earlier and then forgets it. For example, a stored MenuAction records
                // 100169. A click while the view type is 0 remembers the clicked item instead.
                if (!InputViewController.getInstance().isViewType(0)) {
                    if (getStatisticCode(pendingItem) > 0) {
                        StatisticReporter.recordStatistic(getStatisticCode(pendingItem));
                    }
                    pendingItem = null;
                } else {
                    pendingItem = item;
                }
            }
            // Runs for hide as well, after the pending item has been cleared.
            item.onAction(v, keyboardActionListener);
        }
    }

    public void resetSelection() {
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i].setSelected(false);
            itemViews[i].invalidate();
        }
    }
    
    /**
     * Applied now if the buttons exist, otherwise stored and applied in onFinishInflate.
     */
    public void setNoRedPoint(boolean noRedPoint) {
        this.noRedPoint = noRedPoint;
        if (itemViews != null) {
            for (CandidateItemView view : itemViews) {
                view.setNoRedPoint(this.noRedPoint);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animators and recycles the effect bitmaps before the view leaves the window.
        resetAnimation();
        super.onDetachedFromWindow();
        ThemeManager.getInstance().unregisterListener(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // While the cursor effect exists, only the effect is drawn and the children are skipped.
        // When overlay is set, its labels are drawn beneath the children.
        if (effect != null) {
            effect.draw(canvas);
        } else if (overlay != null) {
            overlay.drawLabels(canvas, cursorItem);
            super.dispatchDraw(canvas);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Sampled before the event is dispatched, so a lift that ends a cursor drag still counts
        // as touching.
        boolean cursorTouching = cursorItem != null && cursorItem.isTouching();
        super.dispatchTouchEvent(event);

        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && overlay != null && !cursorTouching) {
            StatisticReporter.recordStatistic(100189);
            onRelease();
        }
        // Returning true keeps this view as the target for the rest of every gesture.
        return true;
    }

    @Override
    public void onLongPress() {
        StatisticReporter.recordStatistic(100190);
        InputViewController.getInstance().switchViewType(0);
        // Cleared before resetAnimation so that no button is reselected when the old state is torn
        // down.
        selectedView = null;
        resetAnimation();

        effect = new CursorBackground(getContext(), this);
        // Animates the effect's repeatCount from 0 to 3 every 1500 ms until resetAnimation cancels
        // it, which cycles the arrows' alpha pattern.
        repeatAnimator = ObjectAnimator.ofInt(effect, "repeatCount", 0, 3);
        repeatAnimator.setDuration(1500);
        repeatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        repeatAnimator.setInterpolator(new LinearInterpolator());
        repeatAnimator.start();

        // Visible buttons become INVISIBLE, keeping their space, while GONE buttons stay GONE.
        // resetAnimation restores only INVISIBLE ones, so hidden search or voice buttons stay
        // hidden.
        for (int i = 0; i < 5; i++) {
            if (itemViews[i].getVisibility() != View.GONE) {
                itemViews[i].setVisibility(View.INVISIBLE);
            }
        }

        invalidate();
    }

    @Override
    public void onRelease() {
        resetAnimation();
    }

    /**
     * Each step acts only when its object exists, so repeated calls do no harm. Shows the
     * buttons hidden by the long press again and reselects selectedView if one is set.
     */
    private void resetAnimation() {
        if (overlay != null) {
            overlay = null;
        }

        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }

        if (repeatAnimator != null) {
            repeatAnimator.cancel();
            repeatAnimator = null;
        }

        if (effect != null) {
            effect.recycleBitmaps();
            effect = null;
        }

        for (int i = 0; i < 5; i++) {
            CandidateItemView itemView = itemViews[i];
            if (itemView.getVisibility() == View.INVISIBLE) {
                itemView.setVisibility(View.VISIBLE);
            }

            if (itemView == selectedView) {
                itemView.setSelected(true);
            }
        }
        selectedView = null;
        // Schedules a redraw so that dispatchDraw stops drawing the effect.
        postInvalidate();
    }

    private int getStatisticCode(CandidateItem item) {
        // Search, hide and null give -1, which the click handler skips.
        return item instanceof CursorAction ? 100376 :
                item instanceof MenuAction ? 100169 :
                        item instanceof VoiceAction ? 100398 : -1;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // voiceButton is assigned in onFinishInflate, so this callback relies on inflation having
        // finished first.
        voiceButton.setVisibility(VoiceAction.hasVoiceIcon(theme) ? VISIBLE : GONE);
    }

    public boolean hasRedPoint() {
        for (BaseCandidateAction item : items) {
            // The menu item's badge is ignored here.
            if (!(item instanceof MenuAction) && item.isRedPointAvailable(IMEManager.app)) {
                return true;
            }
        }
        return false;
    }
}
