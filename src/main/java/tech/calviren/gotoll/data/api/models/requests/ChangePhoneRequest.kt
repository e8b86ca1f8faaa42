package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Unlike AuthenticationRequest, phone here is nullable and defaults to null.
 */
data class ChangePhoneRequest(
        @field:b_2("phone") val phone: String? = null)
