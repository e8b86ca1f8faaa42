/*
 * Counts the app's started activities through lifecycle callbacks it registers on itself when
 * constructed, and derives the public foreground flag from that count; the other callbacks do
 * nothing.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells whether the app is in the foreground: true while at least one of its activities is
 * started.
 */
public final class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Written only by the start and stop callbacks, so it stays false until the first start after
     * registration.
     */
    public boolean inForeground;
    private int startedActivities;

    public ForegroundObserver(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedActivities++;
        this.inForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop with no counted start, such as one for an activity started before this observer
        // was registered, leaves the count at zero instead of negative.
        if (this.startedActivities > 0) {
            this.startedActivities--;
        }
        this.inForeground = this.startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
