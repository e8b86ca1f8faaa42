/*
 * Holds the token pair Gson reads from a JSON body; when expires_in is absent, expiresIn stays
 * null.
 */
package tech.calviren.gotoll.data.api.models.responses

import com.google.gson.annotations.SerializedName

data class TokensResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long? = null
)
