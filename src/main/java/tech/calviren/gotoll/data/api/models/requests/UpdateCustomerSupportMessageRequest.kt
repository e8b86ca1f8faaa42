/*
 * Gson request body that carries only an integer unread field for a support message.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class UpdateCustomerSupportMessageRequest (
        @SerializedName("unread")
        val unread: Int
)
