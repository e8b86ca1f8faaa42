package tech.calviren.gotoll.data.api.models

import e9.b_2

/**
 * All seven fields are non-nullable; totalCost and createdAt stay Strings and are never parsed
 * here.
 */
data class ServerNotificationData (
    @field:b_2(value = "message")
    val message: String,

    @field:b_2(value = "code")
    val code: Int,

    @field:b_2(value = "createdAt")
    val createdAt: String,

    @field:b_2(value = "tripId")
    val tripId: String,

    @field:b_2(value = "note")
    val note: String,

    @field:b_2(value = "totalCost")
    val totalCost: String,

    @field:b_2(value = "ticketId")
    val ticketId: String
)
