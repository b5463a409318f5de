package com.daldato.outerads.ad.style;

/**
 * The trigger card's call-to-action button as resource ids: background colour, corner radius
 * (dimen) and text colour.
 */
public class TriggerButtonStyle {
    private final int backgroundColor;
    private final int cornerRadius;
    private final int textColor;

    public TriggerButtonStyle(int backgroundColor, int cornerRadius, int textColor) {
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getTextColor() {
        return textColor;
    }
}
