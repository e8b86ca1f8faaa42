package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a screen by its class, with no extras.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void start(Activity activity, Class<?> screen) {
        Intrinsics.checkNotNullParameter(activity, "context");
        activity.startActivity(new Intent(activity, screen));
    }
}
