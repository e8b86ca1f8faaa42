/*
 * Gson request body that registers a device token; platform is sent as Android unless the caller
 * passes another value.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(

    @SerializedName("deviceToken")
    val deviceToken: String,

    @SerializedName("platform")
    val platform: String = "Android"

)
