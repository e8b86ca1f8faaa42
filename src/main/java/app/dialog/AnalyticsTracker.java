/*
 * Builds analytics events for trips, payments, notification clicks and account actions, and hands
 * each one to AnalyticsEventMap together with the ComponentHolder created once in the constructor,
 * which every call shares. Trip events take their parameters from tripBundle, which the three
 * alias methods also return, and notification clicks are named through notificationKey. Methods
 * returning Unit pass on what the dispatch call returns, except trackNotificationClicked, which
 * returns null when it sends nothing.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import tech.calviren.gotoll.util.AnalyticsEventEntry;

import java.util.List;

import kotlin.Unit;

import analytics.AnalyticsEventMap;
import app.config.Trip;
import app.constraints.ComponentHolder;
import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.util.AnalyticsEvent;
import tech.calviren.gotoll.util.AnalyticsTarget;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

  public final ComponentHolder analytics;

  public AnalyticsTracker(Context appContext) {
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    this.analytics = new ComponentHolder(appContext, null, null, null, 14);
  }

  /**
   * Sends nothing and returns null for a category that notificationKey does not map; category 4,
   * for example, goes out under the target name notification_clicked_due.
   */
  public final Unit trackNotificationClicked(int category) {
    String notificationKey = notificationKey(category);
    Unit unit = null;
    if (notificationKey != null) {
      AnalyticsEventMap.dispatchWithoutBundle(new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_NOTIFICATION_CLICKED, kotlin.collections.CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, Intrinsics.stringPlus("notification_clicked_", notificationKey))), null, 4), null, this.analytics, 2);
      unit = Unit.INSTANCE;
    }
    return unit;
  }

  /**
   * trips is only counted, and a null list counts as 0; totalPaid and transactionId are each
   * written under several keys, and the currency is fixed to USD.
   */
  public final void trackPaymentSuccess(List<Trip> trips, double totalPaid, String transactionId) {
    Intrinsics.checkNotNullParameter(transactionId, "transactionId");
    Bundle bundle = new Bundle();
    bundle.putDouble("value", totalPaid);
    bundle.putString("currency", "USD");
    bundle.putString("transaction_id", transactionId);
    bundle.putDouble("af_revenue", totalPaid);
    bundle.putDouble("af_price", totalPaid);
    bundle.putString("af_currency", "USD");
    bundle.putString("af_receipt_id", transactionId);
    bundle.putString("af_order_id", transactionId);
    bundle.putInt("af_quantity", trips == null?0:trips.size());
    AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_SUCCESS, bundle, this.analytics);
  }

  public final Unit trackTripItemClicked(Trip trip) {
    return AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_TRIP_ITEM_CLICKED, tripBundle(trip), this.analytics);
  }

  public final Unit sendLoginSuccess() {
    return AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_LOGIN_SUCCESS, null, this.analytics, 1);
  }

  public final Unit sendChangePasswordSuccess() {
    return AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PASSWORD_SUCCESS, null, this.analytics, 1);
  }

  public final Unit trackPasswordResetRequested() {
    return AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_FORGOT_PASSWORD_CHANGE_PASSWORD_CLICKED, null, this.analytics, 1);
  }

  public final Unit logExistingAccountClicked() {
    return AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_EXISTING_ACCOUNT_CLICKED, null, this.analytics, 1);
  }

  public final Unit sendChangePhoneError() {
    return AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_ERROR, null, this.analytics, 1);
  }

  // tripBundle under the names the trip screens call it by.
  public final Bundle tripProperties(Trip trip) {
    return tripBundle(trip);
  }

  public final Bundle paramsFor(Trip trip) {
    return tripBundle(trip);
  }

  public final Bundle eventParams(Trip trip) {
    return tripBundle(trip);
  }

  /**
   * Returns an empty bundle for a null trip. cost, status, recordDate, entry and exit must be
   * non-null, because they are read without checks; only a null vehicle is handled, and it just
   * leaves out trip_vehicle.
   */
  public final Bundle tripBundle(Trip trip) {
    Bundle bundle = new Bundle();
    if(trip != null) {
      bundle.putString("trip_id", trip.tripId);
      // toPlainString writes the amount without exponent notation, so 1E+1 becomes 10.
      bundle.putString("trip_cost", trip.cost.gross.toPlainString());
      bundle.putString("trip_amount_due", trip.cost.net.toPlainString());
      // The status is recorded as the simple name of its runtime class, not as a value it holds.
      Class amountDue = trip.status.getClass();
      bundle.putString("trip_status", amountDue.getSimpleName());
      bundle.putString("trip_exit_date", trip.recordDate.toString());
      Vehicle vehicle = trip.vehicle;
      if(vehicle != null) {
        // The registration is masked down to its first and last characters: rego ABC123 in state
        // NSW gives A***3 (NSW), a one-character A gives A***A, and an empty rego gives *** (NSW).
        String firstChar = kotlin.text.StringsKt.take(vehicle.rego, 1);
        String rego = vehicle.rego;
        int length = rego.length();
        // last character of the registration, or the whole of a shorter one
        String lastChar = rego.substring(length - (1 > length ? length : 1));
        String masked = String.format("%s***%s", firstChar, lastChar);
        bundle.putString("trip_vehicle", masked + " (" + vehicle.state + ')');
      }

      bundle.putString("trip_itinerary", trip.entry.name + " to " + trip.exit.name);
    }

    return bundle;
  }

  /**
   * Maps each listed category to the suffix used by trackNotificationClicked; any other value,
   * including a negative one, returns null.
   */
  public final String notificationKey(int category) {
    String key = null;
    switch(category) {
      case 2:
        key = "exit";
        break;
      case 4:
        key = "due";
        break;
      case 5:
        key = "overdue";
        break;
      case 7:
        key = "trip_refund";
        break;
      case 9:
        key = "unblocked";
        break;
      case 11:
        key = "trip_info";
        break;
      case 99:
        key = "general";
        break;
      case 100:
        key = "save_card";
    }

    return key;
  }

}
