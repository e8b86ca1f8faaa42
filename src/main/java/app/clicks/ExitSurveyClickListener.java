/*
 * Handles the exit-survey screen's two actions. Kind 0 logs a dismissal event and closes the
 * activity through ExitSurveyDismissAction. Any other kind logs a submission event and sends the
 * presenter's survey through SubmitExitSurveyUseCase, built on the user use cases' repository. The
 * request is an RxJava pipeline with loading hooks on subscribe, terminate and unsubscribe, and an
 * ExitSurveySubscriber that receives the outcome. Its subscription is added to the presenter's
 * subscription collection.
 */
package app.clicks;

import android.view.View;

import analytics.AnalyticsEventMap;
import app.usecases.UserUseCaseFactory;
import app.dialog.AnalyticsTracker;
import app.requests.ApiCall;
import app.screens.AuthViewModel;
import app.screens.ExitSurveyLoadingAction;
import app.screens.ExitSurveyPresenter;
import app.screens.ExitSurveySubscriber;
import app.screens.SubscriptionUtils;
import app.survey.SubmitExitSurveyUseCase;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import tech.calviren.gotoll.data.api.models.ExitSurvey;
import tech.calviren.gotoll.presentation.ui.activities.ExitSurveyActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class ExitSurveyClickListener implements View.OnClickListener {

    // Selects which of the screen's buttons this listener handles
    public final int kind;

    public final ExitSurveyActivity activity;

    public ExitSurveyClickListener(final ExitSurveyActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                // Here the presenter is typed as AuthViewModel, and only its analytics tracker is
                // used.
                AuthViewModel presenter = activity.getPresenter();
                ExitSurveyDismissAction dismissAction = new ExitSurveyDismissAction(activity);
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_DISMISSED, null,
                        tracker.analytics, 1);
                dismissAction.invoke();
                return;
            }
            default: {
                ExitSurveyPresenter presenter = activity.getPresenter();
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_SUBMITTED, null,
                        tracker.analytics, 1);
                UserUseCaseFactory useCases = presenter.userUseCases;
                ExitSurvey exitSurvey = presenter.exitSurvey;
                // Each hook gets the same action class with a different integer: 0 on subscribe, 1
                // on terminate, 2 on unsubscribe. Because observeOn comes before the terminate
                // hook and the subscriber, both of them run on the Android main thread.
                Subscription subscription = new SubmitExitSurveyUseCase(useCases.repository, exitSurvey)
                        .execute()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ExitSurveyLoadingAction(presenter, 0))
                        .doOnTerminate(new ExitSurveyLoadingAction(presenter, 1))
                        .doOnUnsubscribe(new ExitSurveyLoadingAction(presenter, 2))
                        .subscribe(new ExitSurveySubscriber(presenter));
                // Adding the subscription to the presenter's collection keeps a handle the
                // presenter can use to unsubscribe, and doing so fires the unsubscribe hook above.
                SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                return;
            }
        }
    }
}
