/*
 * Handles the cancel choice of the profile deactivation modal. It logs the deactivation-cancelled
 * analytics event and then dismisses the dialog it was given.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;

import tech.calviren.gotoll.util.AnalyticsEvent;

public final class DeactivateCancelledHandler extends Lambda implements Function1 {
   public DeactivateCancelledHandler(ProfilePresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   @Override
   public Object invoke(Object value) {
      DialogInterface it = (DialogInterface) value;
      Intrinsics.checkNotNullParameter(it, "$this$showModalMessage");
      AnalyticsTracker tracker = this.presenter.getAnalyticsTracker();
      AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_CANCELLED, null, tracker.analytics, 1);
      // Dismisses after tracking, so the event is recorded even though the dialog closes right
      // away.
      it.dismiss();
      return Unit.INSTANCE;
   }

   public final ProfilePresenter presenter;
}
