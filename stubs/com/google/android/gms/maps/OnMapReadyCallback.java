// Stands in for Play services maps (com.google.android.gms:play-services-maps), which needs the
// Google Play services app and so cannot run here. Called with the map once its view exists.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
