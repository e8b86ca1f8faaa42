// Stands in for Play services maps (com.google.android.gms:play-services-maps), which needs the
// Google Play services app and so cannot run here. The map behind a plain view: it keeps the
// shapes, markers, camera and settings it is given, reports itself loaded once its view has been
// laid out, and hands a polygon tap (performPolygonClick, what a tap on the view would call) to
// the polygon click listener. Nothing is drawn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean indoorEnabled = true;
    private OnPolygonClickListener polygonClickListener;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    GoogleMap(View view) {
        this.view = view;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every polyline, polygon and marker. */
    public void clear() {
        polylines.clear();
        polygons.clear();
        markers.clear();
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Moves the camera. Bounds are fitted into the view less the padding on each side: centred on
     * the bounds' middle, at the largest zoom whose Web Mercator world (256 dp wide at zoom 0)
     * still shows the whole span across and down.
     */
    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            double west = bounds.southwest.longitude;
            double lngSpan = bounds.northeast.longitude - west;
            if (lngSpan < 0) {
                lngSpan += 360.0;
            }
            target = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, west + lngSpan / 2);
            double ySpan = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
            double world = 256.0 * view.getResources().getDisplayMetrics().density;
            double width = Math.max(view.getWidth() - 2.0 * update.padding, 1.0);
            double height = Math.max(view.getHeight() - 2.0 * update.padding, 1.0);
            double zoomAcross = lngSpan > 0 ? log2(width / (world * lngSpan / 360.0)) : MAX_ZOOM;
            double zoomDown = ySpan > 0 ? log2(height / (world * ySpan)) : MAX_ZOOM;
            zoom = (float) Math.min(zoomAcross, zoomDown);
        }
        cameraPosition = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }

    /** The latitude's distance down a Web Mercator world of height 1. */
    private static double mercatorY(double latitude) {
        double radians = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(Math.PI / 4 + radians / 2)) / Math.PI) / 2;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    /** The callback runs on the main looper once the map's view has been laid out. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        final Runnable loaded = callback::onMapLoaded;
        if (view.isLaidOut()) {
            mainHandler.post(loaded);
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                mainHandler.post(loaded);
            }
        });
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    /**
     * What a tap on a polygon of this map does: a clickable polygon goes to the polygon click
     * listener. Returns whether a listener took it.
     */
    public boolean performPolygonClick(Polygon polygon) {
        if (polygonClickListener == null || !polygon.isClickable() || !polygons.contains(polygon)) {
            return false;
        }
        polygonClickListener.onPolygonClick(polygon);
        return true;
    }
}
