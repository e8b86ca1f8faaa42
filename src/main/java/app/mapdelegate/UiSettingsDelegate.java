/*
 * Binder interface for switching the compass, the my-location button and rotate gestures on or
 * off; each call may throw RemoteException.
 */
package app.mapdelegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;
}
