/*
 * Client side of UiSettingsDelegate. Each setter writes its boolean into the parcel from p as an
 * int, 1 for true and 0 for false. It then passes the parcel to t under its own code: 1 for the
 * compass, 3 for the my-location button and 18 for rotate gestures. Nothing is read back.
 */
package app.mapdelegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsProxy extends k5.a_2 implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = p();
        int ignored = k5.g_2.a;
        data.writeInt(enabled ? 1 : 0);
        t(1, data);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel data = p();
        int ignored = k5.g_2.a;
        data.writeInt(enabled ? 1 : 0);
        t(3, data);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = p();
        int ignored = k5.g_2.a;
        data.writeInt(enabled ? 1 : 0);
        t(18, data);
    }
}
