package app.screens;

import kotlin.Unit;

import app.collections.LambdaBase;
import app.functions.NoArgFunction;

public final class RefreshTripsGenericRetryAction extends LambdaBase implements NoArgFunction {
    public final RefreshTripsPresenter presenter;

    public RefreshTripsGenericRetryAction(RefreshTripsPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    /**
     * Reruns the whole load; this is the retry handed over with any error other than no network.
     */
    @Override
    public Object invoke() {
        presenter.refreshListData();
        return Unit.INSTANCE;
    }
}
