/*
 * Binder interface for building camera updates from a zoom level, a point with a zoom, or bounds
 * with padding. Each call returns a non-null b5.b_2 and may fail with RemoteException.
 */
package app.mapdelegate;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateFactoryDelegate extends IInterface {
    @RecentlyNonNull
    b5.b_2 zoomTo(float zoom) throws RemoteException;

    @RecentlyNonNull
    b5.b_2 newLatLngZoom(@RecentlyNonNull LatLng latLng, float zoom) throws RemoteException;

    @RecentlyNonNull
    b5.b_2 newLatLngBounds(@RecentlyNonNull LatLngBounds latLngBounds, int padding) throws RemoteException;
}
