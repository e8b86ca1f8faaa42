package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * All three fields are required, and category is a plain String that is not checked here.
 */
data class CreateCustomerSupportCaseRequest(
        @field:b_2("title") val title: String,
        @field:b_2("description") val description: String,
        @field:b_2("category") val category: String)
