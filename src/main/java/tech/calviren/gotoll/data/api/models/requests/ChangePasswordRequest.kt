package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Both fields default to null, so an empty instance can be built; newPassword carries the
 * annotation "password".
 */
data class ChangePasswordRequest(
        @field:b_2("oldPassword") val oldPassword: String? = null,
        @field:b_2("password") val newPassword: String? = null)
