/*
 * Gson body for a password change, where newPassword is serialized under the key "password", not
 * "newPassword".
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
        @field:SerializedName("oldPassword") val oldPassword: String? = null,
        @field:SerializedName("password") val newPassword: String? = null)
