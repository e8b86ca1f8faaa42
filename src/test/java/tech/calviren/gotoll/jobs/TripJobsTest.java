package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.calviren.gotoll.jobs.PaymentJobsTest.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.calviren.gotoll.R;
import testsupport.AppRun;

/** Section 6 (F1-F5): pending and past trips, rejecting, details, receipts and the route map. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    static String[] ids;

    static Activity withTrips(String phone, String... statuses) {
        ids = new String[statuses.length];
        Activity home = signIn(phone, () -> {
            seedCard(phone, "4242424242424242");
            for (int i = 0; i < statuses.length; i++) ids[i] = seedTrip(phone, 6.40, statuses[i]);
        });
        tripId = ids[0];
        return home;
    }

    static String status(String phone, String id) {
        return find(phone, "trips", "tripId", id).get("tripStatus").getAsString();
    }

    static Activity pastTrips(Activity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.nav_bar_past_trips);
        AppRun.waitUntil(() -> row(home, R.id.list_past_trips, "Express Lanes") != null);
        return home;
    }

    static Activity details(Activity from, int list) {
        row(from, list, "Express Lanes").performClick();
        Activity details = AppRun.next(from);
        AppRun.waitUntil(() -> AppRun.screenText(details).contains("Main St to Bay Rd\n") && details.findViewById(R.id.btn_view_map).isShown()
                && (details.findViewById(R.id.btn_pay).isShown() || details.findViewById(R.id.btn_email_receipt).isShown()));
        return details;
    }

    static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the spinner's reason in the reject dialog and confirms. */
    static void reject(int reason) {
        AppRun.waitUntil(() -> dialog() != null && dialog().findViewById(R.id.spinner_reject_reasons) != null);
        ((Spinner) dialog().findViewById(R.id.spinner_reject_reasons)).setSelection(reason);
        pause();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** F1: a pending trip is listed and rejected with a reason from the config; it leaves the list. */
    @Test
    public void rejectPendingTripWithReason() {
        String phone = "4155555021";
        Activity pending = pendingTrips(withTrips(phone, "PENDING"));
        pending.findViewById(R.id.btn_reject).performClick();
        reject(1);
        AppRun.waitUntil(() -> status(phone, tripId).equals("REJECTED"));
        assertEquals("I was not on this road", find(phone, "trips", "tripId", tripId).get("rejectReason").getAsString());
        AppRun.waitUntil(() -> row(pending, R.id.list_past_trips, "Express Lanes") == null);
    }

    /** F2 and F4 (email): a paid trip is on the past-trips tab; its details email the receipt. */
    @Test
    public void pastTripsOnHome() {
        String phone = "4155555022";
        Activity home = pastTrips(withTrips(phone, "PAID"));
        assertTrue(AppRun.screenText(home).contains("Past trips (1)\nEmail receipts\n"));
        Activity details = details(home, R.id.list_past_trips);
        details.findViewById(R.id.btn_email_receipt).performClick();
        AppRun.waitUntil(() -> dialog() != null && dialog().findViewById(R.id.edit_email_receipt) != null);
        ((TextView) dialog().findViewById(R.id.edit_email_receipt)).setText("past@example.com");
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> AppRun.get("/stub/emails").contains("past@example.com"));
        assertTrue(AppRun.get("/stub/emails").contains(tripId));
    }

    /** F3: two past trips are selected and their receipts emailed. */
    @Test
    public void emailReceiptsForPastTrips() {
        String phone = "4155555023";
        Activity home = pastTrips(withTrips(phone, "PAID", "PAID"));
        home.findViewById(R.id.send_receipts).performClick();
        Activity email = AppRun.next(home);
        AppRun.waitUntil(() -> row(email, R.id.list_past_trips, "Express Lanes") != null);
        android.view.ViewGroup list = email.findViewById(R.id.list_past_trips);
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains("Express Lanes")) list.getChildAt(i).performClick();
        AppRun.waitUntil(() -> AppRun.screenText(email).contains("2 selected"));
        email.findViewById(R.id.send_receipts).performClick();
        clickInDialog(email.getString(R.string.btn_got_it));
        AppRun.waitUntil(() -> AppRun.get("/stub/emails").contains(ids[1]));
        assertTrue(AppRun.get("/stub/emails").contains(ids[0]));
    }

    /** F4: a pending trip's details show it; pay opens its payment and reject rejects it. */
    @Test
    public void tripDetailsPayAndReject() {
        String phone = "4155555024";
        Activity details = details(pendingTrips(withTrips(phone, "PENDING")), R.id.list_past_trips);
        assertTrue(AppRun.screenText(details).contains("$6.40"));
        details.findViewById(R.id.btn_pay).performClick();
        assertEquals("PaymentActivity", AppRun.next(details).getClass().getSimpleName());
        details.findViewById(R.id.btn_reject).performClick();
        reject(0);
        AppRun.waitUntil(() -> status(phone, tripId).equals("REJECTED"));
    }

    /**
     * F5: the details open the full map titled with the route. The route itself is asked for once
     * the map has loaded, which needs Play services (absent here).
     */
    @Test
    public void tripRouteOnFullMap() {
        Activity details = details(pendingTrips(withTrips("4155555025", "PENDING")), R.id.list_past_trips);
        details.findViewById(R.id.btn_view_map).performClick();
        Activity map = AppRun.next(details);
        assertEquals("TripMapActivity", map.getClass().getSimpleName());
        assertTrue(AppRun.screenText(map).startsWith("Main St to Bay Rd\n"));
    }
}
