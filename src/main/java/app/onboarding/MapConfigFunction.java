/*
 * Runs as a one-argument callback that takes a Multitenancy config and sets up a GoogleMap from
 * it. For each registered state it builds one polygon per path, colours it from the state's stroke
 * and fill settings, tags it with the state name and makes it clickable. It then centres and zooms
 * the camera, picks the map type, and installs a MapStateCallback built from the same config and
 * page view as the polygon click listener. A null config leaves the map untouched.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;

import android.graphics.Color;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.ViewExtensionsKt;
import listeners.MapStateCallback;

import tech.calviren.gotoll.data.api.models.Multitenancy;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the registered states' polygons on the map and applies the supported map settings
 * from the given [Multitenancy] config.
 */
public final class MapConfigFunction extends Lambda implements Function1 {

    public final GoogleMap map;
    public final OnboardingPageView callbacks;

    @Override
    public Object invoke(Object o) {
        Multitenancy multitenancyConfig = (Multitenancy) o;
        if (multitenancyConfig != null) {

            GoogleMap map = this.map;
            OnboardingPageView callbacks = this.callbacks;


            for (Multitenancy.Registered.RegisteredState state : multitenancyConfig.getRegistered().getStates()) {
                if (state.getPaths().size() > 0) {

                    // Each path is a ring of coordinate pairs; one path gives one polygon, so a
                    // state with several paths gets several polygons.
                    for (List coordinateSet : state.getPaths()) {
                        PolygonOptions poly = new PolygonOptions();
                        for (List coords : (Iterable<List>) coordinateSet) {
                            // Pairs are read as longitude then latitude, so ["151.2", "-33.8"]
                            // becomes LatLng(-33.8, 151.2); entries without exactly two values are
                            // skipped, and unparsable text throws NumberFormatException, stopping
                            // the whole setup with earlier polygons already drawn.
                            if (coords.size() == 2) {
                                double lng = Double.parseDouble((String) coords.get(0));
                                double lat = Double.parseDouble((String) coords.get(1));
                                LatLng latLng = new LatLng(lat, lng);
                                Preconditions.checkNotNull(latLng, "point must not be null.");
                                poly.add(latLng);
                            }
                        }

                        Collection points = poly.getPoints();
                        Intrinsics.checkNotNullExpressionValue(points, "poly.points");

                        // A path with no valid pairs draws nothing.
                        if (points.size() > 0) {
                            // A colour without a leading # gets one, so "ff0000" is parsed as
                            // "#ff0000"; Color.parseColor throws IllegalArgumentException on text
                            // it cannot read.
                            String stroke = StringsKt.startsWith(state.getStroke(), "#", false) ? state.getStroke() : Intrinsics.stringPlus("#", state.getStroke());
                            int strokeBaseColor = Color.parseColor(stroke);
                            // Opacity maps to an alpha value: 0.5 × 255 = 127.5, which Math.round
                            // makes 128.
                            float strokeAlpha = state.getStrokeOpacity() * (float) 255;
                            // Math.round would turn a NaN opacity into 0 without complaint, so NaN
                            // is rejected here instead.
                            if (Float.isNaN(strokeAlpha)) {
                                throw new IllegalArgumentException("Cannot round NaN value.");
                            }
                            int strokeColor = ViewExtensionsKt.withAlpha(strokeBaseColor, Math.round(strokeAlpha));

                            String fillColor = StringsKt.startsWith(state.getFillColor(), "#", false) ? state.getFillColor() : Intrinsics.stringPlus("#", state.getFillColor());
                            int fillBaseColor = Color.parseColor(fillColor);
                            float fillAlpha = state.getFillOpacity() * (float) 255;
                            if (Float.isNaN(fillAlpha)) {
                                throw new IllegalArgumentException("Cannot round NaN value.");
                            }
                            int fillColorWithAlpha = ViewExtensionsKt.withAlpha(fillBaseColor, Math.round(fillAlpha));
                            poly.strokeColor(strokeColor);
                            poly.fillColor(fillColorWithAlpha);
                            poly.strokeWidth(2.0F);

                            Polygon mapPolygon;
                                Preconditions.checkNotNull(poly, "PolygonOptions must not be null");
                                mapPolygon = map.addPolygon(poly);
                                Objects.requireNonNull(mapPolygon, "null reference");
                            String name = state.getName();
                                // Tags the polygon with the state name and makes it clickable; the
                                // polygon click listener set below is only called for clickable
                                // polygons.
                                mapPolygon.setTag(name);
                                mapPolygon.setClickable(true);
                        }
                    }
                }
            }

            // The centre string is read as latitude then longitude, the reverse of the path pairs:
            // "-33.86,151.2" gives LatLng(-33.86, 151.2). Anything but exactly two parts leaves
            // the camera where it is.
            List center = StringsKt.split(multitenancyConfig.getSupported().getMap().getCenter(), new String[]{","}, false, 0);

            if (center.size() == 2) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble((String) center.get(0)), Double.parseDouble((String) center.get(1))), multitenancyConfig.getSupported().getMap().getZoom()));
            }

            String mapType = multitenancyConfig.getSupported().getMap().getMapType();
            int mapTypeId;
            // Picks the GoogleMap map type constant: satellite 2, terrain 3, hybrid 4; each case
            // confirms the string with equals, and any other value, including a different string
            // with the same hash, gives normal (1).
            switch (mapType.hashCode()) {
                case -1579103941:
                    if (mapType.equals("satellite")) {
                        mapTypeId = 2;
                        break;
                    }

                    mapTypeId = 1;
                    break;
                case -1423437003:
                    if (mapType.equals("terrain")) {
                        mapTypeId = 3;
                        break;
                    }

                    mapTypeId = 1;
                    break;
                case -1202757124:
                    if (mapType.equals("hybrid")) {
                        mapTypeId = 4;
                        break;
                    }

                    mapTypeId = 1;
                    break;
                default:
                    mapTypeId = 1;
            }

                map.setMapType(mapTypeId);

            MapStateCallback mapStateCallback = new MapStateCallback(multitenancyConfig, callbacks);
                map.setOnPolygonClickListener(mapStateCallback);
        }
        return Unit.INSTANCE;
    }

    public MapConfigFunction(GoogleMap map, OnboardingPageView callbacks) {
        super(1);
        this.map = map;
        this.callbacks = callbacks;
    }
}
