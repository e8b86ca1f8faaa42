package app.banner;

import androidx.annotation.ColorRes;

/**
 * The banner a screen shows to name the backend environment it talks to: where it sits, its
 * background and text colour resources and its label ("" when nothing is shown).
 */
public final class EnvironmentBanner {
    public final BannerPosition position;
    @ColorRes
    public final int backgroundColor;
    @ColorRes
    public final int textColor;
    public final String text;

    public EnvironmentBanner(BannerPosition position, @ColorRes int backgroundColor, @ColorRes int textColor, String text) {
        this.position = position;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.text = text;
    }
}
