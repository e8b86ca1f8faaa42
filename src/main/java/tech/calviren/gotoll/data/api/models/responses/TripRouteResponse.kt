/*
 * Holds a trip route reply that Gson fills from JSON by the keys in the SerializedName
 * annotations, and lets that reply be passed through Android Parcels. The top-level response holds
 * route strings, three lists of price and info records, and a map object that holds bounds and
 * legs of polyline steps. Each type's writeToParcel writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order. Lists are written as an int count followed by each
 * element. Nested objects are written inline with no marker, so a parent's reader must call the
 * child creator at the exact point where the child's data was written.
 */
package tech.calviren.gotoll.data.api.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null in Kotlin, and the Parcel round trip depends on that: each string is
 * read back with !!.
 */
data class TripRouteResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("price_trip")
    val priceTripList: List<PriceTripData>,
    @SerializedName("price_service")
    val priceServiceList: List<PriceServiceData>,
    @SerializedName("map_info")
    val mapInfoList: List<MapInfoData>,
    @SerializedName("map")
    val map: MapData
) : Parcelable {

    /**
     * Writes the seven strings first, then three count-prefixed lists, then the map. With two trip
     * prices, for example, this writes int 2 and then two blocks, each holding five strings, two
     * doubles and one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(url)
        parcel.writeString(price)
        parcel.writeString(duration)
        // Elements carry no end marker, so this count is the only way the reader knows how many
        // PriceTripData blocks to read before the service list starts.
        parcel.writeInt(priceTripList.size)
        priceTripList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(priceServiceList.size)
        priceServiceList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(mapInfoList.size)
        mapInfoList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The map is written last, with no count and no null flag, so createFromParcel reads it
        // last through MapData.CREATOR.
        map.writeToParcel(parcel, flags)
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One priced entry of the trip, carrying a tag name and its coordinates as doubles taken from
     * tag_lat and tag_lon.
     */
    data class PriceTripData(
        @SerializedName("name")
        val name: String,
        @SerializedName("name_short")
        val shortName: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("tag_name")
        val tagName: String,
        @SerializedName("tag_lat")
        val lat: Double,
        @SerializedName("tag_lon")
        val lon: Double,
        @SerializedName("error")
        val error: String
    ): Parcelable {

        /**
         * Order is name, shortName, price, message, tagName, lat, lon, error;
         * CREATOR.createFromParcel reads in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(shortName)
            parcel.writeString(price)
            parcel.writeString(message)
            parcel.writeString(tagName)
            parcel.writeDouble(lat)
            parcel.writeDouble(lon)
            parcel.writeString(error)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR is exposed to Java as a static CREATOR field on the
         * class. Android looks up that field to rebuild instances, and the parent reader calls it
         * directly.
         */
        companion object CREATOR : Parcelable.Creator<PriceTripData> {
            override fun createFromParcel(parcel: Parcel): PriceTripData {
                // Each readString()!! throws NullPointerException if the parcel holds a null
                // string at that position, so a null field written earlier fails here rather than
                // at write time.
                return PriceTripData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PriceTripData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A priced service entry made of four strings, written and read in the order name, price,
     * message, error.
     */
    data class PriceServiceData(
        @SerializedName("name")
        val name: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("error")
        val error: String
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(price)
            parcel.writeString(message)
            parcel.writeString(error)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceServiceData> {
            override fun createFromParcel(parcel: Parcel): PriceServiceData {
                return PriceServiceData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PriceServiceData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a single message string, so its parcel form is just that one string.
     */
    data class MapInfoData(
        @SerializedName("message")
        val message: String
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MapInfoData> {
            override fun createFromParcel(parcel: Parcel): MapInfoData {
                return MapInfoData(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MapInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Route geometry: summary and encoded polyline strings, the bounding box, and the legs.
     */
    data class MapData(
        @SerializedName("summary")
        val summary: String,
        @SerializedName("polyline")
        val polyline: String,
        @SerializedName("bounds")
        val bounds: MapBounds,
        @SerializedName("legs")
        val legs: List<Legs>
    ) : Parcelable {

        /**
         * Writes summary, then polyline, then the bounds as four doubles inline, then the legs
         * count and each leg.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(summary)
            parcel.writeString(polyline)
            bounds.writeToParcel(parcel, flags)
            parcel.writeInt(legs.size)
            legs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Bounding box given by its northeast and southwest corners, written as four doubles in
         * the order neLat, neLon, swLat, swLon.
         */
        data class MapBounds(
            @SerializedName("ne_lat")
            val neLat: Double,
            @SerializedName("ne_lon")
            val neLon: Double,
            @SerializedName("sw_lat")
            val swLat: Double,
            @SerializedName("sw_lon")
            val swLon: Double
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(neLat)
                parcel.writeDouble(neLon)
                parcel.writeDouble(swLat)
                parcel.writeDouble(swLon)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<MapBounds> {
                override fun createFromParcel(parcel: Parcel): MapBounds {
                    return MapBounds(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<MapBounds?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A leg is only its list of steps, written as a count followed by each PolylineData.
         */
        data class Legs(
            @SerializedName("steps")
            val stepList: List<PolylineData>
        ) : Parcelable {

            /**
             * Each leg writes its own step count, so a MapData of two legs with three and one
             * steps writes 2, then 3 and three steps, then 1 and one step.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(stepList.size)
                stepList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * One step of a leg: an encoded polyline string plus a color string, written in that
             * order.
             */
            data class PolylineData(
                @SerializedName("polyline")
                val line: String,
                @SerializedName("color")
                val color: String
            ) : Parcelable {

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(line)
                    parcel.writeString(color)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<PolylineData> {
                    override fun createFromParcel(parcel: Parcel): PolylineData {
                        return PolylineData(
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<PolylineData?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            //region STATIC
            companion object CREATOR : Parcelable.Creator<Legs> {
                /**
                 * Builds the step list in a MutableList, which is passed where a List is expected.
                 */
                override fun createFromParcel(parcel: Parcel): Legs {
                    return Legs(
                        mutableListOf<PolylineData>().apply {
                            // parcel.readInt() is read once, as the end of the range. A count of 0
                            // gives the empty range 1..0, so no steps are read. A count of 3 reads
                            // three steps.
                            for (i in 1..parcel.readInt()) {
                                add(PolylineData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Legs?> {
                    return arrayOfNulls(size)
                }
            }
            //endregion
        }

        //region STATIC
        companion object CREATOR : Parcelable.Creator<MapData> {
            /**
             * Kotlin evaluates arguments left to right, so the reads happen in the same order as
             * writeToParcel wrote the fields: summary, polyline, bounds, legs.
             */
            override fun createFromParcel(parcel: Parcel): MapData {
                return MapData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MapBounds.CREATOR.createFromParcel(parcel),
                    mutableListOf<Legs>().apply {
                        // Each Legs.createFromParcel call reads its own step count and steps
                        // before the next leg begins.
                        for (i in 1..parcel.readInt()) {
                            add(Legs.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MapData?> {
                return arrayOfNulls(size)
            }
        }
        //endregion
    }

    //region STATIC
    companion object CREATOR : Parcelable.Creator<TripRouteResponse> {
        /**
         * Arguments are evaluated left to right, which mirrors the write order: seven strings, the
         * trip, service and info lists, and finally the map.
         */
        override fun createFromParcel(parcel: Parcel): TripRouteResponse {
            return TripRouteResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<PriceTripData>().apply {
                    // Each list loop reads its count just before its elements. A mismatch in any
                    // element's field order would shift every later read.
                    for (i in 1..parcel.readInt()) {
                        add(PriceTripData.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<PriceServiceData>().apply {
                    for (i in 1..parcel.readInt()) {
                        add(PriceServiceData.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<MapInfoData>().apply {
                    // MapInfoData entries take one string each, so n entries consume n strings
                    // after the count.
                    for (i in 1..parcel.readInt()) {
                        add(MapInfoData.CREATOR.createFromParcel(parcel))
                    }
                },
                MapData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Android calls this when it needs an array of this type, and it returns an array of nulls
         * of the requested size.
         */
        override fun newArray(size: Int): Array<TripRouteResponse?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
