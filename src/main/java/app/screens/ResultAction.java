/*
 * Serves as three RxJava Action1 callbacks for PendingTripsScreen, chosen by kind. Kinds 0 and 1
 * cast the value to a trip event or a trip update event and only null-check the screen. Any other
 * kind treats the value as a first-time flag and shows the pending-trips notification alert when
 * it is true.
 */
package app.screens;

import tech.calviren.gotoll.R;
import app.dialog.DialogSnackbarHelper;
import app.events.TripEvent;
import app.events.TripUpdateEvent;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Action1 for PendingTripsScreen events; kind picks how the incoming object is cast and
 * handled.
 */
public final class ResultAction implements Action1 {
    public final int kind;
    public final PendingTripsScreen screen;

    public ResultAction(PendingTripsScreen pendingTripsScreen, int i) {
        this.kind = i;
        this.screen = pendingTripsScreen;
    }

    @Override // app.functions.Action1
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                // A value of the wrong type makes these casts throw ClassCastException.
                TripEvent it = (TripEvent) obj;
                Intrinsics.checkNotNullParameter(this.screen, "screen");
                return;
            case 1:
                TripUpdateEvent trip = (TripUpdateEvent) obj;
                Intrinsics.checkNotNullParameter(this.screen, "screen");
                return;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this.screen, "screen");
                // A null flag fails here before its value is read.
                Intrinsics.checkNotNullExpressionValue(bool, "firstTime");
                if (bool.booleanValue()) {
                    DialogSnackbarHelper.showResourceAlert$default(this.screen.messagingComponent(), Integer.valueOf(R.string.dialog_pending_first_time_notification_title), Integer.valueOf(R.string.dialog_pending_first_time_notification_message), 0, null, null, null, null, null, false, 252);
                    return;
                }
                return;
        }
    }
}
