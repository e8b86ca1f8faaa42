/*
 * Turns the bound Custom Tabs service's raw binder into a TabsSession and passes it to the
 * subclass through onSessionReady. appContext must be set before the binding completes.
 * onServiceDisconnected is left to subclasses.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public abstract class TabsServiceConnection implements ServiceConnection {
    public Context appContext;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // If appContext is still null when the system connects, this throws before any session is
        // built.
        if (this.appContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        // asInterface returns the local object or a proxy for the binder.
        ICustomTabsService tabsService = ICustomTabsService.Stub.asInterface(iBinder);
        onSessionReady(componentName, new TabsSession(tabsService, componentName, this.appContext) {
        });
    }

    public abstract void onSessionReady(ComponentName componentName, TabsSession tabsSession);
}
