package app.data

import app.config.Trip
import app.di.UserMapper
import rx.functions.Func1
import tech.calviren.gotoll.data.api.models.TripData
import trip.TripMapper

/**
 * One server trip as the app's Trip.
 */
internal fun mapToTripDetail(tripData: TripData): Trip = TripMapper(tripData).toTrip()

/**
 * A list of server trips as Trips, in input order.
 */
@Suppress("UNCHECKED_CAST")
internal val TRIP_LIST_MAPPER: Func1<List<TripData>, List<Trip>> =
        UserMapper.TRIP_LIST_MAPPER as Func1<List<TripData>, List<Trip>>
