package tech.calviren.gotoll.data.api.models

import e9.b_2

/**
 * Keeps only each route's overview polyline, with points left as one undecoded string.
 */
data class GoogleMapDirectionData(
    @b_2("routes")
    val routes: List<GoogleMapRoute>
) {
    data class GoogleMapRoute(
        @b_2("overview_polyline")
        val overview_polyline: GoogleMapPolyline
    ) {
        data class GoogleMapPolyline(
            @b_2("points") val points: String
        )
    }
}
