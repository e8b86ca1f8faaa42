/*
 * Receives the result of making a saved card the default payment method, a request started by
 * SetCardDefaultDialogAction. On success it logs an analytics event and reloads the saved
 * payments. On failure it shows a no-network error on the view, or passes the throwable's message
 * to the messaging helper, and then reloads as well. The list is therefore fetched again whatever
 * the outcome.
 */
package app.screens;

import app.config.ObscuredPaymentCard;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import analytics.AnalyticsEventMap;
import app.subscribers.CallbackSubscriber;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class DefaultMethodObserver extends CallbackSubscriber {
    public final SavedPaymentsPresenter presenter;

    @Override
    public void onNext(Object obj) {
        Intrinsics.checkNotNullParameter((ObscuredPaymentCard) obj, "result");
        AnalyticsTracker analyticsTracker = this.presenter.analyticsComponent;
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_DEFAULT_METHOD_CHANGED, null, analyticsTracker.analytics, 1);
        this.presenter.fetchSavedPayments();
    }

    public DefaultMethodObserver(SavedPaymentsPresenter savedPaymentsPresenter) {
        this.presenter = savedPaymentsPresenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        if (th instanceof NoNetworkException) {
            this.presenter.view.showError(R.string.error_no_network);
        } else {
            SavedPaymentsPresenter savedPaymentsPresenter = this.presenter;
            // A null throwable gives a null message instead of a call to getMessage on null.
            DialogSnackbarHelper.showError$default(savedPaymentsPresenter.messagingComponent, th == null ? null : th.getMessage(), null, 2);
        }
        this.presenter.fetchSavedPayments();
    }
}
