/*
 * Shows five emoji items that the user picks by sliding a finger relative to the bottom-right
 * corner of the keyboard area. updateLayout sizes the items from the screen and stacks them near
 * that corner. onTouchMove turns each pointer position into an angle, maps it to one of the five
 * items and enlarges that item. onTouchRelease commits the enlarged item's emoji through the
 * keyboard listener and calls hideEmojis, which animates the items along an arc and sets dismissed
 * so later moves are ignored. Touch events act only when their id equals touchId.
 */
package com.baidu.simeji.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.FeedbackManager;
import com.android.inputmethod.latin.utils.InputTypeChecks;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.inputview.convenient.emoji.EmojiClickHandler;
import com.baidu.simeji.inputview.convenient.emoji.EmojiMenuHelper;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPanelManager;
import com.baidu.simeji.inputview.convenient.emoji.EmojiTextView;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.simejikeyboard.R;

import java.util.ArrayList;

public class EmojiMenu extends RelativeLayout {

    private EmojiMenuHelper emojiManager;

    /**
     * The five item views, set in onFinishInflate; their indexes 0 to 4 also number the selectable
     * items.
     */
    View[] emojiViews;

    int itemSize;

    /**
     * Index of the enlarged item, or -1 when none is selected.
     */
    private int selectedIndex;

    private int screenWidth;

    private int screenHeight;

    /**
     * Body height threshold, from emojimenu_scale_gap, below which the items use the smaller size.
     */
    private float scaleGap;

    private float textSize = 34f;

    private int offsetX = 0;

    private int offsetY = 0;

    /**
     * Side in pixels of the square at the bottom-right corner where moves leave the selection
     * unchanged.
     */
    private int menuOffset;

    private final int animDuration = 200;

    private final int longAnimDuration = 200;

    private int radius;

    private float startAngle;

    private float angleGap;

    private float angleStep;

    /**
     * Pointer id that the touch handlers respond to; hideEmojis sets it to -1.
     */
    private int touchId;

    /**
     * Set by each accepted move; hideEmojis runs its animation only while this is set and clears
     * it.
     */
    private boolean pending = false;

    private ArrayList<String> recentEmojis;

    private Context context;


    public EmojiMenu(Context context) {
        super(context);
        selectedIndex = -1;
        this.context = context;
    }

    public EmojiMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedIndex = -1;
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        emojiViews = new View[5];
        emojiViews[0] = findViewById(R.id.emoji_1);
        emojiViews[1] = findViewById(R.id.emoji_2);
        emojiViews[2] = findViewById(R.id.emoji_3);
        emojiViews[3] = findViewById(R.id.emoji_4);
        emojiViews[4] = findViewById(R.id.emoji_5);

        emojiManager = EmojiMenuHelper.getInstance(getContext());

        angleGap = 0.1308997f;
        // The five angles startAngle + i * angleStep run from 3π/2 + angleGap to 2π − angleGap, a
        // quarter turn with angleGap cut from each end.
        angleStep = (float) (Math.PI - angleGap * 4) / ((emojiViews.length - 1) * 2);
        startAngle = (float) Math.PI * 3 / 2 + angleGap;

        scaleGap = getContext().getResources().getDimension(R.dimen.emojimenu_scale_gap);

