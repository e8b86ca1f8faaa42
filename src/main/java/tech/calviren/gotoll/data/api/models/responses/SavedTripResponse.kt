package tech.calviren.gotoll.data.api.models.responses

import android.os.Parcelable
import e9.b_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedTripResponse(
    @b_2("code") val code: String,
    @b_2("message") val message: String,
    @b_2("trips") val trips: List<SavedTrip>
) : Parcelable {

    @Parcelize
    data class SavedTrip(
        @b_2("id") val id: String,
        @b_2("name") val name: String,
        @b_2("end") val end: String,
    ) : Parcelable
}
