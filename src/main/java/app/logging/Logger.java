package app.logging;

import timber.log.Timber;

/**
 * The app's log: messages and caught errors go to Timber, which the application plants.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * The tag to log under for the named component; Android tags hold at most 23 characters.
     */
    public static String tag(String name) {
        return name.length() <= 23 ? name : name.substring(0, 23);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void e(String message) {
        Timber.e(message);
    }

    public static void error(Throwable error) {
        Timber.e(error);
    }

    public static void error(Throwable error, String message) {
        Timber.e(error, message);
    }

    public static void log(String message) {
        Timber.i(message);
    }

    /**
     * Records a caught error that did not stop the app.
     */
    public static void log(Throwable error) {
        Timber.w(error);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
