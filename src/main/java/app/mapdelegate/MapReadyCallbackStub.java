/*
 * Receiving end of the map-ready callback. The n override handles transaction code 1: it turns the
 * incoming binder into a GoogleMapDelegate, wraps it in o5.c_2 and passes it to J1 on the b field
 * of this object cast to o5.g_2.
 */
package app.mapdelegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MapReadyCallbackStub extends k5.f_2 implements MapReadyCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean n(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, reporting the transaction as not handled.
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = data.readStrongBinder();
        GoogleMapDelegate googleMapDelegateProxy;
        // A null binder gives a null delegate. A binder from this process comes back from
        // queryLocalInterface as its local GoogleMapDelegate; any other binder is wrapped in
        // GoogleMapDelegateProxy.
        if (readStrongBinder == null) {
            googleMapDelegateProxy = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapDelegate) {
                googleMapDelegateProxy = (GoogleMapDelegate) queryLocalInterface;
            } else {
                googleMapDelegateProxy = new GoogleMapDelegateProxy(readStrongBinder);
            }
        }
        // Every concrete subclass must be an o5.g_2, or this cast throws ClassCastException.
        o5.g_2 wrapper = (o5.g_2) this;
        switch (wrapper.a) {
            case 0:
                wrapper.b.J1(new o5.c_2(googleMapDelegateProxy));
                break;
            default:
                wrapper.b.J1(new o5.c_2(googleMapDelegateProxy));
                break;
        }
        reply.writeNoException();
        return true;
    }
}
