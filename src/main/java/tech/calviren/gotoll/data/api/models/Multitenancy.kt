/*
 * Gson turns one JSON object into these nested read-only classes, which have no logic of their
 * own. The supported branch holds two text strings and a map camera setting. The registered branch
 * holds a list of keys and a list of states. Each state carries stroke and fill styling, its rules
 * text, a list of roadways that each list their vendors, and a paths list nested three levels
 * deep.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key can differ from its property name, as text_registration_top does for top, so
 * renaming one leaves the other unchanged.
 */
data class Multitenancy(
    @SerializedName("supported")
    val supported: Supported,
    @SerializedName("registered")
    val registered: Registered
) {

    data class Supported(
        @SerializedName("text_registration_top")
        val top: String,
        @SerializedName("text_registration_bottom")
        val bottom: String,
        @SerializedName("map")
        val map: MapCamera,
    ) {

        data class MapCamera(
            @SerializedName("map_center")
            val center: String,
            @SerializedName("map_zoom")
            val zoom: Int,
            @SerializedName("mapTypeId")
            val mapType: String
        )

    }

    data class Registered(
        @SerializedName("key") val keys: List<RegisteredKey>,
        @SerializedName("states") val states: List<RegisteredState>
    ) {
        data class RegisteredKey(@SerializedName("tag") val tag: String,
                                 @SerializedName("color") val color: String,
                                 @SerializedName("color_clicked") val colorClicked: String)
        /**
         * The opacities are Floats, so a JSON number such as 0.5 keeps its fraction, while every
         * color stays an unparsed string.
         */
        data class RegisteredState(@SerializedName("name") val name: String,
                                   @SerializedName("color_stroke") val stroke: String,
                                   @SerializedName("opacity_stroke") val strokeOpacity: Float,
                                   @SerializedName("color_fill") val fillColor: String,
                                   @SerializedName("opacity_fill") val fillOpacity: Float,
                                   @SerializedName("roadways") val roadways: List<RegisteredRoadway> = listOf(),
                                   @SerializedName("rules") val rules: String,
                                   @SerializedName("paths") val paths: List<List<List<String>>> = listOf()
        ) {
            data class RegisteredRoadway(
                @SerializedName("name") val name: String,
                @SerializedName("color") val color: String,
                @SerializedName("vendors") val vendors: List<RegisteredVendor> = listOf()
            ) {
                data class RegisteredVendor(
                    @SerializedName("vendor") val vendor: String,
                    @SerializedName("registration_type") val registrationType: String,
                    @SerializedName("registration_value") val registrationValue: String
                )
            }
        }
    }

}
