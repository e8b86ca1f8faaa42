package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Phone and email both default to null, so neither is enforced here; only password is required,
 * annotated "pw".
 */
data class LoginRequest(
        @field:b_2("phone") val phone: String? = null,
        @field:b_2("email") val email: String? = null,
        @field:b_2("pw") val password: String
)
