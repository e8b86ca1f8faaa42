/*
 * Handles the result of creating a support case. On success it sends the support-case-added
 * analytics event, hands the case to the view and starts SupportCaseCreatedActivity. On failure it
 * runs the presenter's default error handling and turns submit back on so the user can try again.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dispatch.ActivityNavigator;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;
import tech.calviren.gotoll.presentation.ui.activities.SupportCaseCreatedActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class SupportCaseCreatedSubscriber extends CallbackSubscriber {
    public final AddSupportCasePresenter presenter;

    public SupportCaseCreatedSubscriber(AddSupportCasePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        BasePresenter.handleError$default(this.presenter, e, null, 2, null);
        // Submit is turned back on whatever the state of the form, since validateInput is not run
        // again here.
        this.presenter.getView().enableSubmit();
    }

    @Override
    public void onNext(Object o) {
        CustomerSupportCase result = (CustomerSupportCase) o;
        AnalyticsTracker tracker = this.presenter.getAnalyticsTracker();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_SUPPORT_CASE_ADDED, null, tracker.analytics, 1);
        this.presenter.getView().onSupportCaseCreated(result);
        ActivityNavigator.start(this.presenter.getResourceProvider().activity, SupportCaseCreatedActivity.class);
    }
}
