/*
 * Holds a list of promotion credits with a count and an optional token, which default to empty,
 * zero and null.
 */
package tech.calviren.gotoll.data.api.models.responses

import com.google.gson.annotations.SerializedName
import tech.calviren.gotoll.data.api.models.PromotionCredit

data class PromotionCreditsResponse(
    @SerializedName("data") val data: List<PromotionCredit> = emptyList(),
    @SerializedName("count") val count: Int = 0,
    @SerializedName("token") val token: String? = null
)
