/*
 * Holds the result of checking a promotion code as decoded by Gson, and turns it into the
 * PromotionCode model; the program data stays only on this response.
 */
package tech.calviren.gotoll.data.api.models.responses

import com.google.gson.annotations.SerializedName
import java.util.Date
import tech.calviren.gotoll.data.api.models.PromotionCode
import tech.calviren.gotoll.data.api.models.PromotionProgram

/**
 * Defaults describe an empty code: one use in total and per account, zero credit with type "cent",
 * and no start or end date.
 */
data class PromotionCodeCheckResponse(
    @SerializedName("programData")          val program: PromotionProgram? = null,
    @SerializedName("accountIds")           val accountIds: List<String> = emptyList(),
    @SerializedName("code")                 val code: String = "",
    @SerializedName("countUses")            val countUses: Int = 0,
    @SerializedName("creditType")           val creditType: String = "cent",
    @SerializedName("creditValue")          val creditValue: Int = 0,
    @SerializedName("dateEnd")              val dateEnd: Date? = null,
    @SerializedName("dateStart")            val dateStart: Date? = null,
    @SerializedName("description")          val description: String = "",
    @SerializedName("programId")            val programId: String = "",
    @SerializedName("title")                val title: String = "",
    @SerializedName("usesMax")              val usesMax: Int = 1,
    @SerializedName("usesMaxPerAccount")    val usesMaxPerAccount: Int = 1
) {
    /**
     * Copies every field except program; the arguments go by position, so their order must match
     * PromotionCode's constructor exactly.
     */
    fun asPromotionCode(): PromotionCode {
        return PromotionCode(
            accountIds, code, countUses, creditType, creditValue, dateEnd, dateStart,
            description, programId, title, usesMax, usesMaxPerAccount
        )
    }
}
