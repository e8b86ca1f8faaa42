package tracking;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The second analytics handle the screens are given next to app.dialog.AnalyticsTracker. The
 * screens keep it but send their events through AnalyticsTracker.
 */
public final class EventTracker {
    public final Context context;

    public EventTracker(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }
}
