/*
 * Handles the result of rejecting a trip for TripRejectionPresenter. On success it logs a
 * rejected-success analytics event with the trip's bundle and shows a trip-rejected alert. It then
 * cancels that trip's notifications and refreshes the list. On failure it picks a message by
 * exception type: a cannot-reject alert whose callback refreshes the list, the no-network error,
 * or the exception's own message.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.AnalyticsEventMap;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.domain.exceptions.TripCannotRejectException;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class RejectTripSubscriber extends CallbackSubscriber {
   public final TripRejectionPresenter presenter;
   public final Trip trip;

   public RejectTripSubscriber(TripRejectionPresenter presenter, Trip trip) {
      super();
      this.presenter = presenter;
      this.trip = trip;
   }

   @Override
   public void onError(Throwable e) {
      // The base subscriber's error handling runs first, and the type-specific message below
      // follows it.
      super.onError(e);
      if (e instanceof TripCannotRejectException) {
         // The function passed here refreshes the presenter's list when the alert invokes it, so
         // the list is also reloaded after a cannot-reject failure.
         DialogSnackbarHelper.showResourceAlert$default(this.presenter.messagingComponent, R.string.dialog_title_error, R.string.error_trip_cannot_reject, 0,
            new Function1() {
               @Override
               public Object invoke(Object dialog) {
                  presenter.refreshListData();
                  return Unit.INSTANCE;
               }
         },
         null,
         null,
         null,
         null,
         false,
         500);
      } else if (e instanceof NoNetworkException) {
         this.presenter.messagingComponent.showNoNetworkError(null);
      } else {
         // A null throwable passes a null message instead of calling getMessage on it.
         this.presenter.messagingComponent.showError(e == null ? null : e.getMessage(), null);
      }

   }

   @Override
   public void onNext(Object result) {
      AnalyticsTracker session = this.presenter.session;
      Trip trip = this.trip;
      // The event bundle is built from the trip captured when this subscriber was created, not
      // from a fresh fetch.
      AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_SUCCESS, session.tripBundle(trip), session.analytics);
      DialogSnackbarHelper.showResourceAlert$default(this.presenter.messagingComponent, R.string.dialog_title_trip_rejected, R.string.dialog_message_trip_rejected, 0,
         null, null, null, null, null, false,
         508);
      // Notifications are cancelled by the captured trip's id before the list reloads.
      this.presenter.settings.cancelTripNotifications(this.trip.tripId);
      this.presenter.refreshListData();
   }
}
