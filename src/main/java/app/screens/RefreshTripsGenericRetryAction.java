/*
 * Retry callback for the generic-error state of the trip list. Invoking it reruns
 * RefreshTripsPresenter.refreshListData, which reloads trips, the user and the cards.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RefreshTripsGenericRetryAction extends Lambda implements Function0 {
    public final RefreshTripsPresenter presenter;

    public RefreshTripsGenericRetryAction(RefreshTripsPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        presenter.refreshListData();
        return Unit.INSTANCE;
    }
}
