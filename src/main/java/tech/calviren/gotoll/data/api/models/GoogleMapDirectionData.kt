/*
 * Gson maps a JSON object with a routes array onto these nested classes and keeps only each
 * route's overview_polyline points string, ignoring any other keys.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

data class GoogleMapDirectionData(
    @SerializedName("routes")
    val routes: List<GoogleMapRoute>
) {
    data class GoogleMapRoute(
        @SerializedName("overview_polyline")
        val overview_polyline: GoogleMapPolyline
    ) {
        data class GoogleMapPolyline(
            @SerializedName("points") val points: String
        )
    }
}
