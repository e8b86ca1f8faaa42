// Stand-in for the crash reporter's deferred-component holder under the name the merged factory
// class imports: the fields it reads and writes.
package deferred;

import java.util.ArrayList;
import java.util.List;

public final class DeferredCallbackHolder {
    public DeferredCallback callback;
    public final List<DeferredListener> listeners = new ArrayList<>();
    public Object pending;
}
