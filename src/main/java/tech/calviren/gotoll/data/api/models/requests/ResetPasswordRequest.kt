package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * password is tagged "password" here, unlike "pw" in RegisterProfileRequest.
 */
data class ResetPasswordRequest(

    @b_2("phone")
    val phone: String,

    @b_2("password")
    val password: String
)
