/*
 * Validation and normalization helpers for form input. Most predicates reject or accept blank
 * input first, then trim and match a precompiled pattern. Password strength instead scans for
 * character classes. Phone and email patterns come from android.util.Patterns, with a local
 * fallback. stripToDigits cleans phone strings, and parseHtml picks the Html.fromHtml overload by
 * API level.
 */
package app.common;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class StringValidatorsKt {

    /**
     * Five digits, optionally followed by a dash or whitespace and four more: "12345" and "12345
     * 6789" pass, "1234" fails.
     */
    public static final Pattern zipCodePattern = Pattern.compile("^\\d{5}(?:[-\\s]\\d{4})?$");

    /**
     * Whitespace inside the trimmed text fails the match, so "ab c" is rejected while "abc"
     * passes.
     */
    public static final Pattern shortTokenPattern = Pattern.compile("^\\S{1,10}$");

    public static final Pattern specialCharactersPattern = Pattern.compile(".*[<>!@#$%^&*(){}\\[\\]_]+.*");

    /**
     * Month 01 to 12, an optional slash, then a two- or four-digit year. "07/27", "0727" and
     * "07/2027" pass; "7/27" and "13/27" fail.
     */
    public static final Pattern expiryDatePattern = Pattern.compile("^(0[1-9]|1[0-2])/?([0-9]{4}|[0-9]{2})$");

    public static final Pattern shortTextPattern;

    public static final Pattern phonePattern;

    public static final Pattern emailPattern;

    static {
        Pattern.compile("^(0[1-9]|1[0-2])/([0-9]{2})/?([0-9]{4}|[0-9]{2})$");
        // The pattern has no end anchor, but matches() must consume the whole input, so the effect
        // is one to ten characters; eleven fail.
        Pattern compile3 = Pattern.compile("^.{1,10}");
        shortTextPattern = compile3;
        Pattern pattern = Patterns.PHONE;
        // The fallback is compiled only when the platform field is null.
        if (pattern == null) {
            pattern = Pattern.compile("(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.][0-9\\- \\.]+[0-9])");
        }
        phonePattern = pattern;
        Pattern pattern2 = Patterns.EMAIL_ADDRESS;
        if (pattern2 == null) {
            pattern2 = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
        }
        emailPattern = pattern2;
    }

    public static final boolean isBlankOrShortToken(String str) {
        // Blank or empty input passes outright. Otherwise the trimmed text must be one to ten
        // non-whitespace characters.
        return StringsKt.isBlank(str) || shortTokenPattern.matcher(StringsKt.trim(str).toString()).matches();
    }

    public static final boolean isValidEmail(String str) {
        return !StringsKt.isBlank(str) && emailPattern.matcher(StringsKt.trim(str).toString()).matches();
    }

    public static final boolean isValidExpiryDate(String str) {
        return !StringsKt.isBlank(str) && expiryDatePattern.matcher(StringsKt.trim(str).toString()).matches();
    }

    public static final boolean isValidShortText(String str) {
        return !StringsKt.isBlank(str) && shortTextPattern.matcher(StringsKt.trim(str).toString()).matches();
    }

    public static final boolean hasNoSpecialCharacters(String str) {
        // Blank input returns false, so an empty field does not count as free of special
        // characters. "abc" passes and "a_b" fails.
        return !StringsKt.isBlank(str) && !specialCharactersPattern.matcher(StringsKt.trim(str).toString()).matches();
    }

    // At least 8 characters with a lowercase letter, an uppercase letter, a digit and a symbol.
    public static final boolean isStrongPassword(String str) {
        String trimmed = StringsKt.trim(str).toString();
        // The length is counted after trimming, so surrounding spaces do not help. "Passw0rd!"
        // passes every check; "password1!" fails for lack of an uppercase letter.
        if (trimmed.length() < 8) {
            return false;
        }
        String lowercase = "abcdefghijklmnopqrstuvwxyz";
        boolean hasLowercase = false;
        for (int index = 0; index < lowercase.length(); index++) {
            // Matching is case-sensitive. Each scan stops at the first character found.
            if (StringsKt.contains(trimmed, lowercase.charAt(index), false)) {
                hasLowercase = true;
                break;
            }
        }
        if (!hasLowercase) {
            return false;
        }
        String uppercase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        boolean hasUppercase = false;
        for (int index = 0; index < uppercase.length(); index++) {
            if (StringsKt.contains(trimmed, uppercase.charAt(index), false)) {
                hasUppercase = true;
                break;
            }
        }
        if (!hasUppercase) {
            return false;
        }
        String digits = "0123456789";
        boolean hasDigit = false;
        for (int index = 0; index < digits.length(); index++) {
            if (StringsKt.contains(trimmed, digits.charAt(index), false)) {
                hasDigit = true;
                break;
            }
        }
        if (!hasDigit) {
            return false;
        }
        // Only ASCII punctuation counts as a symbol; spaces and non-ASCII characters do not.
        String symbols = "\"!#$%&'()*+,-./\\:;<=>?@[]^_`{|}~";
        boolean hasSymbol = false;
        for (int index = 0; index < symbols.length(); index++) {
            if (StringsKt.contains(trimmed, symbols.charAt(index), false)) {
                hasSymbol = true;
                break;
            }
        }
        return hasSymbol;
    }

    public static final boolean isValidPhone(String str) {
        // Ten characters are required after trimming, and separators count toward that, before the
        // phone pattern is applied.
        return !StringsKt.isBlank(str) && StringsKt.trim(str).toString().length() >= 10 && phonePattern.matcher(StringsKt.trim(str).toString()).matches();
    }

    public static final boolean isValidZipCode(String str, boolean valueIfBlank) {
        if (StringsKt.isBlank(str)) {
            // Blank input returns the caller's choice, which lets an optional field pass.
            return valueIfBlank;
        }
        return zipCodePattern.matcher(StringsKt.trim(str).toString()).matches();
    }

    // Keeps only digits, commas and plus signs.
    public static final String stripToDigits(String str) {
        // The pattern is compiled on every call. For example, "+1 (12) 34,5" becomes "+11234,5".
        Pattern patternCompile = Pattern.compile("[^\\d,+]");
        String strReplaceAll = patternCompile.matcher(str).replaceAll("");
        return strReplaceAll;
    }

    // Bit 0 of mask selects the default of legacyMode (false).
    public static Spanned parseHtml(String str, boolean legacyMode, int mask) {
        if ((mask & 1) != 0) {
            legacyMode = false;
        }
        Spanned spanned;
        // The two-argument fromHtml exists from API 24. Below that level the single-argument form
        // runs and legacyMode has no effect.
        if (Build.VERSION.SDK_INT >= 24) {
            // 63 is FROM_HTML_MODE_COMPACT, 0 is FROM_HTML_MODE_LEGACY.
            spanned = Html.fromHtml(str, !legacyMode ? 63 : 0);
        } else {
            spanned = Html.fromHtml(str);
        }
        return spanned;
    }

    public static final String trimOrNull(String str) {
        // Null or blank input gives null; otherwise the trimmed text is returned.
        return str != null && !StringsKt.isBlank(str) ? StringsKt.trim(str).toString() : null;
    }


    /**
     * The phone number as the backend takes it: digits, with any leading plus and commas kept.
     */
    public static final String formatPhoneNumber(String str) {
        return stripToDigits(str);
    }
}
