/*
 * Gson request body carrying only the phone number, serialized under "phone".
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class AuthenticationRequest(
    @field:SerializedName("phone") val phone: String
)
