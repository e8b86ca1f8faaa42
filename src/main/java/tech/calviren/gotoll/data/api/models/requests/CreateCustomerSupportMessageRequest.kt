/*
 * Gson body holding a single message string, serialized under the key "message".
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class CreateCustomerSupportMessageRequest(
        @field:SerializedName("message") val message: String)
