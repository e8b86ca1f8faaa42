/*
 * Gson request body that sends a list of trip-to-payment pairs, written under the JSON keys trip
 * and payment.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class TripPaymentRequest(
    @SerializedName("trips")
    val trips: List<TripPayment>
) {
    /**
     * Each entry's code may be null.
     */
    data class TripPayment(
        @SerializedName("trip")
        val tripId: String,

        @SerializedName("payment")
        val paymentId: String,

        @SerializedName("code")
        val code: String?
    )
}
