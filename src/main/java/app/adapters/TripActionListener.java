/*
 * Forwards a tap on a pending-trip control to PendingTripAdapter.PendingTripListener with the trip
 * it was built for. Mode 0 reports a reject click; every other mode reports an info click.
 */
package app.adapters;

import android.view.View;

import app.config.Trip;
import kotlin.jvm.internal.Intrinsics;

public final class TripActionListener implements View.OnClickListener {
    public final int mode;
    public final PendingTripAdapter.PendingTripListener listener;
    public final Trip tripData;

    @Override
    public final void onClick(View v) {
        // The mode is fixed at construction, so each instance sends the same callback on every
        // tap; any value other than 0 maps to onInfoClick.
        switch (mode) {
            case 0: {
                PendingTripAdapter.PendingTripListener listener = this.listener;
                Trip tripData = this.tripData;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(tripData, "$tripData");
                listener.onRejectClick(tripData);
                return;
            }
            default: {
                PendingTripAdapter.PendingTripListener listener = this.listener;
                Trip tripData = this.tripData;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(tripData, "$tripData");
                listener.onInfoClick(tripData);
                return;
            }
        }
    }

    /**
     * Both references are stored as given; onClick checks them for null at click time, so a null
     * fails only when tapped.
     */
    public TripActionListener(PendingTripAdapter.PendingTripListener listener, Trip tripData, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.tripData = tripData;
    }
}
