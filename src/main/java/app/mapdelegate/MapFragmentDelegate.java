/*
 * Binder interface that carries a fragment's lifecycle to a map. It is set up through initialize
 * with an activity, optional options and a bundle. It creates and destroys the view, passes the
 * lifecycle, low-memory and state-saving calls through, and hands the map to a MapReadyCallback
 * asynchronously.
 */
package app.mapdelegate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

public interface MapFragmentDelegate extends IInterface {
    void initialize(@RecentlyNonNull b5.b_2 activity, @Nullable GoogleMapOptions googleMapOptions, @RecentlyNonNull Bundle bundle) throws RemoteException;

    @RecentlyNonNull
    b5.b_2 onCreateView(@RecentlyNonNull b5.b_2 inflater, @RecentlyNonNull b5.b_2 container, @RecentlyNonNull Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(@RecentlyNonNull Bundle bundle) throws RemoteException;

    void onSaveInstanceState(@RecentlyNonNull Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * MapReadyCallbackStub is one such callback; it gets the map as a GoogleMapDelegate binder in
     * transaction code 1.
     */
    void getMapAsync(MapReadyCallback callback) throws RemoteException;

    void onDestroyView() throws RemoteException;
}
