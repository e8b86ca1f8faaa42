/*
 * Orders trips by exit time, latest first, by comparing the second trip's time against the first.
 * Both times must be non-null, or checkNotNull throws.
 */
package app.adapters;

import java.util.Comparator;
import java.util.Date;

import app.config.Trip;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TripDateComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        Date time = ((Trip) t2).exit.time;
        Intrinsics.checkNotNull(time);
        Date time2 = ((Trip) t).exit.time;
        Intrinsics.checkNotNull(time2);
        return ComparisonsKt.compareValues(time, time2);
    }
}
