/*
 * Gson maps a directions JSON reply into nested data classes: a list of routes, each holding
 * bounds made of two coordinates and an overview polyline string. Each class also implements
 * Parcelable by hand. Writing walks this tree depth-first with no type tags, so reading must take
 * fields in exactly the same order. Any field that is added has to be written and read at the same
 * position.
 */
package tech.calviren.gotoll.data.api.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapsDirectionsResponse(
    @SerializedName("routes")
    val routeInfoList: List<MapsRouteInfo>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many routes to read back; an empty
        // list writes only 0.
        parcel.writeInt(routeInfoList.size)
        routeInfoList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android's Parcelable machinery the static CREATOR field
     * it looks up, and lets the creators be called through the class name.
     */
    companion object CREATOR : Parcelable.Creator<MapsDirectionsResponse> {
        override fun createFromParcel(parcel: Parcel): MapsDirectionsResponse {
            return MapsDirectionsResponse(
                mutableListOf<MapsRouteInfo>().apply {
                    // repeat evaluates readInt once and then reads that many routes; for example,
                    // 3 reads three bounds-and-line groups in sequence.
                    repeat(parcel.readInt()) {
                        add(MapsRouteInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MapsDirectionsResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class MapsRouteInfo(
        @SerializedName("bounds")
        val bounds: CustomLatLngBounds,
        @SerializedName("overview_polyline")
        val lineInfo: LineInfo
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Bounds are written before the line, matching the argument order that
            // createFromParcel reads them in.
            bounds.writeToParcel(parcel, flags)
            lineInfo.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MapsRouteInfo> {
            override fun createFromParcel(parcel: Parcel): MapsRouteInfo {
                return MapsRouteInfo(
                    CustomLatLngBounds.createFromParcel(parcel),
                    LineInfo.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MapsRouteInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class LineInfo(
        @SerializedName("points")
        val line: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(line)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LineInfo> {
            override fun createFromParcel(parcel: Parcel): LineInfo {
                // The non-null assertion throws if a null string was read here; writeToParcel
                // never writes null, because line is non-null.
                return LineInfo(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LineInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CustomLatLngBounds(
        @SerializedName("southwest")
        val sw: CustomLatLng,
        @SerializedName("northeast")
        val ne: CustomLatLng
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Southwest comes before northeast; the creator builds sw from the first read and ne
            // from the second, so swapping either side would silently swap the corners.
            sw.writeToParcel(parcel, flags)
            ne.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<CustomLatLngBounds> {
            override fun createFromParcel(parcel: Parcel): CustomLatLngBounds {
                return CustomLatLngBounds(
                    CustomLatLng.createFromParcel(parcel),
                    CustomLatLng.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CustomLatLngBounds?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class CustomLatLng(
        @SerializedName("lat")
        val lat : Double,
        @SerializedName("lng")
        val lng : Double
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(lat)
            parcel.writeDouble(lng)
        }

        companion object CREATOR : Parcelable.Creator<CustomLatLng> {
            override fun createFromParcel(parcel: Parcel): CustomLatLng {
                // Arguments are evaluated left to right, so the first double becomes lat and the
                // second becomes lng, matching the write order.
                return CustomLatLng(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<CustomLatLng?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
