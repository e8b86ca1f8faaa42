/*
 * Gson body carrying a confirmation code under "code", nullable and defaulting to null.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class ChangePhoneConfirmationRequest(
        @field:SerializedName("code") val code: String? = null)
