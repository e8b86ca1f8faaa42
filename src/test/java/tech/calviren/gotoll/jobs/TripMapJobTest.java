/*
 * Checks that a pending trip's map screen asks for directions between the trip's entry and exit
 * coordinates and draws the route it gets back. The trip is seeded with explicit coordinates, and
 * the test reaches the map through the shared pending-trips and details helpers. It then polls the
 * map object until the route and both markers are in place, and asserts on the route points and on
 * the camera centre.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.*;
import static tech.calviren.gotoll.R.id.*;
import static tech.calviren.gotoll.jobs.PaymentJobsTest.*;
import static testsupport.AppRun.*;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.calviren.gotoll.presentation.ui.activities.TripMapActivity;

/** The trip's route on the full map (the map is the Play services stand-in under stubs/). */
@RunWith(RobolectricTestRunner.class)
public class TripMapJobTest {
    @BeforeClass
    public static void start() {
        backend();
    }

    /**
     * getTripMap throws until the map has loaded; this helper turns that into null so that
     * waitUntil can keep polling.
     */
    private static GoogleMap map(TripMapActivity a) {
        try {
            return a.getTripMap();
        } catch (RuntimeException notReady) {
            return null;
        }
    }

    /** Once the map has loaded the route is asked for, drawn between entry and exit, with both ends marked and in view. */
    @Test
    public void tripRouteDrawnOnMap() {
        String phone = "4155557001";
        Activity home = signIn(phone, () -> {
            seedCard(phone, "4242424242424242");
            // The entry and exit coordinates set here are the ones the directions request and the
            // route endpoints are checked against.
            post("/stub/trips", "{\"phone\":\"" + phone + "\",\"gpsPayable\":true,\"total\":6.40,\"status\":\"PENDING\","
                    + "\"entry\":{\"displayName\":\"Main St\",\"latitude\":37.7749,\"longitude\":-122.4194},"
                    + "\"exit\":{\"displayName\":\"Bay Rd\",\"latitude\":37.3382,\"longitude\":-121.8863}}");
        });
        Activity details = TripJobsTest.details(pendingTrips(home));
        click(details, btn_view_map);
        TripMapActivity activity = (TripMapActivity) next(details);
        // One polyline and two markers, for entry and exit, mean the route is fully drawn.
        waitUntil(() -> map(activity) != null && map(activity).getPolylines().size() == 1 && map(activity).getMarkers().size() == 2);
        // The comma between latitude and longitude is URL-encoded as %2C in the logged request.
        assertTrue(get("/stub/requests").contains("directions/json?origin=37.7749%2C-122.4194&destination=37.3382%2C-121.8863"));
        GoogleMap map = map(activity);
        Polyline route = map.getPolylines().get(0);
        // The stub's route holds five points: the first must have the entry's latitude and the
        // last the exit's longitude, within 1e-5.
        assertEquals(5, route.getPoints().size());
        assertEquals(37.7749, route.getPoints().get(0).latitude, 1e-5);
        assertEquals(-121.8863, route.getPoints().get(4).longitude, 1e-5);
        LatLng centre = map.getCameraPosition().target;
        // The camera target's latitude must be the midpoint of the two ends, (37.7749 + 37.3382) /
        // 2 = 37.55655.
        assertEquals((37.7749 + 37.3382) / 2, centre.latitude, 1e-5);
    }
}
