package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Message is required and non-null, but an empty string is not rejected here.
 */
data class CreateCustomerSupportMessageRequest(
        @field:b_2("message") val message: String)
