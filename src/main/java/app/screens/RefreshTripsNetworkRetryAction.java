/*
 * Retry callback for the no-network state of the trip list. It does the same as the generic retry:
 * it reruns the full three-source reload.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RefreshTripsNetworkRetryAction extends Lambda implements Function0 {
    public final RefreshTripsPresenter presenter;

    public RefreshTripsNetworkRetryAction(RefreshTripsPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        presenter.refreshListData();
        return Unit.INSTANCE;
    }
}
