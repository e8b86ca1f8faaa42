/*
 * Gson body carrying the new phone number under "phone", nullable and defaulting to null.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class ChangePhoneRequest(
        @field:SerializedName("phone") val phone: String? = null)
