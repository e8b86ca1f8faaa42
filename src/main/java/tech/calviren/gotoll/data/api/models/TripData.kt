package tech.calviren.gotoll.data.api.models

import e9.b_2

/**
 * Response data for trip
 */
data class TripData(
    @b_2("tripId") val tripId: String,
    @b_2("tripStatus") val status: Status,
    @b_2("cost") val cost: Cost,
    @b_2("vehicle") val vehicle: VehicleData?,
    @b_2("detailMapUrl") val detailMapUrl: String,
    @b_2("listMapUrl") val listMapUrl: String,
    @b_2("entry") val entry: Location,
    @b_2("exit") val exit: Location,
    @b_2("payTime") val payTime: Long?,
    @b_2("remindTime") val remindTime: Long?,
    @b_2("rejectTime") val rejectTime: Long?,
    @b_2("dueTime") val dueTime: Long,
    @b_2("refundTime") val refundTime: Long?,
    @b_2("origin") val origin: Origin,
    @b_2("rejectable") val rejectable: Boolean,
    @b_2("paymentId") val paymentId: String,
    @b_2("accountId") val accountId: String,
    @b_2("createdAt") val createdAt: Long,
    @b_2("rejectReason") val rejectReason: String?,
    @b_2("matched") val matched: Boolean,
    @b_2("mobile") val mobile: String,
    @b_2("tolls") val tolls: List<Toll>?,
    @b_2("gpsPayable") val payable: Boolean?
) {

    enum class Status {
        PENDING,
        PENDING_DUE,
        PAID,
        REJECTED,
        REFUNDED
    }

    /**
     * Not the type of any field in this response. It has two values, while Status has five.
     */
    enum class Category {
        PENDING,
        PAST
    }

    /**
     * Location represents entry/exit and toll way route
     */
    data class Location(
        @b_2("tollWay") val tollWay: String,
        @b_2("displayName") val displayName: String?,
        @b_2("latitude") val latitude: Double,
        @b_2("longitude") val longitude: Double,
        @b_2("time") val time: String
    )

    /**
     * Cost represents the route costs including admin fee
     */
    data class Cost(
        @b_2("total") val total: String,
        @b_2("admin") val admin: String,
        @b_2("trip") val trip: String,
        @b_2("discount") val discount: String?,
        @b_2("discountCode") val discountCode: String?,
        @b_2("refund") val refund: String?
    )

    /**
     * Note with its message, type and creation time
     */
    data class Note(
        @b_2("message") val message: String,
        @b_2("noteType") val noteType: String,
        @b_2("createdAt") val createdAt: String
    )

    // Origin indicating how the trip was created
    enum class Origin {
        VIDEO,
        MOBILE
    }

    /**
     * Toll represents a toll location with its cost
     */
    data class Toll(
        @b_2("location") val location: Location,
        @b_2("cost") val cost: String
    )
}
