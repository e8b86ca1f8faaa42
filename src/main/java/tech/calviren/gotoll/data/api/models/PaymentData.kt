package tech.calviren.gotoll.data.api.models

import e9.b_2

class PaymentData {

    @b_2("nickname")
    var nickname: String? = null

    @b_2("id")
    var id: String = ""

    /**
     * Reading brand, number, zip, fingerprint or obj before assignment throws
     * UninitializedPropertyAccessException, since they are lateinit.
     */
    @b_2("brand")
    lateinit var brand: String

    @b_2("last4")
    lateinit var number: String

    @b_2("address_zip")
    lateinit var zip: String

    /**
     * Expiry month and year start at 0, so 0 means no value was set.
     */
    @b_2("exp_month")
    var expiryMonth: Int = 0

    @b_2("exp_year")
    var expiryYear: Int = 0

    @b_2("fingerprint")
    lateinit var fingerprint: String

    @b_2("name")
    var name: String? = null

    @b_2("defaultCard")
    var defaultCard: Boolean = false

    @b_2("address_line1")
    var addressLine1: String? = null

    @b_2("address_line2")
    var addressLine2: String? = null

    @b_2("address_city")
    var addressCity: String? = null

    @b_2("address_state")
    var addressState: String? = null

    @b_2("address_country")
    var addressCountry: String? = null

    @b_2("country")
    var country: String? = null

    @b_2("email")
    var email: String = ""

    @b_2("lifecycleCode")
    var lifecycleCode: String? = null

    @b_2("lifecycleCodeMessage")
    var lifecycleCodeMessage: String? = null

    @b_2("object")
    lateinit var obj: String

    /**
     * Brand values as upper-case strings; the companion object is named Brand.
     */
    companion object Brand {
        const val BRAND_AMEX = "AMEX"
        const val BRAND_DINERS_CLUB = "DINERS_CLUB"
        const val BRAND_MASTERCARD = "MASTERCARD"
        const val BRAND_VISA = "VISA"
    }
}
