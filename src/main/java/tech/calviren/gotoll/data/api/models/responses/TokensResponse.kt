package tech.calviren.gotoll.data.api.models.responses

import e9.b_2

/**
 * Only expiresIn is optional; both token strings are declared non-null.
 */
data class TokensResponse(
    @b_2("access_token")
    val accessToken: String,
    @b_2("refresh_token")
    val refreshToken: String,
    @b_2("expires_in")
    val expiresIn: Long? = null
)
