/*
 * Orders PromotionCredit items by ascending code using Kotlin compareValues, so a null code sorts
 * before any non-null code.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import tech.calviren.gotoll.data.api.models.PromotionCredit;

public final class CodeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((PromotionCredit) t).getCode(), ((PromotionCredit) t2).getCode());
    }
}
