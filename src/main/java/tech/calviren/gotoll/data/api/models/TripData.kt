/*
 * Models one trip as the server returns it, for Gson to fill by reflection from JSON. Each
 * property takes the JSON key in its @SerializedName, so "tripStatus" fills status and
 * "gpsPayable" fills payable. The nested Location, Cost, Toll and Note classes and the enums are
 * parsed the same way. Money amounts stay strings as received, while the top-level times are Long
 * values. Gson does not enforce Kotlin nullability, so a key missing from the JSON can still leave
 * a non-null property holding null.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Response data for trip
 */
data class TripData(
    @SerializedName("tripId") val tripId: String,
    @SerializedName("tripStatus") val status: Status,
    @SerializedName("cost") val cost: Cost,
    @SerializedName("vehicle") val vehicle: VehicleData?,
    @SerializedName("detailMapUrl") val detailMapUrl: String,
    @SerializedName("listMapUrl") val listMapUrl: String,
    @SerializedName("entry") val entry: Location,
    @SerializedName("exit") val exit: Location,
    @SerializedName("payTime") val payTime: Long?,
    @SerializedName("remindTime") val remindTime: Long?,
    @SerializedName("rejectTime") val rejectTime: Long?,
    @SerializedName("dueTime") val dueTime: Long,
    @SerializedName("refundTime") val refundTime: Long?,
    @SerializedName("origin") val origin: Origin,
    @SerializedName("rejectable") val rejectable: Boolean,
    @SerializedName("paymentId") val paymentId: String,
    @SerializedName("accountId") val accountId: String,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("rejectReason") val rejectReason: String?,
    @SerializedName("matched") val matched: Boolean,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("tolls") val tolls: List<Toll>?,
    @SerializedName("gpsPayable") val payable: Boolean?
) {

    /**
     * Gson fills this from "tripStatus" by matching the constant name exactly, so "PENDING_DUE"
     * becomes PENDING_DUE. A name not listed here gives null, even though status is declared
     * non-null.
     */
    enum class Status {
        PENDING,
        PENDING_DUE,
        PAID,
        REJECTED,
        REFUNDED
    }

    /**
     * No property of TripData has this type, so Gson never sets it from this response. It offers
     * two groups where Status has five values.
     */
    enum class Category {
        PENDING,
        PAST
    }

    /**
     * Location represents entry/exit and toll way route
     */
    data class Location(
        @SerializedName("tollWay") val tollWay: String,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("time") val time: String
    )

    /**
     * Cost represents the route costs including admin fee
     */
    data class Cost(
        @SerializedName("total") val total: String,
        @SerializedName("admin") val admin: String,
        @SerializedName("trip") val trip: String,
        @SerializedName("discount") val discount: String?,
        @SerializedName("discountCode") val discountCode: String?,
        @SerializedName("refund") val refund: String?
    )

    /**
     * Note with its message, type and creation time
     */
    data class Note(
        @SerializedName("message") val message: String,
        @SerializedName("noteType") val noteType: String,
        @SerializedName("createdAt") val createdAt: String
    )

    // Origin indicating how the trip was created
    enum class Origin {
        /**
         * Gson matches the JSON text to these names case-sensitively, so "VIDEO" maps here but
         * "video" leaves origin null.
         */
        VIDEO,
        MOBILE
    }

    /**
     * Toll represents a toll location with its cost
     */
    data class Toll(
        @SerializedName("location") val location: Location,
        @SerializedName("cost") val cost: String
    )
}
