/*
 * Represents a promotion credit for one account, read from JSON by Gson, and works out whether it
 * can still apply at the moment it is read.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

import java.util.Date

data class PromotionCredit(
    @SerializedName("accountId")
    val accountId: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("countUses")
    val countUses: Int = 0,
    @SerializedName("creditType")
    val creditType: String = "cent",
    @SerializedName("creditValue")
    val creditValue: Int = 0,
    @SerializedName("dateEnd")
    val dateEnd: Date? = null,
    @SerializedName("dateStart")
    val dateStart: Date? = null,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("isFulfilled")
    val isFulfilled: Int = 0,
    @SerializedName("programId")
    val programId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("usesMax")
    val usesMax: Int = 1
) {
    /**
     * Active only when unfulfilled and the current time lies within the optional start and end
     * dates, where a null bound leaves that side open.
     */
    val isActive: Boolean
        get() {
            // Any positive isFulfilled means used up, so the date checks are skipped.
            if (isFulfilled > 0) {
                return false
            }
            // A fresh Date on each read means the result can change between reads.
            val now = Date()
            if (dateStart != null && now < dateStart) {
                return false
            }
            // For example, isFulfilled 0 with dateEnd yesterday gives false, and with both dates
            // null gives true.
            return if (dateEnd != null && now > dateEnd) {
                false
            } else {
                true
            }
        }

}
