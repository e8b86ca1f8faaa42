package tech.calviren.gotoll.data.api.models.responses

import e9.b_2
import java.util.Date
import tech.calviren.gotoll.data.api.models.PromotionCode
import tech.calviren.gotoll.data.api.models.PromotionProgram

/**
 * Every field has a default, so an object built with no arguments still works; usesMax and
 * usesMaxPerAccount default to 1.
 */
data class PromotionCodeCheckResponse(
    @b_2("programData")          val program: PromotionProgram? = null,
    @b_2("accountIds")           val accountIds: List<String> = emptyList(),
    @b_2("code")                 val code: String = "",
    @b_2("countUses")            val countUses: Int = 0,
    @b_2("creditType")           val creditType: String = "cent",
    @b_2("creditValue")          val creditValue: Int = 0,
    @b_2("dateEnd")              val dateEnd: Date? = null,
    @b_2("dateStart")            val dateStart: Date? = null,
    @b_2("description")          val description: String = "",
    @b_2("programId")            val programId: String = "",
    @b_2("title")                val title: String = "",
    @b_2("usesMax")              val usesMax: Int = 1,
    @b_2("usesMaxPerAccount")    val usesMaxPerAccount: Int = 1
) {
    /**
     * Arguments are passed by position and program is dropped; keep their order matched to
     * PromotionCode, since the two Dates or several Ints could swap unnoticed.
     */
    fun asPromotionCode(): PromotionCode {
        return PromotionCode(
            accountIds, code, countUses, creditType, creditValue, dateEnd, dateStart,
            description, programId, title, usesMax, usesMaxPerAccount
        )
    }
}
