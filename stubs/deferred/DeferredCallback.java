// Stand-in for the crash reporter's deferred-component callback under the name the merged
// factory class imports; it is only passed on.
package deferred;

public interface DeferredCallback {
}
