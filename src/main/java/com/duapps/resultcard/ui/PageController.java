package com.duapps.resultcard.ui;

import android.content.Context;

import com.duapps.resultcard.EntranceType;

/**
 * What the single-card page does for its page type and scene: only a page with a known type
 * plays the exit animation.
 */
public class PageController {
    private final SingleCardResultPageLayout layout;
    private final Context context;
    private final EntranceType entranceType;
    private final String sceneName;
    private final ResultPage.Style style;

    public PageController(SingleCardResultPageLayout layout, Context context, EntranceType entranceType,
            String sceneName, ResultPage.Style style) {
        this.layout = layout;
        this.context = context;
        this.entranceType = entranceType;
        this.sceneName = sceneName;
        this.style = style;
    }

    public boolean shouldPlayExitAnimation() {
        return entranceType != null;
    }
}
