/*
 * Orders support cases ascending by the value of sortByStatus, using Kotlin's compareValues, which
 * places a null key before any non-null one. Both arguments are cast to CustomerSupportCase, so
 * other types raise ClassCastException.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import tech.calviren.gotoll.data.api.models.CustomerSupportCase;

/**
 * Compares case status to determine sort order.
 */
public final class StatusComparator<T> implements Comparator {
    private int compare(CustomerSupportCase a, CustomerSupportCase b) {
        return ComparisonsKt.compareValues(a.sortByStatus(), b.sortByStatus());
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.compare((CustomerSupportCase) first, (CustomerSupportCase) second);
    }
}
