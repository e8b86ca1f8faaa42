package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Tags are "tripId" and "paymentId", unlike "trip" and "payment" in TripPaymentRequest.
 */
data class UpdateTripPaymentRequest(
    @b_2("tripId")
    val tripId: String,

    @b_2("paymentId")
    val paymentId: String
)
