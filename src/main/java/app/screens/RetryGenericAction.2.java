package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Reloads the trips when retried after any error other than no-network.
 */
public final class RetryGenericAction extends Lambda implements Function0 {
    public final TripsScreen screen;

    public RetryGenericAction(TripsScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public Object invoke() {
        this.screen.loadTrips();
        return Unit.INSTANCE;
    }
}
