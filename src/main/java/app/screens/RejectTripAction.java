package app.screens;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import analytics.AnalyticsEventMap;
import app.collections.LambdaBase;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.repositories.TripRepository;
import app.schedulers.Schedulers;
import app.usecases.TripUseCaseFactory;
import tech.calviren.gotoll.util.AnalyticsEvent;

/**
 * Runs when the user confirms a trip rejection with a reason. It records analytics, then sends the
 * rejection for this trip.
 */
public final class RejectTripAction extends LambdaBase implements Function1<String, Unit> {

    public final TripDetailsPresenter presenter;

    public final Trip trip;

    public RejectTripAction(TripDetailsPresenter presenter, Trip trip) {
        super(1);
        this.presenter = presenter;
        this.trip = trip;
    }

    @Override
    public Unit invoke(String rejectionReason) {
        Intrinsics.checkNotNullParameter(rejectionReason, "rejectionReason");
        AnalyticsTracker analyticsComponent = presenter.getAnalyticsComponent();
        // The analytics bundle is built from the trip before the request starts.
        AnalyticsEventMap.trackEvent(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_POPUP_CONFIRM_CLICKED, analyticsComponent.tripBundle(trip), analyticsComponent.analytics);

        TripUseCaseFactory tripUseCaseFactory = presenter.tripUseCaseFactory;
        String tripId = trip.tripId;
        // A null factory fails here, before any request is made.
        Objects.requireNonNull(tripUseCaseFactory);
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        Intrinsics.checkNotNullParameter(rejectionReason, "rejectReason");
        // The factory's repository is cast to TripRepository, so any other type fails with
        // ClassCastException.
        TripRepository tripRepo = (TripRepository) tripUseCaseFactory.repository;
        Intrinsics.checkNotNullParameter(tripRepo, "tripRepo");

        // TripDetailsAction indices 3, 4 and 5 go to the three lifecycle hooks in this order.
        // Swapping them changes which step runs where.
        Subscription subscription = tripRepo
                .rejectTrip(tripId, rejectionReason)
                .i(Schedulers.mainThread())
                .c(new TripDetailsAction(presenter, 3))
                .d(new TripDetailsAction(presenter, 4))
                .e(new TripDetailsAction(presenter, 5))
                .n(new TripRejectSubscriber(presenter, trip));

        SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);

        return Unit.INSTANCE;
    }
}
