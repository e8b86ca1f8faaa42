package tech.calviren.gotoll.data.api.models.requests

import e9.b_2
import tech.calviren.gotoll.data.api.models.DeviceData

/**
 * Property mobile carries the annotation "phone", and all three fields are required and non-null.
 */
data class ConcludeAuthenticationRequest(
    @field:b_2("phone") val mobile: String,
    @field:b_2("confirmationCode") val confirmationCode: String,
    @field:b_2("device") val device: DeviceData
)
