package tech.calviren.gotoll.util

import android.annotation.SuppressLint
import analytics.CardValidator
import java.util.Locale
import tech.calviren.gotoll.R

enum class CardType(@JvmField val displayName: String) {
    MASTERCARD("MASTERCARD"),
    VISA("VISA"),
    DISCOVER("DISCOVER"),
    AMEX("AMERICAN EXPRESS"),
    UNRECOGNIZED("Unsupported or unrecognized card type!");

    companion object {
        // The names callers use for fromCardNumber.
        fun findByNumber(cardNumber: String): CardType = fromCardNumber(cardNumber)

        fun fromNumber(cardNumber: String): CardType = fromCardNumber(cardNumber)

        fun fromValue(cardNumber: String): CardType = fromCardNumber(cardNumber)

        /**
         * The icon of type at size, for Java callers. Bit 1 of mask selects the default size
         * (LARGE) instead of size; the last argument is not used.
         */
        @JvmStatic
        fun getIconResDefault(type: CardType, size: ImageSize?, mask: Int, unused: Any?): Int? =
            type.getIconRes(if (mask and 1 != 0 || size == null) ImageSize.LARGE else size)

        /**
         * Return a CardType from a card number.
         * @cardNumber the card number to match
         */
        fun fromCardNumber(cardNumber: String): CardType {
            // Several brands may match, and only the first is used. No match gives null, which
            // maps to UNRECOGNIZED.
            val possible = CardValidator.findMatchingBrands(cardNumber)
            return fromName(possible.firstOrNull()?.name)
        }

        /**
         * Return a CardType from a pretty name like MASTERCARD.
         * @name a name matching one of the display names
         */
        @SuppressLint("DefaultLocale")
        @Suppress("DEPRECATION_ERROR")
        fun fromName(name: String?) = when {
            // Null, empty or whitespace-only names give UNRECOGNIZED.
            name.isNullOrBlank() -> UNRECOGNIZED

            name.toUpperCase(Locale.US) == AMEX.displayName -> AMEX
            name.toUpperCase(Locale.US) == DISCOVER.displayName -> DISCOVER
            name.toUpperCase(Locale.US) == MASTERCARD.displayName -> MASTERCARD
            name.toUpperCase(Locale.US) == VISA.displayName -> VISA

            else -> UNRECOGNIZED
        }
    }

    /**
     * Return a resource id at the desired size.
     * @size defaults to LARGE
     */
    fun getIconRes(size: ImageSize = ImageSize.LARGE): Int? = when (this) {
        MASTERCARD -> when (size) {
            ImageSize.SMALL -> R.drawable.tiny_mastercard
            ImageSize.MEDIUM -> R.drawable.sm_mastercard
            ImageSize.LARGE -> R.drawable.lg_mastercard
        }
        VISA -> when (size) {
            ImageSize.SMALL -> R.drawable.tiny_visa
            ImageSize.MEDIUM -> R.drawable.sm_visa
            ImageSize.LARGE -> R.drawable.lg_visa
        }
        AMEX -> when (size) {
            ImageSize.SMALL -> R.drawable.tiny_amex
            ImageSize.MEDIUM -> R.drawable.sm_amex
            ImageSize.LARGE -> R.drawable.lg_amex
        }
        UNRECOGNIZED -> null
        DISCOVER -> when (size) {
            ImageSize.SMALL -> R.drawable.tiny_discover
            ImageSize.MEDIUM -> R.drawable.sm_discover
            ImageSize.LARGE -> R.drawable.lg_discover
        }
    }
}
