/*
 * Binder interface that takes a context and an int preferences version in initialize. It hands out
 * the camera update factory, map view delegates built with optional GoogleMapOptions, map fragment
 * delegates, and a k5.j_2 from getProjection.
 */
package app.mapdelegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

public interface MapRootDelegate extends IInterface {
    void initialize(b5.b_2 context, int mapsPreferencesVersion) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

    MapViewDelegate newMapViewDelegate(b5.b_2 context, @Nullable GoogleMapOptions googleMapOptions) throws RemoteException;

    MapFragmentDelegate newMapFragmentDelegate(b5.b_2 parent) throws RemoteException;

    k5.j_2 getProjection() throws RemoteException;
}
