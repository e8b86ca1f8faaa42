/*
 * Handles the payment screen's three buttons through the presenter. Kind 0 pays the first trip
 * with the selected card through PayTripsUseCase, using PaymentActionRunner hooks and a
 * TripPaymentSubscriber, and does nothing when no card is selected. Kind 1 logs an event and shows
 * the add-payment-method view. Any other kind opens the payment-details screen and passes all
 * trips as a parcelable list extra.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import analytics.AnalyticsEventMap;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.dialog.Navigator;
import app.usecases.PayTripsUseCase;
import app.screens.BasePresenter;
import app.screens.AuthViewModel;
import app.screens.PaymentActionRunner;
import app.screens.PaymentPresenter;
import app.screens.SubscriptionUtils;
import app.screens.TripPaymentSubscriber;
import app.usecases.PaymentCardUseCase;

import tech.calviren.gotoll.presentation.ui.activities.PaymentActivity;
import tech.calviren.gotoll.presentation.ui.activities.PaymentDetailsActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class PaymentClickListener implements View.OnClickListener {

    // Selects which of the screen's buttons this listener handles
    public final int kind;

    public final PaymentActivity activity;

    public PaymentClickListener(final PaymentActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Trip trip = null;
        switch (kind) {
            case 0: {
                PaymentPresenter presenter = activity.getPresenter();
                ObscuredPaymentCard card = presenter.selectedPaymentMethod;
                // When no card is selected the click is ignored. The card is set by
                // PaymentChoiceListener or by PaymentMethodsListener.
                if (card != null) {
                    List<Trip> trips = presenter.trips;
                    if (trips != null) {
                        // Only the first trip is paid. CollectionsKt.first throws if the list is
                        // empty.
                        trip = CollectionsKt.first(trips);
                    }
                    // If the trips list is null, trip stays null, and this check throws before any
                    // payment is sent.
                    Intrinsics.checkNotNull(trip);
                    PaymentCardUseCase useCase = presenter.paymentUseCaseFactory;
                    List<Trip> list = CollectionsKt.listOf(trip);
                    Subscription subscription = new PayTripsUseCase(useCase.paymentRepository, list, card).execute()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new PaymentActionRunner(presenter, 0))
                            .doOnTerminate(new PaymentActionRunner(presenter, 1))
                            .doOnUnsubscribe(new PaymentActionRunner(presenter, 2))
                            .subscribe(new TripPaymentSubscriber(trip, presenter, card));
                    SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                }
                return;
            }
            case 1: {
                // The presenter is typed as AuthViewModel to reach its tracker, so its view has to
                // be cast to PaymentView before showAddPaymentMethod can be called.
                AuthViewModel presenter = activity.getPresenter();
                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_FLOW_NEW_METHOD_CLICKED, null,
                        tracker.analytics, 1);
                ((PaymentPresenter.PaymentView) presenter.getView()).showAddPaymentMethod();
                return;
            }
            default: {
                PaymentPresenter presenter = activity.getPresenter();
                Navigator navigator = presenter.getNavigator();
                List<Trip> trips = presenter.trips;
                Intrinsics.checkNotNull(trips);
                Activity context = navigator.activity;
                // This cast works only if trips is an ArrayList, because
                // putParcelableArrayListExtra needs that type; any other List type throws
                // ClassCastException.
                ArrayList<Trip> list = (ArrayList<Trip>) trips;
                Intent intent = new Intent(context, PaymentDetailsActivity.class);
                // The details screen gets the whole trips list under this key, while kind 0 pays
                // only the first trip.
                intent.putParcelableArrayListExtra("EXTRA_PAYABLE_TRIP", list);
                context.startActivity(intent);
                return;
            }
        }
    }
}
