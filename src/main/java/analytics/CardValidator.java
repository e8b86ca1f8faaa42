/*
 * Finds which card brands a typed card number could belong to. findMatchingBrands strips
 * whitespace and then filters the static cardBrands table in four passes: allowed length, prefix,
 * the brand's validation function, and the luhnChecked flag. Every pass keeps table order, so
 * results come out in table order. One number can match several brands, and an empty or unmatched
 * number yields an empty list.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardValidator {
    // Known card brands with their number prefixes and lengths
    public static final CardBrand[] cardBrands;

    /**
     * cardNumber must not be null, since stripWhitespace rejects null. For example, "5500 0000
     * 0000 0004" strips to 16 digits, starts with "55" and passes the Luhn sum, so the result is
     * [MasterCard, Diners Club].
     */
    public static final List<CardBrand> findMatchingBrands(String cardNumber) {

        String number = stripWhitespace(cardNumber);
        // The length is taken after stripping, so "4111 1111 1111 1111" counts as 16.
        int length = number.length();

        // Brands that allow the number's length
        ArrayList<CardBrand> byLength = new ArrayList<>();
        for (CardBrand brand : cardBrands) {
            boolean lengthMatches = false;
            for (Integer expected : brand.lengths) {
                // Lengths must match exactly; no brand lists 0, so an empty or all-space input
                // ends here with no brands.
                if (expected.intValue() == length) {
                    lengthMatches = true;
                    break;
                }
            }
            if (lengthMatches) {
                byLength.add(brand);
            }
        }

        // Brands with a prefix or prefix range the number starts with
        ArrayList<CardBrand> byRange = new ArrayList<>();
        for (CardBrand brand : byLength) {
            boolean rangeMatches = false;
            for (Integer[] range : brand.ranges) {
                boolean matches;
                // A one-element range is a single prefix, a two-element range is an inclusive
                // numeric span, and an empty range never matches. Elements past the second are
                // ignored.
                if (range.length == 0) {
                    matches = false;
                } else if (range.length == 1) {
                    if (range.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    // The prefix is compared as decimal text, so {4} matches any number starting
                    // with "4", including "4571…", which the Dankort {4571} entry also matches.
                    matches = StringsKt.startsWith(number, String.valueOf(range[0].intValue()), false);
                } else {
                    matches = false;
                    // Tries every integer from start to end as a text prefix until one matches.
                    // For {2221, 2720}, "2300…" matches at 2300 after 80 tries, and a start
                    // greater than end matches nothing. Wide spans cost more: Troy's span can take
                    // 49,990 tries.
                    int prefix = range[0];
                    int end = range[1];
                    if (prefix <= end) {
                        while (true) {
                            if (StringsKt.startsWith(number, String.valueOf(prefix), false)) {
                                matches = true;
                                break;
                            }
                            // Checking for the end before incrementing stops the loop at end, so
                            // prefix is never incremented beyond it.
                            if (prefix == end) {
                                break;
                            }
                            prefix++;
                        }
                    }
                }
                if (matches) {
                    rangeMatches = true;
                    // One matching range is enough to keep the brand.
                    break;
                }
            }
            if (rangeMatches) {
                byRange.add(brand);
            }
        }

        // Brands whose own validation accepts the number
        ArrayList<CardBrand> byValidation = new ArrayList<>();
        for (CardBrand brand : byRange) {
            // Receives the stripped number. In this table that is LuhnCheck, or
            // RejectAllValidation for Diners Club enRoute. A non-digit character reaching
            // LuhnCheck makes Integer.parseInt throw NumberFormatException, which propagates out
            // of this method.
            if (brand.validation.invoke(number).booleanValue()) {
                byValidation.add(brand);
            }
        }

        ArrayList<CardBrand> result = new ArrayList<>();
        for (CardBrand brand : byValidation) {
            // The flag is tested after validation, so validation still runs for brands with
            // luhnChecked false (Bankcard, Diners Club enRoute, Laser, Solo, Switch), but those
            // brands are never returned.
            if (brand.luhnChecked) {
                result.add(brand);
            }
        }

        return result;
    }

    public static final String stripWhitespace(String value) {
        // "\s" matches ASCII whitespace such as spaces, tabs and line breaks, so "4111 1111\t1111"
        // becomes "411111111111".
        Pattern pattern = Pattern.compile("\\s");
        Intrinsics.checkNotNullParameter(value, "input");
        return pattern.matcher(value).replaceAll("");
    }

    static {
        // Every entry except Diners Club enRoute passes null validation with defaults 16, so
        // CardBrand's overloaded constructor puts LuhnCheck.INSTANCE in its place. enRoute uses
        // RejectAllValidation and luhnChecked false, so it can never match.
        cardBrands = new CardBrand[]{
                new CardBrand("Visa", new Integer[][]{{4}}, true, new Integer[]{16}, null, 16),
                new CardBrand("American Express", new Integer[][]{{34}, {37}}, true, new Integer[]{15}, null, 16),
                new CardBrand("MasterCard", new Integer[][]{{2221, 2720}}, true, new Integer[]{16}, null, 16),
                new CardBrand("MasterCard", new Integer[][]{{51, 55}}, true, new Integer[]{16}, null, 16),
                new CardBrand("Discover", new Integer[][]{{6011}, {622126, 622925}, {624000, 626999}, {628200, 628899}, {64}, {65}}, true, new Integer[]{16, 17, 18, 19}, null, 16),
                new CardBrand("Bankcard", new Integer[][]{{5610}, {560221, 560225}}, false, new Integer[]{16}, null, 16),
                new CardBrand("China T-Union", new Integer[][]{{31}}, true, new Integer[]{19}, null, 16),
                new CardBrand("China UnionPay", new Integer[][]{{62}}, true, new Integer[]{16, 17, 18, 19}, null, 16),
                new CardBrand("Diners Club enRoute", new Integer[][]{{2014}, {2149}}, false, new Integer[]{15}, RejectAllValidation.INSTANCE),
                new CardBrand("Diners Club International", new Integer[][]{{36}}, true, new Integer[]{14, 15, 16, 17, 18, 19}, null, 16),
                new CardBrand("Diners Club International", new Integer[][]{{300, 305}, {3095}, {38, 39}}, true, new Integer[]{16, 17, 18, 19}, null, 16),
                new CardBrand("Diners Club", new Integer[][]{{54}, {55}}, true, new Integer[]{16}, null, 16),
                new CardBrand("Ru Pay", new Integer[][]{{60}, {6521}, {6522}}, true, new Integer[]{16}, null, 16),
                new CardBrand("InterPayment", new Integer[][]{{636}}, true, new Integer[]{16, 17, 18, 19}, null, 16),
                new CardBrand("InstaPayment", new Integer[][]{{637, 639}}, true, new Integer[]{16}, null, 16),
                new CardBrand("JCB", new Integer[][]{{3528, 3589}}, true, new Integer[]{16, 17, 18, 19}, null, 16),
                new CardBrand("Laser", new Integer[][]{{6304}, {6706}, {6771}, {6709}}, false, new Integer[]{16, 17, 18, 19}, null, 16),
                new CardBrand("Maestro UK", new Integer[][]{{6759}, {676770}, {676774}}, true, new Integer[]{12, 13, 14, 15, 16, 17, 18, 19}, null, 16),
                new CardBrand("Maestro", new Integer[][]{{50}, {56, 69}}, true, new Integer[]{12, 13, 14, 15, 16, 17, 18, 19}, null, 16),
                new CardBrand("Dankort", new Integer[][]{{5019}}, true, new Integer[]{16}, null, 16),
                new CardBrand("Dankort", new Integer[][]{{4571}}, true, new Integer[]{16}, null, 16),
                new CardBrand("MIR", new Integer[][]{{2200, 2204}}, true, new Integer[]{16}, null, 16),
                new CardBrand("NPS Pridnestrovie", new Integer[][]{{6054740, 6054744}}, true, new Integer[]{16}, null, 16),
                new CardBrand("Solo", new Integer[][]{{6334}, {6767}}, false, new Integer[]{16, 18, 19}, null, 16),
                new CardBrand("Switch", new Integer[][]{{4903}, {4905}, {4911}, {4936}, {564182}, {633110}, {6333}, {6759}}, false, new Integer[]{16, 18, 19}, null, 16),
                new CardBrand("Troy", new Integer[][]{{929300, 979289}}, true, new Integer[]{16}, null, 16),
                new CardBrand("UATP", new Integer[][]{{1}}, true, new Integer[]{15}, null, 16),
                new CardBrand("Verve", new Integer[][]{{506099, 506198}, {650002, 650027}}, true, new Integer[]{16, 19}, null, 16),
                new CardBrand("LankaPay", new Integer[][]{{357111}}, true, new Integer[]{16}, null, 16)
        };
    }
}
