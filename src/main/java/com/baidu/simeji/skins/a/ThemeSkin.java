/*
 * A theme skin carrying its order, color set, style and display label. applyTheme saves this theme
 * as current in multi-process preferences and flags that a theme change is needed.
 */
package com.baidu.simeji.skins.a;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

public class ThemeSkin extends SkinBase {
	public final int order;
	public final int colorSet;
	public final int style;
    private final String label;
    
	public ThemeSkin(String themeId, int order, int colorSet, int style,
			String label) {
		super(themeId);
		this.order = order;
        this.colorSet = colorSet;
		this.style = style;
		this.label = label;
	}
    
    /**
     * The context is not used; the label given at construction is returned.
     */
    public String getLabel(Context context) {
        return label;
    }
    
    /**
     * Writes only when something changes, so applying the current theme again records no
     * statistic.
     */
    public void applyTheme(Context context, int changeThemeSource) {
        String themeId = SimejiMultiProcessPreference.getStringPreference(
                context, "key_current_theme_id", null);
        int mode = SimejiMultiProcessPreference.getIntPreference(context,
                "key_current_theme_type", 0);
        
        //filter theme which is already current.
        if (!TextUtils.equals(this.themeId, themeId)
                || 1 != mode) {
            SimejiMultiProcessPreference.saveIntPreference(context,
                    "key_current_theme_type", 1);
            SimejiMultiProcessPreference.saveStringPreference(context,
                    "key_current_theme_id", this.themeId);
            SimejiMultiProcessPreference.saveIntPreference(context,
                    "key_change_theme_source", changeThemeSource);
            // Saves the change source and sets the pending-change flag after the id and type are
            // stored.
            SimejiMultiProcessPreference.saveBooleanPreference(context,
                    "key_need_change_theme", true);
            // Records statistic 200053 with this skin's label as its description.
            StatisticReporter.recordStatisticWithDesc(
                    200053, getLabel(context));
        }
    }

}
