package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * unread is an Int, as in UpdateCustomerSupportMessageRequest.
 */
data class UpdateCustomerSupportCaseRequest(
        @b_2("title")
        val title: String,

        @b_2("description")
        val description: String,

        @b_2("unread")
        val unread: Int
)
