package analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A card network and the rules a card number of it follows.
 *
 * name         The name of the card.
 * ranges       Number prefixes for this card network, single values or inclusive ranges.
 * luhnChecked  Brands without this flag are left out of the matches.
 * lengths      Expected lengths for an instance of this card brand.
 * validation   Custom validation for this card brand.
 */
public final class CardBrand {

    public final String name;
    /**
     * Each entry holds either one prefix or an inclusive start and end; only the first two values
     * of an entry are read.
     */
    public final Integer[][] ranges;
    public final boolean luhnChecked;
    public final Integer[] lengths;
    public final Function1<String, Boolean> validation;

    /**
     * Constructor
     *
     * @param name The name of the card.
     * @param ranges Number prefixes for this card network.
     * @param luhnChecked Whether the brand is kept among the matches.
     * @param lengths Expected lengths for an instance of this card brand.
     * @param validation Custom validation for this card brand.
     */
    public CardBrand(
            String name,
            Integer[][] ranges,
            boolean luhnChecked,
            Integer[] lengths,
            Function1<? super String, Boolean> validation
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ranges, "ranges");
        Intrinsics.checkNotNullParameter(lengths, "lengths");
        Intrinsics.checkNotNullParameter(validation, "validation");

        this.name = name;
        this.ranges = ranges;
        this.luhnChecked = luhnChecked;
        this.lengths = lengths;
        // This unchecked cast only narrows the generic type; nothing is checked at run time.
        this.validation = (Function1<String, Boolean>) validation;
    }

    /**
     * Overloaded Constructor; uses the Luhn check as validation when bit 16 of defaults is set.
     *
     * @param name The name of the card.
     * @param ranges Number prefixes for this card network.
     * @param luhnChecked Whether the brand is kept among the matches.
     * @param lengths Expected lengths for an instance of this card brand.
     * @param validation Custom validation for this card brand.
     * @param defaults Bit mask of the arguments to replace by their defaults.
     */
    public CardBrand(
            String name,
            Integer[][] ranges,
            boolean luhnChecked,
            Integer[] lengths,
            Function1 validation,
            int defaults
    ) {
        // 0x10 is 16, the value every table entry except Diners Club enRoute passes, so those
        // entries get LuhnCheck even though their validation argument is null. Without that bit,
        // the given validation reaches the other constructor unchanged.
        this(name, ranges, luhnChecked, lengths, (defaults & 0x10) != 0 ? LuhnCheck.INSTANCE : validation);
    }
}
