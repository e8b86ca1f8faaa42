/*
 * Orders payment cards by brand name using Kotlin's compareValues, which places a null name before
 * any non-null name.
 */
package app.adapters;

import java.util.Comparator;

import app.config.ObscuredPaymentCard;
import kotlin.comparisons.ComparisonsKt;

public final class CardNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ObscuredPaymentCard) a).getBrandName(), ((ObscuredPaymentCard) b).getBrandName());
    }
}
