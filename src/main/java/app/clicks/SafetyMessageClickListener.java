/*
 * Routes clicks on the safety message screen by clickAction. Values 0 to 3 each log an analytics
 * event and then navigate or continue through the presenter, and any other value opens the debug
 * configuration screen.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tech.calviren.gotoll.presentation.ui.activities.DebugConfigActivity;
import tech.calviren.gotoll.presentation.ui.activities.SafetyMessageActivity;
import tech.calviren.gotoll.presentation.ui.activities.TermsConditionsActivity;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.Navigator;
import app.screens.SafetyMessageScreen;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class SafetyMessageClickListener implements View.OnClickListener {
    /**
     * 0 is continue, 1 login, 2 terms and conditions and 3 existing account; any other value falls
     * through to the debug screen.
     */
    public final int clickAction;
    public final SafetyMessageActivity activity;

    @Override
    public final void onClick(View v) {
        switch (clickAction) {
            case 0: {
                SafetyMessageScreen screen = activity.getPresenter();
                AnalyticsTracker tracker = screen.getAnalytics();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_SPLASH_GO_CLICKED, null, tracker.analytics, 1);

                // The vehicle safety component is dismissed before proceed is called on it.
                screen.vehicleSafetyComponent.dismiss();
                screen.vehicleSafetyComponent.proceed();
                return;
            }

            case 1: {
                SafetyMessageScreen screen = activity.getPresenter();
                AnalyticsTracker tracker = screen.getAnalytics();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_LOGIN_CLICKED, null, tracker.analytics, 1);
                screen.getNavigator().openLogin();
                return;
            }

            case 2: {
                SafetyMessageScreen screen = activity.getPresenter();
                AnalyticsTracker tracker = screen.getAnalytics();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_SPLASH_TC_CLICKED, null, tracker.analytics, 1);
                // Terms and conditions are opened from the navigator's activity.
                Activity context = screen.getNavigator().activity;
                context.startActivity(new Intent(context, TermsConditionsActivity.class));
                return;
            }

            case 3: {
                SafetyMessageScreen screen = activity.getPresenter();
                screen.getAnalytics().logExistingAccountClicked();
                // Logs through a dedicated tracker method instead of trackByNameWithoutExtras,
                // then opens the existing-account flow with the arguments false, null and 3 as
                // given.
                Navigator.openExistingAccount(screen.getNavigator(), false, null, 3);
                return;
            }
        }

        // Reached only for a clickAction outside 0 to 3, since every case returns; for example, 4
        // starts DebugConfigActivity from this listener's activity.
        Intent intent = new Intent(activity, DebugConfigActivity.class);
        activity.startActivity(intent);
    }

    public SafetyMessageClickListener(SafetyMessageActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

}
