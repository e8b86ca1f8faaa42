/*
 * Immutable description of one action attached to a notification: a request code, flags, an Intent
 * that may be null and a required non-null actionName.
 */
package app.config;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class IntentAction {
    public final int requestCode;
    public final int flags;
    public final Intent intent;
    public final String actionName;

    public IntentAction(int requestCode, int flags, Intent intent, String actionName) {
        // Only actionName is checked; the Intent is stored as given, even when null.
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        this.requestCode = requestCode;
        this.flags = flags;
        this.intent = intent;
        this.actionName = actionName;
    }
}
