/*
 * Sorts Vehicle objects by activeStatus, highest first, by swapping the arguments to
 * compareValues; any null activeStatus sorts last.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import tech.calviren.gotoll.domain.models.Vehicle;

public final class DescendingVehicleComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Vehicle) b).activeStatus, ((Vehicle) a).activeStatus);
    }
}
