/*
 * Finishes the add-name step of authentication. On completion it records the name-added analytics
 * event and then tells the presenter's authentication flow to complete. Errors go to the
 * presenter's shared handler after the base class has seen them.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class AuthCompleteSubscriber extends CallbackSubscriber<Void> {
    public final AddNamePresenter presenter;

    public AuthCompleteSubscriber(AddNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        AnalyticsTracker tracker = this.presenter.tracker();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_NAME_ADDED, null, tracker.analytics, 1);
        this.presenter.authenticationFlow.complete();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AuthViewModel.handleError$default(this.presenter, e, null, 2, null);
    }
}
