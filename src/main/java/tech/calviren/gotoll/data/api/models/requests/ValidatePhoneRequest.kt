package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName
import tech.calviren.gotoll.data.api.models.DeviceData

/**
 * Gson request body that pairs a phone string with the smsCode string and a nested DeviceData
 * object.
 */
data class ValidatePhoneRequest(
    @SerializedName("phone")
    val phone : String,
    @SerializedName("smsCode")
    val smsCode: String,
    @SerializedName("deviceData")
    val deviceData: DeviceData
)
