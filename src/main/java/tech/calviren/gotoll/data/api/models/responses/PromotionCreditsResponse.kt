package tech.calviren.gotoll.data.api.models.responses

import e9.b_2
import tech.calviren.gotoll.data.api.models.PromotionCredit

/**
 * Defaults describe an empty result: no credits, count 0, null token.
 */
data class PromotionCreditsResponse(
    @b_2("data") val data: List<PromotionCredit> = emptyList(),
    @b_2("count") val count: Int = 0,
    @b_2("token") val token: String? = null
)
