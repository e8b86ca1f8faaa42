/*
 * Gson body sending the refresh token under the snake_case key "refresh_token" together with the
 * phone number.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @field:SerializedName("refresh_token") val refreshToken: String,
    @field:SerializedName("phone") val phone: String
)
