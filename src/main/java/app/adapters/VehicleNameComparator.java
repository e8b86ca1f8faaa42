/*
 * Sorts Vehicle objects by rego in ascending order through compareValues, which places a null rego
 * first.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import tech.calviren.gotoll.domain.models.Vehicle;

public final class VehicleNameComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Vehicle) a).rego, ((Vehicle) b).rego);
    }
}
