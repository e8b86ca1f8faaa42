/*
 * Wraps one Activity so providers can take it as a single injected value.
 */
package app.injection;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
