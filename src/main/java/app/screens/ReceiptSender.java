/*
 * Requests an emailed receipt for the trip shown by TripDetailsPresenter. When invoked with an
 * address, it builds a one-element trip list around the current trip's id, with the address on the
 * payment card. It runs EmailReceiptsUseCase against the trip repository and hands the result to
 * ReceiptEmailSubscriber on the main thread.
 */
package app.screens;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;

import kotlin.jvm.internal.Lambda;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import kotlin.collections.CollectionsKt;
import app.repositories.TripRepository;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.collections.EmptyList;
import app.di.UseCaseFactory;
import tech.calviren.gotoll.domain.models.Vehicle;
import app.usecases.EmailReceiptsUseCase;

/**
 * The Kotlin arity is 1; the single argument must be the email address as a String, or the cast
 * fails.
 */
public final class ReceiptSender extends Lambda implements Function1 {
    public final TripDetailsPresenter presenter;

    @Override
    public Object invoke(Object o) {
        String email = (String) o;
        TripDetailsPresenter presenter = this.presenter;
        Trip receipt = presenter.trip;
        // With no trip loaded, nothing is sent and the function still returns Unit.
        if (receipt != null) {
            String tripId = receipt.id;
            UseCaseFactory tripUseCaseFactory = presenter.tripUseCaseFactory;
            // Only the trip id and the e-mail matter here; the rest are placeholder values.
            Trip.Status.Unpaid status = Trip.Status.Unpaid.INSTANCE;
            Trip.Cost cost = new Trip.Cost(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                    BigDecimal.ZERO, null, BigDecimal.ZERO);
            Vehicle vehicle = new Vehicle(Vehicle.State.AK, "", null, "", "", null, null, false, null, null, 992);
            Trip.Location entry = new Trip.Location("", "", 0.0, 0.0, null);
            Trip.Location exit = new Trip.Location("", "", 0.0, 0.0, null);
            // Both dates are the epoch, Date(0).
            Date startDate = new Date(0L);
            Date endDate = new Date(0L);
            // The receipt address travels in the card's email field. That card is the only place
            // the address reaches the use case.
            ObscuredPaymentCard card = new ObscuredPaymentCard("", null, null, null, null, null, email, null, false,
                    null, null, 1982);
            EmptyList cardStatus = EmptyList.INSTANCE;
            List trips = CollectionsKt.listOf(new Trip(tripId, status, cost, vehicle, "", "", entry, exit, startDate,
                    endDate, card, false, false, false, false, cardStatus, null, cardStatus, true));
            // The factory's trip repository is cast to TripRepository for the use case.
            TripRepository tripRepository = (TripRepository) tripUseCaseFactory.tripRepository;
            Subscription subscription = new EmailReceiptsUseCase(trips, tripRepository).execute()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiptEmailSubscriber(presenter));
            // Adding to the presenter's subscriptions ties the request to that presenter's
            // subscription set.
            SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
        }
        return Unit.INSTANCE;
    }

    public ReceiptSender(TripDetailsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
