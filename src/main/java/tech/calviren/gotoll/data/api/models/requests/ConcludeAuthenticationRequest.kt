/*
 * Gson body that finishes a phone sign-in with the phone number, the confirmation code and a
 * nested DeviceData object.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName
import tech.calviren.gotoll.data.api.models.DeviceData

data class ConcludeAuthenticationRequest(
    @field:SerializedName("phone") val mobile: String,
    @field:SerializedName("confirmationCode") val confirmationCode: String,
    @field:SerializedName("device") val device: DeviceData
)
