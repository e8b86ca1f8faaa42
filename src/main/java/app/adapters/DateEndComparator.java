/*
 * Orders PromotionCredit items by end date, latest first, because the arguments are swapped; a
 * null end date sorts after every dated credit.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import tech.calviren.gotoll.data.api.models.PromotionCredit;

public final class DateEndComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((PromotionCredit) t2).getDateEnd(), ((PromotionCredit) t).getDateEnd());
    }
}
