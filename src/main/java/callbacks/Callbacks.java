package callbacks;

import app.logging.Logger;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure callbacks for the activity fence removal.
 */
public final class Callbacks {
    // Logs a failed fence removal; the fence stays registered until the next removal.
    public static final OnFailureListener ON_FAILURE = new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
            Logger.error(e, "Could not remove the notification fence");
        }
    };

    private Callbacks() {
    }
}
