/*
 * Routes the help-centre screen's three entries. Each kind first logs its own analytics event
 * through the presenter's tracker and then navigates. Kind 0 starts the knowledge-base screen,
 * kind 1 starts the get-in-touch screen, and any other kind asks the navigator to open onboarding.
 * The first two build explicit intents on the navigator's activity, not on this listener's
 * activity field.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.screens.HelpCentreScreen;

import tech.calviren.gotoll.presentation.ui.activities.GetInTouchActivity;
import tech.calviren.gotoll.presentation.ui.activities.HelpCentreActivity;
import tech.calviren.gotoll.presentation.ui.activities.KnowledgeBaseActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class HelpCentreClickListener implements View.OnClickListener {

    // Selects which of the screen's buttons this listener handles
    public final int kind;

    public final HelpCentreActivity activity;

    public HelpCentreClickListener(final HelpCentreActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // In every case the event is logged before navigating, so it is recorded even if starting
        // the next screen throws.
        switch (kind) {
            case 0: {
                HelpCentreScreen presenter = activity.getPresenter();
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_HELP_CENTRE_FAQS_CLICKED, null,
                        tracker.analytics, 1);
                // The navigator's activity serves as both the Intent's context and the caller of
                // startActivity, so the new screen is launched from that activity.
                Activity context = presenter.getNavigator().activity;
                context.startActivity(new Intent(context, KnowledgeBaseActivity.class));
                return;
            }
            case 1: {
                HelpCentreScreen presenter = activity.getPresenter();
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_HELP_CENTRE_GET_IN_TOUCH_CLICKED, null,
                        tracker.analytics, 1);
                Activity context = presenter.getNavigator().activity;
                context.startActivity(new Intent(context, GetInTouchActivity.class));
                return;
            }
            default: {
                HelpCentreScreen presenter = activity.getPresenter();
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_HELP_CENTRE_ONBOARDING_CLICKED, null,
                        tracker.analytics, 1);
                // Onboarding is opened through the navigator with the flag set to true, and no
                // intent is built here.
                presenter.getNavigator().openOnboarding(true);
                return;
            }
        }
    }
}
