/*
 * Answers whether the device has a connected active network by asking the system connectivity
 * service anew on each call.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells whether the device has a network connection, from the system's ConnectivityManager.
 */
public final class ConnectivityMonitor {
    public final Context context;

    public ConnectivityMonitor(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
    }

    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline instead of throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one still connecting, gives false.
        return info != null && info.isConnected();
    }
}
