/*
 * Computes the Luhn checksum of a card number as a Kotlin Function1 from String to Boolean.
 * CardBrand's overloaded constructor uses the shared INSTANCE as its default validation.
 */
package analytics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LuhnCheck extends Lambda implements Function1 {

    public static final LuhnCheck INSTANCE;

    @Override
    public Object invoke(Object _it) {
        String cardNumber = (String) _it;
        Intrinsics.checkNotNullParameter(cardNumber, "it");

        CardBrand[] array = CardValidator.cardBrands;
        Intrinsics.checkNotNullParameter(cardNumber, "<this>");

        String input = CardValidator.stripWhitespace(cardNumber);

        int sum = 0;
        // Every second digit from the right is doubled
        boolean doubleDigit = false;

        for (int i = input.length() - 1; i >= 0; i--) {
            // Digits are read right to left, one character at a time, after whitespace is
            // stripped.
            String digitText = input.substring(i, i + 1);
            Intrinsics.checkNotNullExpressionValue(digitText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");

            int digit = Integer.parseInt(digitText);

            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    // A doubled digit above 9 becomes the sum of its two digits: 16 → 6 + 1 = 7
                    // and 18 → 9.
                    digit = digit % 10 + 1;
                }
            }

            sum += digit;
            doubleDigit = !doubleDigit;
        }

        // For "79927398713" the sum is 70, so the number passes. An empty string sums to 0 and
        // also passes.
        if ((sum % 10 == 0)) {
            return true;
        } else {
            return false;
        }
    }

    public LuhnCheck() {
        super(1);
    }

    static {
        LuhnCheck luhnCheck = new LuhnCheck();
        INSTANCE = luhnCheck;
    }
}
