package app.repositories;

import java.util.List;

import app.config.Trip;
import kotlin.Unit;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.GoogleMapDirectionData;

/**
 * Trips on the backend: details, route directions, pending and past lists, payment updates,
 * receipts and rejection. Implemented by app.data.TripRepository.
 */
public interface TripRepository {

    Observable<Trip> getTrip(String tripId);

    Observable<GoogleMapDirectionData> getDirections(Trip trip, String key);

    Observable<List<Trip>> getPastTrips();

    Observable<List<Trip>> getPendingTrips();

    Observable<Void> updateTripPayment(String tripId, String paymentId);

    Observable<Unit> emailReceipts(List<Trip> trips);

    Observable<Unit> rejectTrip(String tripId, String rejectReason);

    boolean isFirstPendingNotification();

    void setFirstPendingNotification(boolean value);
}
