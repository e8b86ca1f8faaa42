/*
 * Gson request body that updates a user's first and last name, email and an optional zip code;
 * emailAddress is sent under the key email.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val emailAddress: String,
    @SerializedName("zipCode")
    val zipCode: String? = null
)
