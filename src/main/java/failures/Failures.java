package failures;

import app.logging.Logger;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure callbacks for the activity fence registration.
 */
public final class Failures {
    // Logs a failed fence registration; the notification stays stored.
    public static final OnFailureListener LOG = new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
            Logger.error(e, "Could not register the notification fence");
        }
    };

    private Failures() {
    }
}
