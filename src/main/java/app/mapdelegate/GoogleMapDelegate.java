/*
 * Binder interface to a live map. It covers traffic and map type, moving the camera with a b5.b_2
 * update, and adding ground overlays, polylines and polygons. It also registers polygon-click and
 * map-loaded listeners, reads the camera position and a UiSettingsDelegate, and clears the map.
 */
package app.mapdelegate;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.CameraPosition;

import javax.annotation.Nullable;

public interface GoogleMapDelegate extends IInterface {
    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    void moveCamera(@RecentlyNonNull b5.b_2 cameraUpdate) throws RemoteException;

    k5.m_2 addGroundOverlay(q5.f_2 options) throws RemoteException;

    k5.e_2 addPolyline(q5.i_2 options) throws RemoteException;

    /**
     * Both listener setters accept null.
     */
    void setOnPolygonClickListener(@Nullable PolygonClickListener polygonClickListener)
            throws RemoteException;

    k5.b_2 addPolygon(q5.h_2 polygonOptions) throws RemoteException;

    void setOnMapLoadedCallback(@Nullable MapLoadedCallback mapLoadedCallback) throws RemoteException;

    @RecentlyNonNull
    CameraPosition getCameraPosition() throws RemoteException;

    @RecentlyNonNull
    UiSettingsDelegate getUiSettings() throws RemoteException;

    void clear() throws RemoteException;
}
