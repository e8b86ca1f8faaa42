// Stand-in for the transport runtime's store-to-scheduler sync job under the name the merged
// callback class imports: the event store it reads and the scheduler it enqueues on.
package jobs;

import events.PendingItem;

public final class SyncJob {
    public final Store store;
    public final Scheduler manager;

    public SyncJob(Store store, Scheduler manager) {
        this.store = store;
        this.manager = manager;
    }

    public interface Store {
        Iterable<PendingItem> getItems();
    }

    public interface Scheduler {
        void enqueue(PendingItem item, int attempt);
    }
}
