package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Handles retry button actions
 */
public final class RetryNetworkAction extends Lambda implements Function0 {

    /**
     * This action is passed to the retry prompt for NoNetworkException.
     */
    public final VehiclesPresenter presenter;
    /** Set instead of presenter when the action retries loading the trips. */
    public final TripsScreen screen;

    /**
     * Creates a new RetryNetworkAction
     *
     * @param presenter A VehiclesPresenter
     */
    public RetryNetworkAction(VehiclesPresenter presenter) {
        super(0);
        this.presenter = presenter;
        this.screen = null;
    }

    public RetryNetworkAction(TripsScreen screen) {
        super(0);
        this.presenter = null;
        this.screen = screen;
    }

    /**
     * Retry fetching the list of vehicles
     */
    @Override
    public Object invoke() {
        if (this.screen != null) {
            this.screen.refreshListData();
            return Unit.INSTANCE;
        }
        VehiclesPresenter vehiclesPresenter = this.presenter;
        int i = VehiclesPresenter.DEFAULT_INDEX;
        // Refetches the whole list. A new failure shows the retry prompt again, so each press
        // retries once more.
        vehiclesPresenter.fetchVehicleList();
        return Unit.INSTANCE;
    }
}
