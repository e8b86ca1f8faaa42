/*
 * Rejects a trip with a reason given to TripDetailsPresenter. It logs a confirm-clicked analytics
 * event with the trip's bundle, then calls rejectTrip on the repository from the presenter's trip
 * use-case factory and observes the reply on the main thread. TripDetailsAction hooks with indices
 * 3, 4 and 5 run on subscribe, terminate and unsubscribe, and TripRejectSubscriber receives the
 * result. The request is added to the presenter's subscriptions.
 */
package app.screens;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import analytics.AnalyticsEventMap;
import kotlin.jvm.internal.Lambda;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.repositories.TripRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.di.UseCaseFactory;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class RejectTripAction extends Lambda<Unit> implements Function1<String, Unit> {

    public final TripDetailsPresenter presenter;

    public final Trip trip;

    public RejectTripAction(TripDetailsPresenter presenter, Trip trip) {
        super(1);
        this.presenter = presenter;
        this.trip = trip;
    }

    @Override
    public Unit invoke(String rejectionReason) {
        // The reason must be non-null; an empty reason passes this check.
        Intrinsics.checkNotNullParameter(rejectionReason, "rejectionReason");
        AnalyticsTracker analyticsComponent = presenter.getAnalyticsComponent();
        // The analytics event is sent before the request starts, so it is recorded even if the
        // rejection later fails.
        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_POPUP_CONFIRM_CLICKED, analyticsComponent.tripBundle(trip), analyticsComponent.analytics);

        UseCaseFactory tripUseCaseFactory = presenter.tripUseCaseFactory;
        String tripId = trip.tripId;
        Objects.requireNonNull(tripUseCaseFactory);
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        Intrinsics.checkNotNullParameter(rejectionReason, "rejectReason");
        // The factory's tripRepository is cast to TripRepository; any other type fails here with a
        // ClassCastException.
        TripRepository tripRepo = (TripRepository) tripUseCaseFactory.tripRepository;
        Intrinsics.checkNotNullParameter(tripRepo, "tripRepo");

        // Indices 3, 4 and 5 select this request's hooks inside TripDetailsAction, apart from the
        // presenter's other requests.
        Subscription subscription = tripRepo
                .rejectTrip(tripId, rejectionReason)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new TripDetailsAction(presenter, 3))
                .doOnTerminate(new TripDetailsAction(presenter, 4))
                .doOnUnsubscribe(new TripDetailsAction(presenter, 5))
                .subscribe(new TripRejectSubscriber(presenter, trip));

        // Adding the request to the presenter's collection lets it be unsubscribed together with
        // the presenter's other work.
        SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);

        return Unit.INSTANCE;
    }
}
