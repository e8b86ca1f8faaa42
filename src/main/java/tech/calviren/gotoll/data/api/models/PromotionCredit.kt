package tech.calviren.gotoll.data.api.models

import e9.b_2

import java.util.Date

data class PromotionCredit(
    @b_2("accountId")
    val accountId: String = "",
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
    @b_2("isFulfilled")
    val isFulfilled: Int = 0,
    @b_2("programId")
    val programId: String = "",
    @b_2("title")
    val title: String = "",
    @b_2("usesMax")
    val usesMax: Int = 1
) {
    val isActive: Boolean
        get() {
            // Any positive isFulfilled ends the credit; zero or negative does not.
            if (isFulfilled > 0) {
                return false
            }
            // One clock read serves both checks. A null date leaves that side open, and a time
            // equal to either bound still counts as active.
            val now = Date()
            if (dateStart != null && now < dateStart) {
                return false
            }
            return if (dateEnd != null && now > dateEnd) {
                false
            } else {
                true
            }
        }

}
