package app.banner;

/**
 * The corner of the screen an environment banner is drawn across.
 */
public enum BannerPosition {
    START,
    END
}
