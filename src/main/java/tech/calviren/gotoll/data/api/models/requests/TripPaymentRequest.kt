package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

data class TripPaymentRequest(
    @b_2("trips")
    val trips: List<TripPayment>
) {
    /**
     * code may be null; the ids are tagged "trip" and "payment".
     */
    data class TripPayment(
        @b_2("trip")
        val tripId: String,

        @b_2("payment")
        val paymentId: String,

        @b_2("code")
        val code: String?
    )
}
