// Stand-in for the crash reporter's deferred native component hook under the name the merged
// callback class imports: only the callback it implements.
package components;

public final class NativeComponents {
    private NativeComponents() {
    }

    public interface Listener {
        void onCrashlyticsNativeReady(ComponentProvider provider);
    }
}
