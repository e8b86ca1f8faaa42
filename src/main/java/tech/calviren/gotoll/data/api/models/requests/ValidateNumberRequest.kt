package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Gson request body holding one phone string under the key phone.
 */
data class ValidateNumberRequest(
    @SerializedName("phone")
    val phone: String
)
