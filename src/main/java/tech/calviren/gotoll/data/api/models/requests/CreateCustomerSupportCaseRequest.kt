/*
 * Gson body opening a support case; title, description and category are all required non-null
 * strings sent under their own names.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class CreateCustomerSupportCaseRequest(
        @field:SerializedName("title") val title: String,
        @field:SerializedName("description") val description: String,
        @field:SerializedName("category") val category: String)
