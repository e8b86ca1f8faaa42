/*
 * Gson model of a user record, read from JSON whose "phone" key fills mobile; the status string is
 * mapped onto one of three enum values.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("phone")
    val mobile: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("status")
    val status: Status
) {
    enum class Status {
        @SerializedName(value = "ACTIVE", alternate = ["active"])
        ACTIVE,

        @SerializedName(value = "BLOCKED", alternate = ["blocked"])
        BLOCKED,

        /**
         * Several server-side status spellings, including pending, on-hold and deleted ones, all
         * parse as DEACTIVATED.
         */
        @SerializedName(value = "DEACTIVATED", alternate = ["deactivated", "PendingVehiclesUnreg", "Deactivated", "DeactivatedOnHold", "Deleted"])
        DEACTIVATED
    }
}
