package app.banner;

/**
 * A screen that tells which environment banner it shows.
 */
public interface EnvironmentBannerHost {
    EnvironmentBanner getEnvironmentBanner();
}
