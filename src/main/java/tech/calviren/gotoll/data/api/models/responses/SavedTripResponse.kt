/*
 * Decodes a saved-trips reply of code, message and trip list; the reply and each nested SavedTrip
 * are Parcelable, so the whole list can pass between Android components.
 */
package tech.calviren.gotoll.data.api.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedTripResponse(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("trips") val trips: List<SavedTrip>
) : Parcelable {

    @Parcelize
    data class SavedTrip(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("end") val end: String,
    ) : Parcelable
}
