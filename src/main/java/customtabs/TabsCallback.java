/*
 * Implements a Custom Tabs callback binder on which every callback is a no-op, so the browser's
 * navigation events, messages and relationship results are all ignored.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public class TabsCallback extends ICustomTabsCallback.Stub {
    public TabsCallback(TabsSession tabsSession) {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Navigation events from the browser, such as page start or finish, are dropped here.
     */
    @Override // android.support.customtabs.ICustomTabsCallback
    public void onNavigationEvent(int navigationEvent, Bundle extras) {

    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public void extraCallback(String callbackName, Bundle args) throws RemoteException {
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) throws RemoteException {
        // Returns null for every callback name, so a caller of extraCallbackWithResult never gets
        // a result Bundle.
        return null;
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public void onMessageChannelReady(Bundle extras) throws RemoteException {
    }

    /**
     * Messages the browser posts over a message channel are ignored, as is the channel-ready
     * notice above.
     */
    @Override // android.support.customtabs.ICustomTabsCallback
    public void onPostMessage(String message, Bundle extras) throws RemoteException {
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) throws RemoteException {
    }
}
