/*
 * Gson request body that links one trip to one payment, with JSON keys matching the property
 * names.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class UpdateTripPaymentRequest(
    @SerializedName("tripId")
    val tripId: String,

    @SerializedName("paymentId")
    val paymentId: String
)
