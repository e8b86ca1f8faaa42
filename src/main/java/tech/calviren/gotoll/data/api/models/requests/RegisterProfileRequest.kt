/*
 * Gson request body for creating a profile; the password property is written to JSON under the key
 * pw, and zipCode may be left null.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class RegisterProfileRequest(
    @SerializedName("phone")
    val phone: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("zipCode")
    val zipCode: String? = null,

    @SerializedName("pw")
    val password: String
)
