/*
 * Gson request body that pairs a phone number with the password to set for it.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(

    @SerializedName("phone")
    val phone: String,

    @SerializedName("password")
    val password: String
)
