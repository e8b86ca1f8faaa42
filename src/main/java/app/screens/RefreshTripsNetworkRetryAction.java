package app.screens;

import kotlin.Unit;

import app.collections.LambdaBase;
import app.functions.NoArgFunction;

public final class RefreshTripsNetworkRetryAction extends LambdaBase implements NoArgFunction {
    public final RefreshTripsPresenter presenter;

    public RefreshTripsNetworkRetryAction(RefreshTripsPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    /**
     * Reruns the whole load; this is the retry handed over with the no-network error.
     */
    @Override
    public Object invoke() {
        presenter.refreshListData();
        return Unit.INSTANCE;
    }
}
