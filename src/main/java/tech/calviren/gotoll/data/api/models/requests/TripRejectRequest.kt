package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * message is tagged "reason", so renaming the property leaves that tag unchanged.
 */
data class TripRejectRequest (
        @b_2("trip")
        val tripId: String,

        @b_2("reason")
        val message: String
)
