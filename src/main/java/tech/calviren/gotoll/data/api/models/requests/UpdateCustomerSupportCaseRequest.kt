/*
 * Gson request body that updates a support case's title and description, with an integer unread
 * field.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class UpdateCustomerSupportCaseRequest(
        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("unread")
        val unread: Int
)
