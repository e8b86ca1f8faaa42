package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Gson request body that updates a vehicle: rego is sent under vehicleLpn, and isRental is an Int
 * that defaults to 0.
 */
data class UpdateVehicleRequest(
    @SerializedName("vehicleState")
    val state: String,
    @SerializedName("vehicleLpn")
    val rego: String,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("isRental")
    val isRental: Int = 0,
    @SerializedName("autoRemovedAt")
    val autoRemovedAt: String? = null
)
