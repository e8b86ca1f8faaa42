// Stand-in for the transport runtime's database guard (SynchronizationGuard) under the name the
// merged callback class imports: only the guarded-work callback it implements.
package locking;

public interface LockGuard {
    interface GuardedWork<T> {
        T execute();
    }
}
