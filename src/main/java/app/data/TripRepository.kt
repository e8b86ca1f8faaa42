/*
 * Serves trip data from the trips and toll services and keeps one notification flag in auth
 * preferences. Trip reads unwrap the service response and map the trip data into Trip objects.
 * Writes such as payment updates, receipt emails and rejections emit only completion. Building the
 * repository runs StartupTasks.warmUp first, and directions are requested from the toll service
 * using the trip's entry and exit coordinates.
 */
package app.data

import app.config.Trip
import app.di.TripsTollServices
import app.screens.unwrapResponse
import rx.Observable
import session.AuthPreferences
import startup.StartupTasks
import tech.calviren.gotoll.data.api.models.GoogleMapDirectionData
import tech.calviren.gotoll.data.api.models.TripData
import tech.calviren.gotoll.data.api.models.requests.ReceiptRequest
import tech.calviren.gotoll.data.api.models.requests.TripRejectRequest
import tech.calviren.gotoll.data.api.models.requests.UpdateTripPaymentRequest
import java.util.Locale

class TripRepository(
        private val cloudDataStore: TripsTollServices,
        private val preferencesDataStore: AuthPreferences
) : app.repositories.TripRepository {

    /**
     * This runs on every construction, before any repository call can be made.
     */
    init {
        StartupTasks.warmUp()
    }

    override fun getTrip(tripId: String): Observable<Trip> =
            cloudDataStore.tripsService.getTrip(tripId)
                    .unwrapResponse()
                    .map(::mapToTripDetail)

    /**
     * Origin and destination are "latitude,longitude" strings, so an entry at 40.1, -75.2 gives
     * "40.1,-75.2". The travel mode is fixed to driving. Unlike the other reads, this response is
     * returned without unwrapResponse.
     */
    override fun getDirections(trip: Trip, key: String): Observable<GoogleMapDirectionData> {
        val origin = "${trip.entry.latitude},${trip.entry.longitude}"
        val destination = "${trip.exit.latitude},${trip.exit.longitude}"
        val mode = "driving"

        return cloudDataStore.mobileTollService.getMapDirectionsPath(origin, destination, key, mode)
    }

    override fun getPastTrips(): Observable<List<Trip>> =
            cloudDataStore.tripsService.getTrips(TripData.Category.PAST)
                    .unwrapResponse()
                    .map { tripsResponse ->
                        tripsResponse.map(::mapToTripDetail)
                    }

    override fun getPendingTrips(): Observable<List<Trip>> =
            cloudDataStore.tripsService.getTrips(TripData.Category.PENDING)
                    .unwrapResponse()
                    .map(TRIP_LIST_MAPPER)

    /**
     * The call emits null instead of a value, so subscribers see only completion or error.
     */
    override fun updateTripPayment(tripId: String, paymentId: String): Observable<Void> =
            cloudDataStore.tripsService.updatePayment(
                    UpdateTripPaymentRequest(tripId, paymentId)
            )
                    .unwrapResponse()
                    .map { null }

    /**
     * Trips are grouped by the card email in lower case, so spellings of one address that differ
     * only in case share an entry. For example, three trips paid with cards on two addresses
     * produce two EmailTrips entries, each listing its own trip ids.
     */
    override fun emailReceipts(trips: List<Trip>): Observable<Unit> =
            cloudDataStore.tripsService.emailReceipt(
                    ReceiptRequest(
                            trips
                                    .groupBy { it.card.email.lowercase(Locale.US) }
                                    .map { (email, trips) -> ReceiptRequest.EmailTrips(email, trips.map { it.tripId }) }
                    )
            )
                    .unwrapResponse()
                    .map { Unit }

    override fun rejectTrip(tripId: String, rejectReason: String): Observable<Unit> =
            cloudDataStore.tripsService.rejectTrip(TripRejectRequest(tripId, rejectReason))
                    .unwrapResponse()
                    // The server's refusal becomes the domain error the reject screens tell apart.
                    .onErrorResumeNext(app.di.ServiceResponseMapper.ERROR_HANDLER_2 as rx.functions.Func1<Throwable, Observable<Unit>>)
                    .map { Unit }

    /**
     * This defaults to true while the key has never been written. Each later call reports the
     * first pending notification as first until setFirstPendingNotification stores false.
     */
    override fun isFirstPendingNotification(): Boolean {
        return preferencesDataStore.preferences.getBoolean("PENDING_TRIPS_FIRST_TIME_NOTIFICATION", true)
    }

    /**
     * This writes the same key that isFirstPendingNotification reads.
     */
    override fun setFirstPendingNotification(value: Boolean) {
        preferencesDataStore.putBoolean("PENDING_TRIPS_FIRST_TIME_NOTIFICATION", value)
    }
}
