/*
 * Client side of CameraUpdateFactoryDelegate over an IBinder. Each method packs its arguments into
 * the parcel from p and hands it to n under a fixed code: 4 for zoomTo, 9 for newLatLngZoom and 10
 * for newLatLngBounds. It then turns the strong binder in the returned parcel into a b5.b_2
 * through b5.b_2.a_2.p.
 */
package app.mapdelegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends k5.a_2 implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final b5.b_2 zoomTo(float zoom) throws RemoteException {
        Parcel data = p();
        data.writeFloat(zoom);
        Parcel reply = n(4, data);
        // The binder is read before the reply is recycled, because a recycled Parcel must not be
        // read again.
        b5.b_2 result = b5.b_2.a_2.p(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final b5.b_2 newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = p();
        // The LatLng goes in through k5.g_2.a before the zoom float, so the parcel holds the point
        // first and then the zoom.
        k5.g_2.a(data, latLng);
        data.writeFloat(zoom);
        Parcel reply = n(9, data);
        b5.b_2 result = b5.b_2.a_2.p(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final b5.b_2 newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException {
        Parcel data = p();
        k5.g_2.a(data, latLngBounds);
        data.writeInt(padding);
        Parcel reply = n(10, data);
        b5.b_2 result = b5.b_2.a_2.p(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
