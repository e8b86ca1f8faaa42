package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Both token and phone are required; refreshToken carries the annotation "refresh_token".
 */
data class RefreshTokenRequest(
    @field:b_2("refresh_token") val refreshToken: String,
    @field:b_2("phone") val phone: String
)
