package app.links;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.logging.Logger;

/**
 * A dynamic link that could not be read is logged; the screen opens as it would without one.
 */
public final class DynamicLinkFailureListener implements OnFailureListener {
    public static final DynamicLinkFailureListener INSTANCE = new DynamicLinkFailureListener();

    private DynamicLinkFailureListener() {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Logger.error(e, "getDynamicLink:onFailure");
    }
}
