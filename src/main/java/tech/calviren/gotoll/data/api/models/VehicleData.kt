/*
 * Gson model of a vehicle, keyed by plate and state, carrying integer status flags and an optional
 * list of per-state registration records.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and a key missing from
 * the JSON keeps its default, such as "Unknown" for state and plate.
 */
data class VehicleData(
    @SerializedName("vehicleState")
    val state: String = "Unknown",
    @SerializedName("vehicleLpn")
    val rego: String = "Unknown",
    @SerializedName("registerDate")
    val registrationDate: Long? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("vehicleId")
    var id: String? = null,
    @SerializedName("blockedStatus")
    var blockedStatus: Int? = null,
    @SerializedName("activeStatus")
    var activeStatus: Int? = null,
    @SerializedName("isRental")
    var isRental: Int = 0,
    @SerializedName("autoRemovedAt")
    var autoRemovedAt: String? = null,
    @SerializedName("itemUpdatedAt")
    var itemUpdatedAt: String? = null,
    @SerializedName("registrationStatus")
    var registrationStatus: List<RegistrationStatus>? = null
) {
    data class RegistrationStatus(
        @SerializedName("state")
        var state: String,
        @SerializedName("status")
        var status: Int,
        @SerializedName("registrationDate")
        var date: Date?
    )
}
