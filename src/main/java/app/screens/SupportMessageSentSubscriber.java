/*
 * Handles the result of sending a message on a support case. On success it records the
 * message-sent analytics event, clears the input and reloads the case's messages using the stored
 * id. On failure it runs the default error handling and resets the view's visibility, the same way
 * a failed message load does.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class SupportMessageSentSubscriber extends CallbackSubscriber {
    public final SupportCaseMessagesPresenter presenter;
    public final String caseId;

    public SupportMessageSentSubscriber(SupportCaseMessagesPresenter presenter, String caseId) {
        super();
        this.presenter = presenter;
        this.caseId = caseId;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        BasePresenter.handleError$default(this.presenter, e, null, 2, null);
        SupportCaseMessagesPresenter.SupportCaseMessagesView.ViewDefaults.withVisibility$default(this.presenter.getView(), 0, 1, null);
    }

    @Override
    public void onNext(Object o) {
        AnalyticsTracker tracker = this.presenter.getAnalyticsTracker();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_SUPPORT_MESSAGE_SENT, null, tracker.analytics, 1);
        this.presenter.getView().clearMessageInput();
        // The reload uses the caseId captured at construction.
        this.presenter.getMessages(this.caseId);
    }
}
