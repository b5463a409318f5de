/*
 * Draws one icon-and-label entry of the settings grid, tinting the icon from the current theme,
 * and shows an optional red-point badge tracked by a string key. setCandidateItem copies the icon,
 * the title and the enabled and checked flags from a RedPointCandidate. refreshIcon then chooses a
 * tint from those flags once a theme is known, either during that call or when onThemeChanged
 * delivers one. The badge view is held weakly, and its visibility follows RedPointManager's answer
 * for the key, rechecked on each attach. consumeRedPoint clears the badge and reports it, and
 * setKey must come before setRedPointView.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.redpoint.RedPointProvider;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.util.TextStyleHelper;
import com.baidu.simeji.inputview.candidate.redpoint.RedPointCandidate;
import com.baidu.simeji.theme.NamedTheme;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SubCandidateItemView extends LinearLayout implements RedPointProvider, ThemeListener {

    private ImageView iconView;
    private Drawable icon;
    private boolean checked;
    /**
     * When refreshIcon picks a tint, filterEnabled takes priority over checked.
     */
    private boolean filterEnabled;
    private TextView labelView;

    /**
     * Held weakly, so the badge is fetched through get() each time it is used.
     */
    private WeakReference<View> redPointRef;
    private String key;

    private Theme theme;

    public SubCandidateItemView(Context context) {
        this(context, null);
    }

    public SubCandidateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubCandidateItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = (ImageView) findViewById(R.id.icon);
        labelView = (TextView) findViewById(R.id.label);
    }

    public void setCandidateItem(RedPointCandidate item) {
        icon = item.getDefaultIcon(getContext());
        labelView.setText(item.getTitle(getContext()));
        TextStyleHelper.applyNormalStyle(labelView);
        filterEnabled = item.getEnabled();
        checked = item.getChecked();
        // Until a theme arrives the icon is only stored; onThemeChanged draws it later.
        if (null != theme) {
            refreshIcon();
        }
    }

    public boolean getChecked() {
        return checked;
    }

    /**
     * Only stores the flag; the icon changes at the next refreshIcon.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getFilter() {
        return filterEnabled;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerListener(this, true);
        if (redPointRef != null) {
            View redPoint = redPointRef.get();
            if (redPoint != null) {
                // Visibility is recomputed on every attach, so it matches RedPointManager's
                // current answer for the key.
                if (isRedPointAvailable(getContext())) {
                    redPoint.setVisibility(View.VISIBLE);
                } else {
                    redPoint.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (theme == null || theme == this.theme) {
            return;
        }
        this.theme = theme;
        refreshIcon();
    }

    /**
     * theme must already be set, because its colors are read without a null check;
     * setCandidateItem checks this before calling. Order of choice: filterEnabled tints with the
     * icon color, checked tints with the selected color, and otherwise the icon is shown untinted.
     */
    public void refreshIcon() {
        final int iconColor = theme.getColor("convenient", "setting_icon_color");
        if (labelView != null) {
            labelView.setTextColor(theme.getColor("convenient", "setting_icon_text_color"));
        }
        if (iconView != null) {
            if (filterEnabled) {
                applyIconTint(iconColor);
            } else if (checked) {
                // Uses the list's color for the selected state, or 0, fully transparent, when none
                // is defined; the four named themes below replace it with a fixed color.
                int checkedColor = theme.getColorStateList("convenient", "setting_icon_selected_color").getColorForState(new int[]{android.R.attr.state_selected}, 0);

                // Some built-in themes use a fixed highlight color
                if (theme instanceof NamedTheme) {
                    NamedTheme namedTheme = (NamedTheme) theme;
                    switch (namedTheme.getName()) {
                        case "sweetpink":
                            checkedColor = Color.parseColor("#ff1679");
                            break;
                        case "bubble":
                            checkedColor = Color.parseColor("#ffcc00");
                            break;
                        case "shiba":
                            checkedColor = Color.parseColor("#fbc91e");
                            break;
                        case "technical":
                            checkedColor = Color.parseColor("#2cfed9");
                            break;
                    }
                }
                applyIconTint(checkedColor);
            } else {
                iconView.setImageDrawable(icon);
            }
            // The background is recolored only when it is a GradientDrawable; other backgrounds
            // keep their own color.
            final Drawable layerBackground = iconView.getBackground();
            if (layerBackground instanceof GradientDrawable) {
                GradientDrawable drawable = (GradientDrawable) layerBackground;
                int defaultBackground = theme.getColor("convenient", "setting_icon_background_color");
                drawable.setColor(defaultBackground);
            }
        }
    }

    private void applyIconTint(int iconColor) {
        // Builds a ColorStateList with one entry whose empty state set matches every state, so the
        // icon shows iconColor in all states.
        List<int[]> state = new ArrayList<>();
        state.add(new int[]{});
        List<Integer> color = new ArrayList<>();
        color.add(iconColor);
        final int size = state.size();
        int[][] states = new int[size][];
        int[] colors = new int[size];
        for (int i = 0; i < size; ++i) {
            states[i] = state.get(i);
            colors[i] = color.get(i);
        }
        ColorStateList colorStateList = new ColorStateList(states, colors);
        iconView.setSelected(true);
        // Always wraps the stored plain icon, so repeated calls never wrap an earlier tinted
        // drawable.
        TintedDrawable tintedDrawable = new TintedDrawable(icon, colorStateList);
        iconView.setImageDrawable(tintedDrawable);
    }

    /**
     * Only replaces the stored icon; nothing is redrawn until refreshIcon runs, and a later
     * setCandidateItem overwrites it.
     */
    public void setIconDrawble(int resId) {
        icon = getResources().getDrawable(resId);
    }

    @Override
    public boolean isRedPointAvailable(Context context) {
        // With no key set, no badge is ever shown, consumed or reported.
        final String key = getKey();
        return key != null && RedPointManager.getInstance().shouldShowRedPoint(context, key);
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void consumeRedPoint(Context context) {
        // Clearing, reporting and hiding happen only while a badge is due for the key.
        if (isRedPointAvailable(context)) {
            RedPointManager.getInstance().clearRedPoint(context, getKey());
            StatisticReporter.recordStatisticWithDesc(200198, getKey());
            if (redPointRef != null && redPointRef.get() != null) {
                redPointRef.get().setVisibility(View.GONE);
            }
        }
    }

    public void setRedPointView(View redPointView) {
        // The key must already be set, or the badge is hidden.
        redPointRef = new WeakReference<>(redPointView);
        if (isRedPointAvailable(getContext())) {
            redPointRef.get().setVisibility(View.VISIBLE);
        } else {
            redPointRef.get().setVisibility(View.GONE);
        }
    }

    public void reportRedPointIfShown() {
        // Reports based on RedPointManager's answer for the key, not on whether the badge view is
        // actually visible.
        if (isRedPointAvailable(getContext())) {
            StatisticReporter.recordStatisticWithDesc(200197, getKey());
        }
    }
}
