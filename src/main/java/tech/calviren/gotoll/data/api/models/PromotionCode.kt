/*
 * Describes a promotion code as Gson reads it from JSON: its credit amount and type, its optional
 * validity window, and its use limits overall and per account.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and missing keys keep
 * these values, for example creditType cent and usesMax 1.
 */
data class PromotionCode(
    @SerializedName("accountIds")
    val accountIds: List<String> = emptyList(),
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
    @SerializedName("programId")
    val programId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("usesMax")
    val usesMax: Int = 1,
    @SerializedName("usesMaxPerAccount")
    val usesMaxPerAccount: Int = 1
)
