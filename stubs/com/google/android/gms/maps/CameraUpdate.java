// Stands in for Play services maps (com.google.android.gms:play-services-maps), which needs the
// Google Play services app and so cannot run here. A camera move: a new target and/or zoom, or
// bounds to fit with a padding in pixels; GoogleMap.moveCamera works out the position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
