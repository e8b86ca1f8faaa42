package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Handles retry button actions
 */
public final class RetryGenericAction extends Lambda implements Function0 {

    public final VehiclesPresenter presenter;

    /**
     * Creates a new RetryGenericAction
     *
     * @param presenter A VehiclesPresenter
     */
    public RetryGenericAction(VehiclesPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    /**
     * Retry fetching the list of vehicles
     */
    @Override
    public Object invoke() {
        VehiclesPresenter vehiclesPresenter = this.presenter;
        int i = VehiclesPresenter.DEFAULT_INDEX;
        // Behaves like RetryNetworkAction. It is passed to the retry prompt for every error that
        // is not a NoNetworkException.
        vehiclesPresenter.fetchVehicleList();
        return Unit.INSTANCE;
    }
}
