package app.screens;

import kotlin.Unit;

/**
 * Reloads the trips when retried after a no-network error.
 */
public final class RetryNetworkAction extends ma.g_2 implements la.a_2 {
    public final TripsScreen screen;

    public RetryNetworkAction(TripsScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public Object a() {
        this.screen.loadTrips();
        return Unit.INSTANCE;
    }
}
