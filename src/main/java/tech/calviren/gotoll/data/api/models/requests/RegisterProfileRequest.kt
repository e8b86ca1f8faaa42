package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * zipCode is the only optional field; password is tagged "pw", not "password".
 */
data class RegisterProfileRequest(
    @b_2("phone")
    val phone: String,

    @b_2("firstName")
    val firstName: String,

    @b_2("lastName")
    val lastName: String,

    @b_2("email")
    val email: String,

    @b_2("zipCode")
    val zipCode: String? = null,

    @b_2("pw")
    val password: String
)
