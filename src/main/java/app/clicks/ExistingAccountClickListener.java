/*
 * Handles clicks on the existing-account screen, and the kind given at construction decides the
 * action. Kind 0 shows an alert about an existing arrangement. Kind 1 logs an analytics event and
 * then shows an important-information alert. Any other kind logs a confirmation event, records in
 * the authentication flow's preferences that there is no other account, and advances the flow.
 * Every action reaches the screen through the activity's presenter, so the presenter must exist
 * when a click arrives.
 */
package app.clicks;

import android.view.View;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.screens.ExistingAccountPresenter;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.ExistingAccountActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class ExistingAccountClickListener implements View.OnClickListener {

    // Selects which of the screen's buttons this listener handles
    public final int kind;

    public final ExistingAccountActivity activity;

    public ExistingAccountClickListener(final ExistingAccountActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                DialogSnackbarHelper.showResourceAlert$default(activity.getPresenter().getDialogHost(),
                        R.string.dialog_title_existing_arrangement, R.string.dialog_message_existing_arrangement,
                        R.string.btn_got_it, null, null, null, null, null, false, 504);
                return;
            }
            case 1: {
                ExistingAccountPresenter presenter = activity.getPresenter();
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_EXISTING_ACCOUNT_CLICKED,
                        null, tracker.analytics, 1);
                DialogSnackbarHelper.showResourceAlert$default(presenter.getDialogHost(),
                        R.string.dialog_important_information_title, R.string.dialog_important_information_message,
                        R.string.btn_got_it, null, null, null, null, null, false, 504);
                return;
            }
            // Any kind other than 0 or 1 ends up here, so a new button needs its own case above
            // this one rather than just a new value.
            default: {
                ExistingAccountPresenter presenter = activity.getPresenter();
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(
                        AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_NO_OTHER_ACCOUNT_CONFIRMED, null, tracker.analytics, 1);
                // The flag is written before proceed() is called, so it is already set by the time
                // the flow moves on.
                presenter.authenticationFlow.preferences.setNoOtherAccountConfirmed(true);
                presenter.authenticationFlow.proceed();
                return;
            }
        }
    }
}
