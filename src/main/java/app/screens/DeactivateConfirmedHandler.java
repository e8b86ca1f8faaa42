/*
 * Handles the confirm choice of the profile deactivation modal. It logs the deactivation-confirmed
 * analytics event and then starts ExitSurveyActivity from the presenter's current activity. Unlike
 * the cancel handler, it does not dismiss the dialog.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dispatch.ActivityNavigator;

import tech.calviren.gotoll.presentation.ui.activities.ExitSurveyActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class DeactivateConfirmedHandler extends Lambda implements Function1 {
   public DeactivateConfirmedHandler(ProfilePresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   @Override
   public Object invoke(Object value) {
      DialogInterface it = (DialogInterface) value;
      Intrinsics.checkNotNullParameter(it, "$this$showModalMessage");
      // dispatching analytics event
      AnalyticsTracker tracker = this.presenter.getAnalyticsTracker();
      AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_CONFIRMED, null, tracker.analytics, 1);
      // open the exit survey
      ActivityNavigator.start(presenter.getActivityWrapper().activity, ExitSurveyActivity.class);
      return Unit.INSTANCE;
   }

   public final ProfilePresenter presenter;
}
