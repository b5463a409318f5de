/*
 * Shows a horizontal strip of three tabs, for emoji, Aa and kaomoji, and turns clicks on them into
 * key codes for the keyboard action listener. init inflates the layout, wires the three click
 * targets and caches the listener. Each click records a statistic, sends that tab's code and
 * refreshes which tab looks selected, following the candidate view's mode. While attached, the
 * view receives theme changes, which replace the icons with tinted drawables; on attach it also
 * decides whether the Aa red point shows.
 */
package com.baidu.simeji.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.redpoint.RedPointConvienentView;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.InputStatus;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.R;

public class EmojiTabView extends LinearLayout implements View.OnClickListener, ThemeListener {
    private Context context;

    private ImageView emojiButton;
    private ImageView aaIcon;
    private View aaGroup;
    private RedPointConvienentView aaRedPoint;
    private ImageView kaomojiButton;

    private KeyboardActionListener keyboardView;

    public EmojiTabView(Context context) {
        this(context, null);
    }

    public EmojiTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.layout_candidate_emoji_menu, this);

        // Fetched once at construction, so getIme() must be non-null whenever this view is
        // inflated.
        keyboardView = InputViewController.getInstance().getIme().getKeyboardActionListener();

        emojiButton = (ImageView) findViewById(R.id.iv_control_emoji);
        emojiButton.setOnClickListener(this);

        aaRedPoint = (RedPointConvienentView) findViewById(R.id.control_aa_red_point);
        // The key candidate_aa identifies this red point when it is cleared, tested and reported
        // in onAttachedToWindow.
        aaRedPoint.setKey("candidate_aa");
        aaRedPoint.setRedPointView(aaRedPoint);
        aaGroup = findViewById(R.id.control_aa_group);
        aaGroup.setOnClickListener(this);
        aaIcon = (ImageView) findViewById(R.id.iv_control_aa);

        kaomojiButton = (ImageView) findViewById(R.id.control_kaomoji);
        kaomojiButton.setOnClickListener(this);

        // Pad icons are set here and replaced by tinted versions in onThemeChanged.
        if (DensityUtils.isPad()) {
            emojiButton.setImageResource(R.drawable.emoji_tab_emoji_pad);
            aaIcon.setImageResource(R.drawable.emoji_tab_aa_pad);
            kaomojiButton.setImageResource(R.drawable.emoji_tab_kaomoji_pad);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so only an attached view receives theme
        // changes.
        ThemeManager.getInstance().registerListener(this, true);

        // In mode 9, the Aa mode, the red point is cleared in the manager and hidden. Otherwise it
        // shows only while it is still available, and each such showing is recorded.
        if (InputViewController.getInstance().getCandidateView().isMode(9)) {
            RedPointManager.getInstance().clearRedPoint(context, aaRedPoint.getKey());
            aaRedPoint.setVisibility(GONE);
        } else {
            final boolean bAaRedPoint = aaRedPoint.isRedPointAvailable(context);
            if (bAaRedPoint) {
                StatisticReporter.recordStatisticWithDesc(200197, aaRedPoint.getKey());
            }
            aaRedPoint.setVisibility(bAaRedPoint ? VISIBLE : GONE);
        }

        updateSelectedState();
    }

    /**
     * Each tab is selected when the candidate view reports its mode: 7 for emoji, 9 for Aa and 8
     * for kaomoji.
     */
    private void updateSelectedState() {
        InputStatus inputStatus = InputViewController.getInstance().getCandidateView();
        emojiButton.setSelected(inputStatus.isMode(7));
        aaGroup.setSelected(inputStatus.isMode(9));
        kaomojiButton.setSelected(inputStatus.isMode(8));

        Theme mCurrentTheme = ThemeManager.getInstance().getCurrentTheme();
        if (mCurrentTheme != null) {
            int tabColor = mCurrentTheme.getColor("convenient", "tab_background");
            // A selected tab gets color 0, which is fully transparent, and the others get the
            // theme's tab_background color. With no current theme, the backgrounds are left
            // unchanged.
            emojiButton.setBackgroundColor(emojiButton.isSelected() ? 0 : tabColor);
            aaGroup.setBackgroundColor(aaGroup.isSelected() ? 0 : tabColor);
            kaomojiButton.setBackgroundColor(kaomojiButton.isSelected() ? 0 : tabColor);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_control_emoji) {
            StatisticReporter.recordStatistic(100029);
            // Each tab sends its code through both onCodeInput and onReleaseKey: -33 for emoji,
            // -18 for Aa and -21 for kaomoji.
            keyboardView.onCodeInput(-33, 0, 0, false);
            keyboardView.onReleaseKey(-33, false);
        } else if (id == R.id.control_aa_group) {
            StatisticReporter.recordStatistic(100030);
            // Clicking Aa also dismisses its red point before the code is sent.
            aaRedPoint.dismissRedPoint(context);
            keyboardView.onCodeInput(-18, 0, 0, false);
            keyboardView.onReleaseKey(-18, false);
        } else if (id == R.id.control_kaomoji) {
            StatisticReporter.recordStatistic(200192);
            keyboardView.onCodeInput(-21, 0, 0, false);
            keyboardView.onReleaseKey(-21, false);
        }

        // Runs after the key codes are sent, so the highlight matches the mode the candidate view
        // reports afterwards.
        updateSelectedState();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // A null theme leaves the icons as they are. Otherwise, each icon is rebuilt from its pad
        // or phone drawable and wrapped in a TintedDrawable with the theme's tab_icon_color state
        // list, replacing the pad icons set in init.
        if (theme != null) {
            Resources resources = context.getResources();
            boolean isPad = DensityUtils.isPad();

            Drawable emojiDrawable = resources.getDrawable(isPad
                    ? R.drawable.emoji_tab_emoji_pad
                    : R.drawable.skin_default_keyboard_icon_emoji);
            ColorStateList colorHilightFourStateColor = theme.getColorStateList(
                    "convenient", "tab_icon_color");
            TintedDrawable emojiTinted = new TintedDrawable(emojiDrawable, colorHilightFourStateColor);
            emojiButton.setImageDrawable(emojiTinted);

            Drawable aaDrawable = resources.getDrawable(isPad
                    ? R.drawable.emoji_tab_aa_pad
                    : R.drawable.con_aa_black_selected);
            TintedDrawable aaTinted = new TintedDrawable(aaDrawable, colorHilightFourStateColor);
            aaIcon.setImageDrawable(aaTinted);

            kaomojiButton = (ImageView) findViewById(R.id.control_kaomoji);
            Drawable kaomojiDrawable = resources.getDrawable(isPad
                    ? R.drawable.emoji_tab_kaomoji_pad
                    : R.drawable.candidate_default_kaomoji);
            TintedDrawable kaomojiTinted = new TintedDrawable(kaomojiDrawable, colorHilightFourStateColor);
            kaomojiButton.setImageDrawable(kaomojiTinted);
        }
    }
}
