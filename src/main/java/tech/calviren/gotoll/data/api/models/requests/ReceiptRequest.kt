package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Each entry pairs one email with its trips, and an empty invoices list is allowed.
 */
data class ReceiptRequest(
        @field:b_2("invoices") val invoices: List<EmailTrips>
) {
    /**
     * Property trips carries the annotation "trip" even though it holds a list.
     */
    data class EmailTrips(
            @field:b_2("email") val email: String,
            @field:b_2("trip") val trips: List<String>)
}
