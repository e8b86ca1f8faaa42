/*
 * Describes the phone's manufacturer, model and Android version for Gson serialization. platform
 * is "Android" unless a caller passes another value.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

data class DeviceData(
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("androidVersionNumber")
    val androidVersionNumber: String,
    @SerializedName("androidVersionName")
    val androidVersionName: String,

    @SerializedName("platform")
    val platform: String = "Android"
)
