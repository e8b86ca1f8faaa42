// Stand-in for a listener waiting on a deferred component, under the name the merged factory
// class imports: only deliver(), which it calls.
package deferred;

public interface DeferredListener {
    void deliver(DeferredCallback callback);
}
