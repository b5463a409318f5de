/*
 * Themed keyboard view that draws the space bar's language label with side arrows, popup hints
 * and, for frame type 1, divider lines and a last-row background. setTheme reads backgrounds,
 * space colors and frame drawables from the theme and reapplies the theme to the current layout;
 * setKeyboard reapplies it too. After the base drawing, drawKey draws the space label. While
 * spaceHighlighted is set the label is fully opaque, and a SpacePopupHideTask clears the highlight
 * two seconds after the last such draw. Then SpaceFadeTask steps lower the alpha by 10 per redraw
 * until it is back at its resting level.
 */
package com.baidu.simeji.inputview.keyboard;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardView;
import com.android.inputmethod.keyboard.KeyboardLayout;
import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.utils.TypefaceUtils;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.theme.NamedTheme;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

public class AbstractKeyboardView extends KeyboardView {
    /**
     * Resting alpha of the space label; fading stops once spaceAlpha is at or below it, so steps
     * of 10 from 255 end at 175, since 185 is still above 178.
     */
    private final int defaultAlpha = 178;
    private final float textRatio;
    private final int margin;

    /**
     * Shows the label at full opacity while true; SpacePopupHideTask resets it.
     */
    public boolean spaceHighlighted = false;
    /**
     * Created once and reused, so a redraw while highlighted can cancel and re-post it, pushing
     * the hide two seconds past the latest draw.
     */
    private Runnable pendingHide;

    private TintedDrawable leftSpaceIcon;
    private TintedDrawable rightSpaceIcon;
    private int spaceKeyColor;
    /**
     * Package-visible so SpaceFadeTask can lower it; setTheme does not reset it.
     */
    int spaceAlpha = defaultAlpha;
    private final float shadowRadius;
    private final int shadowColor;

    /**
     * Value 1 turns on the divider drawables and the last-row background; set in setTheme.
     */
    private int frameType;

    private Drawable horizontalDivider1;
    private Drawable horizontalDivider2;
    private Drawable horizontalDivider3;
    private Drawable horizontalDivider4;
    protected Drawable verticalDivider;
    private Drawable lastLineBackground;

