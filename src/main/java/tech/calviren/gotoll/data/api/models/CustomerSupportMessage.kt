/*
 * Holds one message in a support case, mapped from JSON keys by Gson. caseID links it to a
 * CustomerSupportCase, and unread and isUser are stored as integers.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CustomerSupportMessage(
    @SerializedName("messageID")
    val messageID: String,
    @SerializedName("caseID")
    val caseID: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("unread")
    val unread: Int,
    @SerializedName("isUser")
    val isUser: Int,
    @SerializedName("createdAt")
    val createdAt: Date
)
