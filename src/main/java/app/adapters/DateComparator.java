/*
 * Orders support cases by their sort date, newest first, by passing the two dates to Kotlin's
 * compareValues in reverse order. Because compareValues ranks null below any date, cases with no
 * date end up last.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import tech.calviren.gotoll.data.api.models.CustomerSupportCase;

/**
 * Compares case date to determine sort order, newest first.
 */
public final class DateComparator<T> implements Comparator {
    private int compare(CustomerSupportCase a, CustomerSupportCase b) {
        return ComparisonsKt.compareValues(b.sortByDate(), a.sortByDate());
    }

    @Override
    public final int compare(Object first, Object second) {
        // Any argument that is not a CustomerSupportCase fails this cast with ClassCastException.
        return this.compare((CustomerSupportCase) first, (CustomerSupportCase) second);
    }
}