    public AbstractKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes come from the MainKeyboardView style; the shadow radius defaults to -1, so no
        // shadow is drawn unless the style sets one.
        final TypedArray mainKeyboardViewAttr = context.obtainStyledAttributes(
                attrs, R.styleable.MainKeyboardView, defStyle, R.style.MainKeyboardView);
        shadowRadius = mainKeyboardViewAttr.getFloat(
                R.styleable.MainKeyboardView_languageOnSpacebarTextShadowRadius, -1.0f);
        shadowColor = mainKeyboardViewAttr.getColor(
                R.styleable.MainKeyboardView_languageOnSpacebarTextShadowColor, 0);
        textRatio = mainKeyboardViewAttr.getFraction(
                R.styleable.MainKeyboardView_languageOnSpacebarTextRatio, 1, 1, 1.0f);
        margin = mainKeyboardViewAttr.getDimensionPixelOffset(R.styleable.MainKeyboardView_languageOnSpacebarMargin, 0);
        mainKeyboardViewAttr.recycle();
    }

    @Override
    protected void getKeyBackgroundBounds(Key key, KeyboardLayout keyboard, Rect outRect) {
        final Rect keyBoundHitbox = key.getHitBox();

        // The rectangle is widened by half of the horizontal gap on each side and raised by half
        // of the vertical gap.
        final int leftX = key.getX() - keyboard.horizontalGap / 2;
        final int topY = key.getY() - keyboard.verticalGap / 2;
        // In the last row the rectangle reaches down to the keyboard bottom; otherwise it keeps
        // the hitbox height.
        final int leftY = keyboard.isLastRow(key.getRowIndex()) ?
                (keyboard.occupiedHeight - topY) :
                (keyBoundHitbox.bottom - keyBoundHitbox.top);
        // The width gains the full gap, half on each side; e.g. x 100, width 80 and gap 10 give
        // left 95 and right 185.
        final int rightW = key.getWidth() + keyboard.horizontalGap;
        outRect.left = leftX;
        outRect.top = topY;
        // For the last row this puts the bottom exactly at occupiedHeight.
        outRect.bottom = topY + leftY;
        outRect.right = leftX + rightW;
    }

    @Override
    public void setKeyboard(KeyboardLayout keyboard) {
        super.setKeyboard(keyboard);

        // Runs after super.setKeyboard, so the new layout is the one themed.
        applyTheme();
    }

    public void applyTheme() {
        Theme theme = getTheme();
        if (theme != null) {
            // Does nothing when no theme is set; otherwise getKeyboard() is used without a null
            // check.
            getKeyboard().applyTheme(theme, keyDrawParams);
        }
    }

    @Override
    protected void drawKey(Key key, Canvas canvas, Paint paint, KeyDrawParams params) {
        // Forces the label alpha to 255 before the base draw for enabled keys with altCodeWhileTyping.
        if (key.altCodeWhileTyping() && key.isEnabled()) {
            params.animAlpha = 255;
        }
        super.drawKey(key, canvas, paint, params);

        // Code 32 is the space character.
        if (key.getCode() == 32) {
            if (spaceHighlighted) {
                paint.setColor(spaceKeyColor);
                leftSpaceIcon.setAlpha(255);
                rightSpaceIcon.setAlpha(255);
                spaceAlpha = 255;
                drawSpaceLabel(key, canvas, paint);

                // Cancelling and re-posting makes the two-second hide count from the latest
                // highlighted draw.
                if (pendingHide != null) {
                    removeCallbacks(pendingHide);
                } else {
                    pendingHide = new SpacePopupHideTask(this, key);
                }
                postDelayed(pendingHide, 2000);
            } else {
                paint.setColor(spaceKeyColor);
                paint.setAlpha(spaceAlpha);
                leftSpaceIcon.setAlpha(spaceAlpha);
                rightSpaceIcon.setAlpha(spaceAlpha);
                drawSpaceLabel(key, canvas, paint);

                // Each fade step invalidates the key, which redraws it and posts the next step 5
                // ms later, so the fade runs through repeated draws.
                if (spaceAlpha > defaultAlpha) {
                    postDelayed(new SpaceFadeTask(this, key), 5L);
                }
            }
        } else if (key.hasPopupHint()) {
            // Popup hints are drawn only for keys other than space.
            drawKeyPopupHint(key, canvas, paint, params);
        }
    }

    private void drawSpaceLabel(Key key, Canvas canvas, Paint paint) {
        // The default space icon means no label; the shared flag records whether a language label
        // is showing.
        if ("space_key_default".equals(key.getIconName())) {
            SimejiIME.spaceLanguageShown = false;
            return;
        }
        SimejiIME.spaceLanguageShown = true;
        final int width = key.getWidth();
        int height = key.getHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);

        int shift = 0;
        DictEntry dictEntry = getKeyboard().id.subtype;
        KeyboardSwitcher kss = InputViewController.getInstance().getKeyboardSwitcher();

        boolean isSymbolOrEmoji = false;
        if (kss != null && kss.getState().keyboardSet != null) {
            // On the symbols keyboard of a text field (mode none of 4 to 8) the full display name
            // is used instead of the abbreviation.
            int mode = kss.getState().keyboardSet.mode;
            isSymbolOrEmoji = kss.isShowingSymbols() && mode != 4 && mode != 5 && mode != 6
                    && mode != 7 && mode != 8;
        }

        // The full display name is also used when no keyboard switcher exists; the abbreviation is
        // the first locale part, upper-cased.
        String language = kss != null && !isSymbolOrEmoji ? getLanguageAbbrev(dictEntry) : getLanguageName(dictEntry);
        float scale = KeyboardHeightHelper.getHeightScale(getContext());
        String country = dictEntry.getLocale();
        float textSize = key.getHeight();
        // Base size is key height divided by the height scale, times a locale factor: 0.19 for
        // ml_IN, 0.3 for ar and th, 0.14 for ka_GE, otherwise 0.21 in portrait (orientation 1) and
        // 0.27 in landscape.
        if (!country.equals("ml_IN")) {
            if (!country.equals("ar")) {
                if (country.equals("th")) {
                    textSize = (textSize / scale) * 0.3f;
                } else {
                    if (country.equals("ka_GE")) {
                        textSize = (textSize / scale) * 0.14f;
                    } else {
                        if (getResources().getConfiguration().orientation == 1) {
                            textSize = (textSize / scale) * 0.21f;
                        } else {
                            textSize = (textSize / scale) * 0.27f;
                        }
                    }
                }
            } else {
                textSize = (textSize / scale) * 0.3f;
            }
        } else {
            textSize = (textSize / scale) * 0.19f;
        }

        // Caps the size at 4/3 of the base and at 24 times the base divided by the label length,
        // so long labels shrink; e.g. base 12 with 6 letters gives min(16, 48) = 16, and with 30
        // letters gives min(16, 9.6) = 9.6.
        textSize = Math.min(12.0f * textSize / 9.0f, (24.0f * textSize) / language.length());

        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        // The theme named piano gets 90% text size, a 2 dp left shift and a label centered within
        // 85% of the key height.
        if (theme != null && theme instanceof NamedTheme && TextUtils.equals(((NamedTheme) theme).getName(), "piano")) {
            textSize *= 0.9;
            shift = DensityUtils.dp2px(getContext(), 2);
            height *= 0.85;
        }
        paint.setTextSize(textSize);
        float descent = paint.descent();
        // Ascent is negative, so (descent - ascent) / 2 is half the text height; subtracting
        // descent at draw time centers the text, e.g. height 60, ascent -12, descent 4 give 38 and
        // then y 34, so the text spans 22 to 38.
        float baseline = (descent - paint.ascent()) / 2 + height / 2;
        if (shadowRadius > 0.0f) {
            paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowColor);
        } else {
            paint.clearShadowLayer();
        }

        // Draw language text
        canvas.drawText(language, width / 2 - shift, baseline - descent, paint);

        if (LanguageManager.hasMultipleLanguages()) {
            float actualWidth = TypefaceUtils.getStringWidth(language, paint);
            int iconHeight = (int) (textSize * 0.5f);
            int iconWidth = iconHeight / 2;

            // Each arrow sits 8 dp outside the label plus one icon width, but at least 5 dp from
            // the key's left edge, and the right arrow mirrors it; e.g. width 300, label 100, 16
            // dp = 32 px, icon width 5: (300 - 100 - 32) / 2 - 5 = 79, and the right arrow ends at
            // 221.
            int leftPos = (int) ((width - actualWidth - DensityUtils.dp2px(getContext(), 16)) / 2 - iconWidth);
            leftPos = Math.max(leftPos, DensityUtils.dp2px(getContext(), 5));

            leftSpaceIcon.setBounds(leftPos - shift, (height - iconHeight) / 2, leftPos + iconWidth - shift, (height - iconHeight) / 2 + iconHeight);
            leftSpaceIcon.draw(canvas);

            int rightEnd = (width - leftPos) - shift;
            rightSpaceIcon.setBounds(rightEnd - iconWidth, (height - iconHeight) / 2, rightEnd, (height - iconHeight) / 2 + iconHeight);
            rightSpaceIcon.draw(canvas);
        }

    }

    private String getLanguageName(DictEntry entry) {
        return LanguageManager.getDisplayName(entry);
    }

    private String getLanguageAbbrev(DictEntry entry) {
        String locale = entry.getLocale();
        // e.g. en_US gives EN; a locale without an underscore is upper-cased whole.
        String[] localeParts = locale.split("_");
        return localeParts.length > 0 ? localeParts[0].toUpperCase() : "";
    }

    @Override
    protected void drawKeyBackground(Key key, Canvas canvas, Paint paint, Drawable background, KeyboardLayout keyboard) {
        super.drawKeyBackground(key, canvas, paint, background, keyboard);

        // Vertical dividers are drawn only for frame type 1, in the last row, and at keys
        // starting past the left padding.
        if (frameType == 1 && verticalDivider != null && keyboard.isLastRow(key.getRowIndex())) {
            Rect hitbox = key.getHitBox();
            if (hitbox.left > keyboard.leftPadding) {
                // The divider runs from the gap above the last row down to occupiedHeight, trimmed
                // by 1% of that height at each end, and is centered on the key's left edge.
                int y = key.getY() - keyboard.verticalGap / 2;
                int height = keyboard.occupiedHeight;
                int heightShrink = (int) (height * 0.01); // shrink for both top and bottom

                verticalDivider.setBounds(
                        -verticalDivider.getIntrinsicWidth() / 2,
                        heightShrink,
                        verticalDivider.getIntrinsicWidth() / 2,
                        height - y - heightShrink);
                canvas.translate(hitbox.left, y);
                verticalDivider.draw(canvas);
                // Undoing the translation lets later keys draw in the original coordinates.
                canvas.translate(-hitbox.left, -y);
            }
        }
    }

    protected void a(Key key, Canvas canvas, Drawable background, KeyboardLayout keyboard) {

    }

    @Override
    protected void drawKeyboardFrame(KeyboardLayout keyboard, Canvas canvas, Paint paint) {
        if (frameType == 1 && keyboard.rows != null) {
            int size = keyboard.rows.size();
            // Starts at row 1, so each divider sits in the gap above its row and none is drawn
            // above the first row.
            for (int i = 1; i < size; i++) {
                int y = keyboard.rows.get(i).getY() - keyboard.verticalGap / 2;

                Drawable horizontal = null;
                // Rows 1 and 2 use dividers 1 and 2; row 3 uses divider 4 when it is the last row
                // and divider 3 otherwise; row 4 uses divider 4; rows past 4 get none.
                switch (i) {
                    case 1:
                        horizontal = horizontalDivider1;
                        break;
                    case 2:
                        horizontal = horizontalDivider2;
                        break;
                    case 3:
                        if (i == size - 1) {
                            horizontal = horizontalDivider4;
                        } else {
                            horizontal = horizontalDivider3;
                        }
                        break;
                    case 4:
                        horizontal = horizontalDivider4;
                        break;
                }

                if (horizontal != null) {
                    // The bounds end at 0, so after translating to y the divider's bottom edge
                    // lies on the center of the gap.
                    horizontal.setBounds(0, -horizontal.getIntrinsicHeight(), keyboard.occupiedWidth, 0);
                    canvas.translate(0, y);
                    horizontal.draw(canvas);
                    canvas.translate(-0, -y);
                }

                if (i == size - 1 && lastLineBackground != null) {
                    // Fills from the last row's top down to the keyboard bottom.
                    lastLineBackground.setBounds(0, 0, keyboard.occupiedWidth, keyboard.occupiedHeight - y);
                    canvas.translate(0, y);
                    lastLineBackground.draw(canvas);
                    canvas.translate(-0, -y);
                }
            }
        }
    }

    /**
     * An id of 0 yields null; otherwise the inflated animator is bound to target, and the cast
     * throws if the resource is not an ObjectAnimator.
     */
    protected ObjectAnimator loadObjectAnimator(int id, Object target) {
        if (id == 0) {
            return null;
        } else {
            ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), id);
            if (animator != null) {
                animator.setTarget(target);
            }
            return animator;
        }
    }

    @Override
    public void setTheme(@NonNull Theme theme) {
        super.setTheme(theme);

        // Background type 1 gives a transparent view (color 0); any other value uses the theme's
        // background drawable.
        int backgroundType = theme.getInt("keyboard", "background_type");
        if (backgroundType == 1) {
            setBackgroundColor(0);
        } else {
            setBackgroundDrawable(theme.getDrawable("keyboard", "background"));
        }

        //Key background
        setKeyBackground(theme.getDrawable("keyboard", "key_background"));
        setFunctionalKeyBackground(theme.getDrawable("keyboard", "function_key_background"));
        setSpacebarBackground(theme.getDrawable("keyboard", "space_bar_key_background"));
        setEnterBackground(theme.getDrawable("keyboard", "enter_key_background"));

        // Space key
        spaceKeyColor = theme.getColor("keyboard", "space_key_color");
        ColorStateList spaceColor = theme.getColorStateList("keyboard", "space_key_color");
        // New icons are made on each theme change, tinted by the theme's space color list; drawKey
        // uses them without a null check, so setTheme must run before a space key is drawn.
        leftSpaceIcon = new TintedDrawable(getResources().getDrawable(R.drawable.space_left), spaceColor);
        rightSpaceIcon = new TintedDrawable(getResources().getDrawable(R.drawable.space_right), spaceColor);

        // Frame
        frameType = theme.getInt("keyboard", "frame_type");
        // All frame drawables are cleared first, so switching to a theme without frame type 1
        // keeps none from the old theme.
        horizontalDivider1 = null;
        horizontalDivider2 = null;
        horizontalDivider3 = null;
        horizontalDivider4 = null;
        verticalDivider = null;
        lastLineBackground = null;
        if (frameType == 1) {
            horizontalDivider1 = theme.getDrawable("keyboard", "divider_horizontal_1");
            horizontalDivider2 = theme.getDrawable("keyboard", "divider_horizontal_2");
            horizontalDivider3 = theme.getDrawable("keyboard", "divider_horizontal_3");
            horizontalDivider4 = theme.getDrawable("keyboard", "divider_horizontal_4");
            verticalDivider = theme.getDrawable("keyboard", "divider_vertical");
            lastLineBackground = theme.getDrawable("keyboard", "last_line_background");
        }

        KeyboardLayout keyboard = getKeyboard();
        if (keyboard != null) {
            keyboard.applyTheme(theme, keyDrawParams);
        }

        // Redraws every key with the new drawables.
        invalidateAllKeys();
    }
}
