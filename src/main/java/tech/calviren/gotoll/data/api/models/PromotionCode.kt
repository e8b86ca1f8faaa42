package tech.calviren.gotoll.data.api.models

import e9.b_2

import java.util.Date

/**
 * Without overrides, creditType is "cent" and both usesMax and usesMaxPerAccount are 1, so a
 * default code allows a single use.
 */
data class PromotionCode(
    @b_2("accountIds")
    val accountIds: List<String> = emptyList(),
    @b_2("code")
    val code: String = "",
    @b_2("countUses")
    val countUses: Int = 0,
    @b_2("creditType")
    val creditType: String = "cent",
    @b_2("creditValue")
    val creditValue: Int = 0,
    @b_2("dateEnd")
    val dateEnd: Date? = null,
    @b_2("dateStart")
    val dateStart: Date? = null,
    @b_2("description")
    val description: String = "",
    @b_2("programId")
    val programId: String = "",
    @b_2("title")
    val title: String = "",
    @b_2("usesMax")
    val usesMax: Int = 1,
    @b_2("usesMaxPerAccount")
    val usesMaxPerAccount: Int = 1
)
