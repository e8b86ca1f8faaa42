package tech.calviren.gotoll.data.api.models

import e9.b_2

/**
 * Each b_2 key can differ from its property name, as text_registration_top does for top, so
 * renaming one leaves the other unchanged.
 */
data class Multitenancy(
    @b_2("supported")
    val supported: Supported,
    @b_2("registered")
    val registered: Registered
) {

    data class Supported(
        @b_2("text_registration_top")
        val top: String,
        @b_2("text_registration_bottom")
        val bottom: String,
        @b_2("map")
        val map: MapCamera,
    ) {

        data class MapCamera(
            @b_2("map_center")
            val center: String,
            @b_2("map_zoom")
            val zoom: Int,
            @b_2("mapTypeId")
            val mapType: String
        )

    }

    data class Registered(
        @b_2("key") val keys: List<RegisteredKey>,
        @b_2("states") val states: List<RegisteredState>
    ) {
        data class RegisteredKey(@b_2("tag") val tag: String,
                                 @b_2("color") val color: String,
                                 @b_2("color_clicked") val colorClicked: String)
        /**
         * roadways and paths fall back to empty lists when omitted at construction, but rules has
         * no default and must always be supplied.
         */
        data class RegisteredState(@b_2("name") val name: String,
                                   @b_2("color_stroke") val stroke: String,
                                   @b_2("opacity_stroke") val strokeOpacity: Float,
                                   @b_2("color_fill") val fillColor: String,
                                   @b_2("opacity_fill") val fillOpacity: Float,
                                   @b_2("roadways") val roadways: List<RegisteredRoadway> = listOf(),
                                   @b_2("rules") val rules: String,
                                   @b_2("paths") val paths: List<List<List<String>>> = listOf()
        ) {
            data class RegisteredRoadway(
                @b_2("name") val name: String,
                @b_2("color") val color: String,
                @b_2("vendors") val vendors: List<RegisteredVendor> = listOf()
            ) {
                data class RegisteredVendor(
                    @b_2("vendor") val vendor: String,
                    @b_2("registration_type") val registrationType: String,
                    @b_2("registration_value") val registrationValue: String
                )
            }
        }
    }

}
