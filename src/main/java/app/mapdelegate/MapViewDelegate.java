/*
 * Binder interface for a map hosted in a view. It mirrors the host's lifecycle, low-memory and
 * state-saving calls. It returns the map as a b5.b_2 through getMap, or delivers it later to a
 * MapReadyCallback through getMapAsync.
 */
package app.mapdelegate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

public interface MapViewDelegate extends IInterface {
    @RecentlyNonNull
    b5.b_2 getMap() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(@RecentlyNonNull Bundle bundle) throws RemoteException;

    void onSaveInstanceState(@RecentlyNonNull Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void getMapAsync(MapReadyCallback callback) throws RemoteException;
}
