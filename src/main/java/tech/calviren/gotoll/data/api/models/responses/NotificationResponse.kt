/*
 * Describes one notification decoded from JSON by Gson, each field bound to its JSON key, and
 * Parcelable so it can pass between Android components.
 */
package tech.calviren.gotoll.data.api.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationResponse(
    @SerializedName("id")      val id: String,
    @SerializedName("type")    val type: String,
    @SerializedName("code")    val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("tripId")  val tripId: String = "N/A",
    @SerializedName("createdAt") val created: Date
) : Parcelable
