package tech.calviren.gotoll.data.api.models.responses

import android.os.Parcelable
import e9.b_2
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * tripId is "N/A" when the constructor omits it; the other fields have no defaults and must always
 * be supplied.
 */
@Parcelize
data class NotificationResponse(
    @b_2("id")      val id: String,
    @b_2("type")    val type: String,
    @b_2("code")    val code: Int,
    @b_2("message") val message: String,
    @b_2("tripId")  val tripId: String = "N/A",
    @b_2("createdAt") val created: Date
) : Parcelable
