package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Carries only unread, with the same Int type as UpdateCustomerSupportCaseRequest.
 */
data class UpdateCustomerSupportMessageRequest (
        @b_2("unread")
        val unread: Int
)
