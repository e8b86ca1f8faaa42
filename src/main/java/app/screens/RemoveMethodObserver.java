/*
 * Receives the result of removing a saved payment method for SavedPaymentsPresenter. Success logs
 * a removal event and reloads the saved payments. Failure shows a no-network or generic error on
 * the view and, unlike DefaultMethodObserver, does not reload the list.
 */
package app.screens;

import app.dialog.AnalyticsTracker;
import analytics.AnalyticsEventMap;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class RemoveMethodObserver extends CallbackSubscriber {
    public final SavedPaymentsPresenter presenter;

    @Override
    public void onNext(Object obj) {
        // The emitted value is never read; any item counts as a successful removal.
        AnalyticsTracker analyticsTracker = this.presenter.analyticsComponent;
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_METHOD_REMOVED, null, analyticsTracker.analytics, 1);
        this.presenter.fetchSavedPayments();
    }

    public RemoveMethodObserver(SavedPaymentsPresenter savedPaymentsPresenter) {
        this.presenter = savedPaymentsPresenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        if (th instanceof NoNetworkException) {
            this.presenter.view.showError(R.string.error_no_network);
        } else {
            this.presenter.view.showError(R.string.error_generic);
        }
    }
}
