/*
 * Orders payment cards so default cards come first: it compares each card's negated default flag,
 * and false sorts before true.
 */
package app.adapters;

import java.util.Comparator;

import app.config.ObscuredPaymentCard;
import kotlin.comparisons.ComparisonsKt;

public final class CardFlagComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(Boolean.valueOf(!((ObscuredPaymentCard) a).getDefaultCard()),
                Boolean.valueOf(!((ObscuredPaymentCard) b).getDefaultCard()));
    }
}
