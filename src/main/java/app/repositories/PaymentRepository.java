/*
 * Card and payment calls as Observables. Saved cards always come back as ObscuredPaymentCard,
 * while a new card goes in as a full PaymentCard.
 */
package app.repositories;

import java.util.List;

import app.config.ObscuredPaymentCard;
import app.config.Trip;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.responses.TripPaymentResponse;
import tech.calviren.gotoll.domain.models.PaymentCard;

/**
 * Saved payment cards and trip payments. Implemented by app.data.TripPaymentRepository.
 */
public interface PaymentRepository {

    Observable<List<ObscuredPaymentCard>> getCards();

    Observable<Void> deleteCard(ObscuredPaymentCard tokenisedCard);

    Observable<ObscuredPaymentCard> saveCard(PaymentCard cardDetails);

    Observable<TripPaymentResponse> payTrips(List<Trip> trips);

    /**
     * Like payTrips, but names the saved card to pay with; both take the whole list of trips in
     * one call.
     */
    Observable<TripPaymentResponse> payTripsWithCard(List<Trip> trips, ObscuredPaymentCard payment);
}
