/*
 * Describes one promotion program read from JSON through Gson, with each property bound by
 * SerializedName to the key of the same name.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The defaults allow a no-argument instance: a program with zero uses, at most one use, credit
 * type cent, and no start or end date.
 */
data class PromotionProgram(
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
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("titleCustomer")
    val titleCustomer: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("usesMax")
    val usesMax: Int = 1
)
