package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * One error of a server response: its code (numeric or MTT-...) and the message to show.
 */
data class ServerError
(
    @field:SerializedName(value = "code")
    val code: String?,

    @field:SerializedName(value = "message")
    val message: String
)
