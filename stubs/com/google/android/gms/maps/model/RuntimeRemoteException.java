// Stands in for Play services maps (com.google.android.gms:play-services-maps), which needs the
// Google Play services app and so cannot run here. Named by an import only: a map call that
// failed in the services app.
package com.google.android.gms.maps.model;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(Exception cause) {
        super(cause);
    }
}
