package app.screens;

import tech.calviren.gotoll.R;
import app.dialog.DialogSnackbarHelper;
import app.events.TripEvent;
import app.events.TripUpdateEvent;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Action1 for PendingTripsScreen events; $r8$classId picks how the incoming object is cast and
 * handled.
 */
public final class ResultAction implements Action1 {
    public final int $r8$classId;
    public final PendingTripsScreen f$0;

    public ResultAction(PendingTripsScreen pendingTripsScreen, int i) {
        this.$r8$classId = i;
        this.f$0 = pendingTripsScreen;
    }

    @Override // app.functions.Action1
    public final void call(Object obj) {
        switch (this.$r8$classId) {
            // Trip events and trip-update events are accepted, but beyond the null check they have
            // no effect here.
            case 0:
                PendingTripsScreen this$0 = this.f$0;
                TripEvent it = (TripEvent) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return;
            case 1:
                PendingTripsScreen this$02 = this.f$0;
                TripUpdateEvent trip = (TripUpdateEvent) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                return;
            default:
                AuthViewModel this$03 = this.f$0;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The value must be non-null; a null flag throws here before the dialog check.
                Intrinsics.checkNotNullExpressionValue(bool, "seenAlready");
                // The first-time notification alert is shown only when the flag is true; false
                // leaves the screen unchanged.
                if (bool.booleanValue()) {
                    DialogSnackbarHelper.showResourceAlert$default(this$03.messagingComponent(), Integer.valueOf((int) R.string.dialog_pending_first_time_notification_title), Integer.valueOf((int) R.string.dialog_pending_first_time_notification_message), 0, null, null, null, null, null, false, 252);
                    return;
                }
                return;
        }
    }
}
