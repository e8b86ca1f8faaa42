/*
 * Holds a server notification as Gson reads it from JSON, with each property filled from the key
 * named in its annotation.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only code is numeric, while totalCost and createdAt are kept as raw strings.
 */
data class ServerNotificationData (
    @field:SerializedName(value = "message")
    val message: String,

    @field:SerializedName(value = "code")
    val code: Int,

    @field:SerializedName(value = "createdAt")
    val createdAt: String,

    @field:SerializedName(value = "tripId")
    val tripId: String,

    @field:SerializedName(value = "note")
    val note: String,

    @field:SerializedName(value = "totalCost")
    val totalCost: String,

    @field:SerializedName(value = "ticketId")
    val ticketId: String
)
