/*
 * Holds one customer support case, mapped from JSON keys by Gson, and can pass between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the eleven
 * fields in the same order and with the same types. Two helpers supply sort keys for case lists.
 */
package tech.calviren.gotoll.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CustomerSupportCase(
    @SerializedName("accountID")
    val accountID: String,
    @SerializedName("caseID")
    val caseID: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("unread")
    val unread: Int,
    @SerializedName("createdAt")
    val createdAt: Date,
    @SerializedName("updatedAt")
    val updatedAt: Date,
    @SerializedName("resolvedAt")
    val resolvedAt: Date?,
    @SerializedName("lastMessageAt")
    val lastMessageAt: Date?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerSupportCase> {
        override fun createFromParcel(parcel: Parcel): CustomerSupportCase {
            // Reads the fields in the order writeToParcel wrote them. Each !! throws if a string
            // comes back null, and the Date casts expect what writeSerializable stored.
            return CustomerSupportCase(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<CustomerSupportCase?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Sorts by the latest activity: lastMessageAt if set, else resolvedAt, else updatedAt. A
     * resolved case with no messages sorts by its resolution time.
     */
    fun sortByDate(): Date? {
        return lastMessageAt ?: resolvedAt ?: updatedAt
    }

    /**
     * The match is exact and case-sensitive: "resolved" gives 1, and any other value, even
     * "Resolved", gives 0, so an ascending sort puts unresolved cases first.
     */
    fun sortByStatus(): Int {
        return when (status) {
            "resolved" -> 1
            else -> 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountID)
        parcel.writeString(caseID)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeString(category)
        parcel.writeInt(unread)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(resolvedAt)
        parcel.writeSerializable(lastMessageAt)
    }
}
