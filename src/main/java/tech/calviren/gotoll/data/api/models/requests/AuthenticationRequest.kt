package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Phone is required and non-null here, unlike the nullable phone in ChangePhoneRequest.
 */
data class AuthenticationRequest(
    @field:b_2("phone") val phone: String
)
