/*
 * A one-argument Kotlin callback invoked with the rejection reason confirmed in the rejected-trip
 * popup. It records a confirm-click event with the trip's properties. It then sends the rejection
 * for the held trip's id through the trip repository, observes the result on the main thread and
 * lets RejectTripSubscriber handle the outcome.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.di.UseCaseFactory;
import app.repositories.TripRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tech.calviren.gotoll.util.AnalyticsEvent;
import rx.android.schedulers.AndroidSchedulers;

public final class RejectTripReasonAction extends Lambda implements Function1 {
    public final TripRejectionPresenter presenter;
    public final Trip trip;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The argument is cast to String, and rejectTrip's not-null check rejects null before
        // anything is tracked or sent.
        rejectTrip((String) obj);
        return Unit.INSTANCE;
    }

    public RejectTripReasonAction(TripRejectionPresenter tripRejectionPresenter, Trip trip2) {
        super(1);
        this.presenter = tripRejectionPresenter;
        this.trip = trip2;
    }

    public final void rejectTrip(String str) {
        Intrinsics.checkNotNullParameter(str, "rejectionReason");
        AnalyticsTracker session = this.presenter.session;
        // Tracking happens before the request, so the event is logged even if the rejection later
        // fails.
        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_POPUP_CONFIRM_CLICKED, session.tripProperties(this.trip), session.analytics);
        UseCaseFactory tripUseCase = this.presenter.tripUseCase;
        TripRepository tripRepo = (TripRepository) tripUseCase.tripRepository;
        // ScreenAction kinds 4, 5 and 6 and RejectTripSubscriber are attached to this one
        // request. The subscription is kept in the presenter's disposables.
        SubscriptionUtils.addSubscription(tripRepo.rejectTrip(this.trip.id, str).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ScreenAction(this.presenter, 4)).doOnTerminate(new ScreenAction(this.presenter, 5))
                .doOnUnsubscribe(new ScreenAction(this.presenter, 6)).subscribe(new RejectTripSubscriber(this.presenter, this.trip)),
                this.presenter.disposables);
    }
}
