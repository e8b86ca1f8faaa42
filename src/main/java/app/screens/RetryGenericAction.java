package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Handles retry button actions
 */
public final class RetryGenericAction extends Lambda implements Function0 {

    public final VehiclesPresenter presenter;
    /** Set instead of presenter when the action retries loading the trips. */
    public final TripsScreen screen;

    /**
     * Creates a new RetryGenericAction
     *
     * @param presenter A VehiclesPresenter
     */
    public RetryGenericAction(VehiclesPresenter presenter) {
        super(0);
        this.presenter = presenter;
        this.screen = null;
    }

    public RetryGenericAction(TripsScreen screen) {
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
        // Behaves like RetryNetworkAction. It is passed to the retry prompt for every error that
        // is not a NoNetworkException.
        vehiclesPresenter.fetchVehicleList();
        return Unit.INSTANCE;
    }
}
