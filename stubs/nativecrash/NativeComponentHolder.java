// Stand-in for the crash reporter's native component holder under the name the merged callback
// class imports: only the reference it sets.
package nativecrash;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentHolder {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>();
}
