package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * Code defaults to null, and nothing here checks its format or length.
 */
data class ChangePhoneConfirmationRequest(
        @field:b_2("code") val code: String? = null)
