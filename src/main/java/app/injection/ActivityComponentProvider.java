/*
 * Builds activity-scoped objects on demand. Each instance is fixed to one providerId when it is
 * constructed. get() switches on that id and creates a new object from the held activity. For id 4
 * it instead asks Awareness for a snapshot client bound to that activity.
 */
package app.injection;

import com.google.android.gms.awareness.Awareness;
import android.app.Activity;

import javax.inject.Provider;

import java.util.Objects;

import app.sms.SmsCodeReceiver;

import app.dialog.ActivityDialogHolder;
import app.dialog.DialogSnackbarHelper;
import app.dialog.PermissionChecker;
import app.dialog.RejectTripDialog;
import app.dialog.ResourceProvider;

public final class ActivityComponentProvider implements Provider {
    public final int providerId;
    public final ActivityHolder activityHolder;

    public ActivityComponentProvider(ActivityHolder activityHolder, int providerId) {
        this.providerId = providerId;
        this.activityHolder = activityHolder;
    }

    @Override
    public Object get() {
        // Ids 0 to 5 each map to one type; any other id, such as 6 or -1, falls to the default and
        // builds a RejectTripDialog. Nothing is cached, so every call returns a fresh object.
        switch (providerId) {
            case 0: {
                // Only id 0 checks the holder for null up front; in the other cases a null holder
                // fails with a NullPointerException when the activity field is read.
                Objects.requireNonNull(this.activityHolder);
                return new SmsCodeReceiver(this.activityHolder.activity);
            }
            case 1: {
                return new DialogSnackbarHelper(this.activityHolder.activity);
            }
            case 2: {
                return new PermissionChecker(this.activityHolder.activity);
            }
            case 3: {
                return new ResourceProvider(this.activityHolder.activity);
            }
            case 4: {
                Activity activity = this.activityHolder.activity;
                return Awareness.getSnapshotClient(activity);
            }
            case 5: {
                return new ActivityDialogHolder(this.activityHolder.activity);
            }
            default: {
                return new RejectTripDialog(this.activityHolder.activity);
            }
        }
    }
}
