// Stand-in for the transport runtime's logging helper under the name the merged callback class
// imports: debug, info and error lines to the platform log.
package log;

import android.util.Log;

public final class WidgetLog {
    private WidgetLog() {
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void info(String tag, String message) {
        Log.i("TRuntime." + tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
