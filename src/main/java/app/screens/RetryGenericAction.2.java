package app.screens;

import kotlin.Unit;

/**
 * Reloads the trips when retried after any error other than no-network.
 */
public final class RetryGenericAction extends ma.g_2 implements la.a_2 {
    public final TripsScreen screen;

    public RetryGenericAction(TripsScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public Object a() {
        this.screen.loadTrips();
        return Unit.INSTANCE;
    }
}
