/*
 * Orders Trip objects by exit timestamp, newest first, by passing second before first to
 * compareValues. Because compareValues ranks null below any value, trips with a null timestamp
 * sort last.
 */
package app.screens;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.config.Trip;

public final class VehicleSortComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
         return ComparisonsKt.compareValues(((Trip) second).exit.timestamp, ((Trip) first).exit.timestamp);
   }
}