        menuOffset = DensityUtils.dp2px(getContext(), 43);
        // updateLayout dereferences emojiViews, so it may only run after these lookups.
        updateLayout();
    }

    boolean locked = false;

    boolean dismissed = false;

    int numberRowOffset = -1;

    public void updateLayout() {

        boolean numberRowEnabled = SimejiMultiProcessPreference.getBooleanPreference(getContext(), "key_number_row_enabled", false);
        numberRowOffset = (InputTypeChecks.isNumberRowInput(SimejiIME.inputType) && numberRowEnabled) ? 1 : 0;
        screenWidth = KeyboardHeightHelper.getScreenWidth(IMEManager.app);
        screenHeight = KeyboardHeightHelper.getBodyHeight(IMEManager.app);

        float fontSize;
        // A short keyboard body gets 28 dp items with 20.33 dp text; otherwise items are 34 dp
        // with 22.7 dp text.
        if (screenHeight < scaleGap) {
            textSize = 28f;
            fontSize = 20.33f;
        } else {
            textSize = 34f;
            fontSize = 22.7f;
        }

        itemSize = DensityUtils.dp2px(getContext(), textSize);

        // Uses integer math: a body height of 800 px and 100 px items give 800 * 34 / 40 - 100 =
        // 580 px. Landscape uses the full body height instead.
        radius = screenHeight * 34 / 40 -
                itemSize;

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            radius = screenHeight - itemSize;
        }

        offsetX = KeyboardHeightHelper.getScreenWidth(IMEManager.app) - itemSize;
        offsetY = KeyboardHeightHelper.getTotalHeightForOrientation(IMEManager.app, numberRowEnabled) - itemSize;

        // All five items get the same margins, so they start stacked on one spot, one item size in
        // from the right edge and from the bottom of the total keyboard height.
        for (int i = 0; i < emojiViews.length; i++) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(0, 0);
            rl.height = itemSize;
            rl.width = itemSize;
            rl.setMargins(offsetX, offsetY, 0, 0);
            emojiViews[i].setLayoutParams(rl);
            EmojiTextView text = (EmojiTextView) emojiViews[i].findViewById(R.id.text);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        }
    }

    public void hideEmojis() {
        if (pending) {
            // Checked again under the class lock so that only one caller runs the dismiss
            // animation for a given pending state.
            synchronized (EmojiMenu.class) {
                if (pending) {
                    locked = false;
                    dismissed = true;
                    touchId = -1;
                    pending = false;

                    for (int i = 0; i < emojiViews.length; i++) {
                        // Item i moves by (-radius * sin θ, radius * cos θ), with θ = startAngle +
                        // i * angleStep. The target margins and the view are passed to the
                        // listener.
                        float x = (float) (radius * Math.sin(startAngle + i * angleStep));
                        float y = (float) (radius * Math.cos(startAngle + i * angleStep));

                        Animation animation = createTranslateAnimation(-x, y, offsetX, offsetY, emojiViews[i], animDuration, false);
                        emojiViews[i].startAnimation(animation);
                    }
                }
            }

        }
    }

    private Animation createScaleAnimation(float xstart, float ystart, float x, float y) {
        final Animation animation = new ScaleAnimation(
                xstart,
                x,
                ystart,
                y,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f);
        animation.setInterpolator(context, android.R.anim.accelerate_decelerate_interpolator);
        animation.setDuration(animDuration);
        // The pivot is the view's centre, and fillAfter keeps the final scale after the animation
        // ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ScaleAnimationListener(this));
        return animation;
    }

    private Animation createTranslateAnimation(float x, float y, int toX, int toY, View anotherObj, long duration, boolean anim) {
        final Animation animation = new TranslateAnimation(
                0,
                x,
                0,
                y
        );
        animation.setAnimationListener(new TranslateAnimationListener(this, anim, anotherObj, toX, toY));
        animation.setDuration(duration);
        return animation;
    }

    private void selectEmoji(int what) {

        // Re-selecting the current item does nothing. A what of -1 only shrinks the previous item,
        // because no index in the loop matches it.
        if (selectedIndex != what) {
            if (!dismissed && !locked) {

                if (selectedIndex != -1) {
                    emojiViews[selectedIndex].startAnimation(createScaleAnimation(1.7f, 1.7f, 1f, 1f));
                }

                for (int i = 0; i < emojiViews.length; i++) {
                    if (i == what) {
                        emojiViews[i].startAnimation(createScaleAnimation(1f, 1f, 1.7f, 1.7f));
                        FeedbackManager.getInstance().performKeyFeedback(emojiViews[i]);
                    }
                }

                selectedIndex = what;
            }
        }
    }


    private int lastX = -1;
    private int lastY = -1;

    public void onTouchMove(int x, int y, int id, long time) {

        if (touchId == id && !dismissed && !locked) {
            pending = true;
            // lastX and lastY stay -1 until a move is recorded, so the first move only stores its
            // point. Later moves that stay under 7 px in both axes from the last stored point are
            // ignored.
            if (lastX > 0 && lastY > 0) {
                int dx = Math.abs(lastX - x);
                int dy = Math.abs(lastY - y);
                if (dx < 7 && dy < 7) {
                    return;
                }
            } else {
                // the first move only records the position
                lastX = x;
                lastY = y;
                return;
            }
            lastX = x;
            lastY = y;

            // A touch above the view, or left of a square as wide as the body is high at the right
            // edge, clears the selection.
            if (y < 0 || x < screenWidth - screenHeight) {
                selectEmoji(-1);
                return;
            }

            // Within menuOffset of the bottom-right corner, the move is ignored and the current
            // item stays selected.
            if (y > screenHeight - menuOffset && x > screenWidth - menuOffset) {
                return;
            }

            // use the angle of the touch point to select the menu item
            float deltaX = (float) (screenWidth - x);
            float deltaY = (float) (screenHeight - y);

            // Both deltas are measured from the bottom-right corner, so a move straight left gives
            // an angle near 0 and a move straight up gives one near π/2. An x equal to screenWidth
            // divides by zero, which gives infinity and an angle of π/2.
            double angle = Math.atan(deltaY / deltaX);
            int which;

            // the quarter circle is split into sectors of PI / 16
            double sector = Math.PI / 16;
            double diff = sector / 4;
            // Angles below 5π/64 pick item 0, and angles above 27π/64 pick item 4. Between them, a
            // touch on the diagonal (π/4) gives (3π/16) / (π/8) + 1 = 2.5, truncated to item 2.
            if (angle < sector + diff) {
                which = 0;
            } else if (angle > 7 * sector - diff) {
                which = 4;
            } else {
                which = (int) ((angle - sector) / (sector * 2) + 1);
            }
            if (which >= 0 && which < emojiViews.length)
                selectEmoji(which);
        }
    }

    public void onTouchRelease(int x, int y, int id, long time) {
        if (touchId == id) {

            // Clearing the last point makes the next gesture's first move only record its
            // position.
            lastX = -1;
            lastY = -1;

            if (selectedIndex != -1) {
                Object t = emojiViews[selectedIndex].getTag();
                KeyboardActionListener keyboard = null;

                if (InputViewController.getInstance().getIme() != null) {
                    keyboard = InputViewController.getInstance().getIme().getKeyboardActionListener();
                }
                // Only a String tag is committed. Tags for which addItem returns false are
                // also added to the recent list.
                if (t != null && (t instanceof String) && keyboard != null) {
                    StatisticReporter.recordStatistic(100293);
                    EmojiClickHandler.clickEmojiWithSave(keyboard, (String) t, emojiViews[selectedIndex], "emojimenu", false);
                    if (!EmojiPanelManager.getInstance().addItem((String) t)) {
                        addRecentEmoji((String) t);
                        saveRecentEmojis();
                    }
                }
            }
            hideEmojis();
            selectedIndex = -1;
        }
    }

    private void saveRecentEmojis() {
        if (recentEmojis != null) {
            // Joins the list with ':::' between items, so [a, b] becomes a:::b, and hands the
            // result to CopyEmojiTask 400 ms later on the input view.
            StringBuffer sc = new StringBuffer();

            boolean first = true;
            for (String one : recentEmojis) {
                if (first) {
                    first = false;
                } else {
                    sc.append(":::");
                }
                sc.append(one);
            }
            InputViewController.getInstance().getIme().inputView.postDelayed(new CopyEmojiTask(this, sc), 400);
        }
    }

    private void addRecentEmoji(String emoji) {
        // Moves the emoji to the front, so each emoji appears once with the newest first; nothing
        // happens while recentEmojis is null.
        if (recentEmojis != null) {
            if (recentEmojis.contains(emoji)) {
                recentEmojis.remove(emoji);
            }
            recentEmojis.add(0, emoji);
        }
    }
}
