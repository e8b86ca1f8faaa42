/*
 * Sorts TripNotification items by scheduledAt, latest first, because the arguments are swapped; as
 * compareValues treats null as smallest, nulls sort last.
 */
package app.usecases;

import java.util.Comparator;

import app.config.TripNotification;
import kotlin.comparisons.ComparisonsKt;

public final class TripDateComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues( ((TripNotification)second).scheduledAt,  ((TripNotification)first).scheduledAt);
    }
}
