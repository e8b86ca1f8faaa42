package adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import tech.calviren.gotoll.data.api.models.CustomerSupportMessage;

/**
 * Compares message dates to determine sort order, oldest first, so a conversation reads top to
 * bottom.
 */
public final class MessageComparator<T> implements Comparator {
    private int compare(CustomerSupportMessage a, CustomerSupportMessage b) {
        return ComparisonsKt.compareValues(a.getCreatedAt(), b.getCreatedAt());
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast, so sorting anything but CustomerSupportMessage throws
        // ClassCastException.
        return this.compare((CustomerSupportMessage) first, (CustomerSupportMessage) second);
    }
}
