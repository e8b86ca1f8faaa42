/*
 * Gson body for login by phone or email; both default to null, and only the password is required.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @field:SerializedName("phone") val phone: String? = null,
        @field:SerializedName("email") val email: String? = null,
        @field:SerializedName("pw") val password: String
)
