/*
 * Holds one stored payment card as Gson reads it from JSON, with each property bound to a JSON key
 * through SerializedName. The brand, last four digits, billing zip, fingerprint and object type
 * are lateinit, so reading one whose key was missing from the JSON throws. Optional labels and
 * address parts default to null.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

class PaymentData {

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("brand")
    lateinit var brand: String

    /**
     * Holds only the card's last four digits, taken from the last4 key.
     */
    @SerializedName("last4")
    lateinit var number: String

    @SerializedName("address_zip")
    lateinit var zip: String

    /**
     * With the no-arg constructor these stay 0 when the JSON has no expiry.
     */
    @SerializedName("exp_month")
    var expiryMonth: Int = 0

    @SerializedName("exp_year")
    var expiryYear: Int = 0

    @SerializedName("fingerprint")
    lateinit var fingerprint: String

    @SerializedName("name")
    var name: String? = null

    @SerializedName("defaultCard")
    var defaultCard: Boolean = false

    @SerializedName("address_line1")
    var addressLine1: String? = null

    @SerializedName("address_line2")
    var addressLine2: String? = null

    @SerializedName("address_city")
    var addressCity: String? = null

    @SerializedName("address_state")
    var addressState: String? = null

    @SerializedName("address_country")
    var addressCountry: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("email")
    var email: String = ""

    @SerializedName("lifecycleCode")
    var lifecycleCode: String? = null

    @SerializedName("lifecycleCodeMessage")
    var lifecycleCodeMessage: String? = null

    /**
     * Named obj because object is a Kotlin keyword.
     */
    @SerializedName("object")
    lateinit var obj: String

    companion object Brand {
        const val BRAND_AMEX = "AMEX"
        const val BRAND_DINERS_CLUB = "DINERS_CLUB"
        const val BRAND_MASTERCARD = "MASTERCARD"
        const val BRAND_VISA = "VISA"
    }
}
