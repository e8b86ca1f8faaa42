/*
 * Holds a completed transaction that Gson reads from JSON and that is made Parcelable by hand, so
 * it can travel inside a Parcel.
 */
package tech.calviren.gotoll.data.api.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// The transaction id arrives under the JSON key ":".
@SuppressLint("ParcelCreator")
data class TransactionSuccess(
    @field:SerializedName(value = ":") val transactionId: String,
    @field:SerializedName(value = "receiptId") val receiptId: String,
    @field:SerializedName(value = "amount") val amount: String
) : Parcelable {

    /**
     * CREATOR rebuilds the object by reading three strings in the same order writeToParcel writes
     * them: transaction id, receipt id, then amount.
     */
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionSuccess> {
            override fun createFromParcel(parcel: Parcel) = TransactionSuccess(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<TransactionSuccess?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionId)
        out.writeString(receiptId)
        out.writeString(amount)
    }
}
