/*
 * Retry callback for the trip list's generic error state. Invoking it reloads the pending trips
 * through TripRejectionPresenter.refreshListData and returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorRetryAction extends Lambda implements Function0 {
    public final TripRejectionPresenter presenter;

    public ErrorRetryAction(TripRejectionPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        this.presenter.refreshListData();
        return Unit.INSTANCE;
    }
}
