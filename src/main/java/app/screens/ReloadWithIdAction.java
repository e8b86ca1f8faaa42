/*
 * Retry callback that refetches one trip: it keeps a TripDetailsPresenter and an id, and each
 * invocation passes that same id to fetchTrip.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Reloads the TripDetailsPresenter with the given id
 */
public final class ReloadWithIdAction extends Lambda implements Function0 {

    public final TripDetailsPresenter presenter;

    /**
     * Passed unchanged to fetchTrip on every invocation.
     */
    public final String vehicleId;

    public ReloadWithIdAction(TripDetailsPresenter presenter, String vehicleId) {
        super(0);
        this.presenter = presenter;
        this.vehicleId = vehicleId;
    }

    @Override
    public Object invoke() {
        this.presenter.fetchTrip(this.vehicleId);
        return Unit.INSTANCE;
    }
}
