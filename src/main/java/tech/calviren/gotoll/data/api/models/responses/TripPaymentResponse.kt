/*
 * Models a trip payment reply that Gson fills from JSON and that Android can also pass as a
 * Parcel. Each level writes its fields in a fixed order and reads them back in that same order.
 * The response writes a count and then each charge. Each charge writes its strings, its trip list
 * and its amount, then a flag, then the optional error. Changing the order on one side without the
 * other corrupts every field read after that point.
 */
package tech.calviren.gotoll.data.api.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripPaymentResponse(
    @SerializedName("charges") val charges: List<TripPaymentCharge>
) : Parcelable {
    /**
     * Reads the count that writeToParcel wrote first, then that many charges. For a count of 2,
     * the loop calls the charge creator twice, and each call consumes its own fields from the same
     * parcel.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { size ->
            ArrayList<TripPaymentCharge>(size).apply {
                for (i in 0 until size) {
                    add(TripPaymentCharge.CREATOR.createFromParcel(source))
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size must come before the charges so the parcel constructor knows how many to read
        // back. An empty list writes just 0.
        dest.writeInt(charges.size)
        for (charge in charges) {
            charge.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripPaymentResponse> = object : Parcelable.Creator<TripPaymentResponse> {
            override fun createFromParcel(source: Parcel): TripPaymentResponse = TripPaymentResponse(source)
            override fun newArray(size: Int): Array<TripPaymentResponse?> = arrayOfNulls(size)
        }
    }

    data class TripPaymentCharge(
        @SerializedName("transactionId") val transactionId: String,
        @SerializedName("card") val card: String,
        @SerializedName("trips") val trips: List<String>,
        @SerializedName("amount") val amount: Double,
        @SerializedName("error") val error: TripPaymentError?
    ) : Parcelable {
        /**
         * The !! calls throw if the parcel holds null in those slots. The read order must mirror
         * writeToParcel: transactionId, card, trips, amount, then the error marker.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.createStringArrayList()!!,
            source.readDouble(),
            if (source.readInt() == 0) null else TripPaymentError.CREATOR.createFromParcel(source)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(transactionId)
            dest.writeString(card)
            dest.writeStringList(trips)
            dest.writeDouble(amount)
            // A 0 or 1 marker goes in front of the error so the reading constructor can tell a
            // missing error from a present one. With 0, nothing more is written for this charge.
            if (error == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                error.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TripPaymentCharge> =
                object : Parcelable.Creator<TripPaymentCharge> {
                    override fun createFromParcel(source: Parcel): TripPaymentCharge = TripPaymentCharge(source)
                    override fun newArray(size: Int): Array<TripPaymentCharge?> = arrayOfNulls(size)
                }
        }

        /**
         * Error detail for one charge. Both code and message are read back with !!, so neither may
         * be null inside a parcel.
         */
        data class TripPaymentError(
            @SerializedName("code") val code: String,
            @SerializedName("message") val message: String
        ) : Parcelable {
            constructor(source: Parcel) : this(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(code)
                dest.writeString(message)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TripPaymentError> = object : Parcelable.Creator<TripPaymentError> {
                    override fun createFromParcel(source: Parcel): TripPaymentError = TripPaymentError(source)
                    override fun newArray(size: Int): Array<TripPaymentError?> = arrayOfNulls(size)
                }
            }
        }
    }
}
