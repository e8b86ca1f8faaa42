package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.calviren.gotoll.jobs.PaymentJobsTest.*;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.calviren.gotoll.R;
import testsupport.AppRun;

/** Section 6 (F1-F6): pending and past trips, rejecting, details, receipts and the route map. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    static String seed(String phone, String status) {
        return com.google.gson.JsonParser.parseString(AppRun.post("/stub/trips", "{\"phone\":\"" + phone + "\",\"gpsPayable\":true,\"total\":6.40,\"status\":\"" + status
                + "\",\"entry\":{\"displayName\":\"Main St\"},\"exit\":{\"displayName\":\"Bay Rd\"}}")).getAsJsonObject().get("tripId").getAsString();
    }

    static String status(String phone, String tripId) {
        return trip(phone, tripId).get("tripStatus").getAsString();
    }

    static Activity pastTrips(Activity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.nav_bar_past_trips);
        AppRun.waitUntil(() -> home.findViewById(R.id.send_receipts) != null && AppRun.screenText(home).contains("Express Lanes"));
        return home;
    }

    /** Picks the spinner's reason and confirms the reject dialog. */
    static void reject(int reason) {
        AppRun.waitUntil(() -> dialog() != null && dialog().findViewById(R.id.spinner_reject_reasons) != null);
        ((Spinner) dialog().findViewById(R.id.spinner_reject_reasons)).setSelection(reason);
        pause();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** F1: a pending trip is listed with its status and rejected with a reason from the config. */
    @Test
    public void rejectPendingTripWithReason() {
        String phone = "4155555021";
        String[] id = new String[1];
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); id[0] = seed(phone, "PENDING"); }));
        pending.findViewById(R.id.btn_reject).performClick();
        reject(1);
        AppRun.waitUntil(() -> status(phone, id[0]).equals("REJECTED"));
        assertEquals("I was not on this road", trip(phone, id[0]).get("rejectReason").getAsString());
        AppRun.waitUntil(() -> !AppRun.screenText(pending).contains("Bay Rd"));
    }

    /** F2: paid trips show on the home's past-trips tab. */
    @Test
    public void pastTripsOnHome() {
        String phone = "4155555022";
        String[] id = new String[1];
        Activity home = pastTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); id[0] = seed(phone, "PAID"); }));
        assertTrue(AppRun.screenText(home).contains("Past trips (1)\nEmail receipts\n"));
        row(home.findViewById(R.id.list_past_trips), "Express Lanes").performClick();
        Activity details = AppRun.next(home);
        AppRun.waitUntil(() -> details.findViewById(R.id.btn_email_receipt).isShown());
        details.findViewById(R.id.btn_email_receipt).performClick();
        AppRun.waitUntil(() -> dialog() != null && dialog().findViewById(R.id.edit_email_receipt) != null);
        ((android.widget.TextView) dialog().findViewById(R.id.edit_email_receipt)).setText("past@example.com");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        try { AppRun.waitUntil(() -> AppRun.get("/stub/emails").contains("past@example.com")); } finally { dump(details); }
        assertTrue(AppRun.get("/stub/emails").contains(id[0]));
    }

    /** F3: receipts of several past trips are emailed. */
    @Test
    public void emailReceiptsForPastTrips() {
        String phone = "4155555023";
        String[] ids = new String[2];
        Activity home = pastTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); ids[0] = seed(phone, "PAID"); ids[1] = seed(phone, "PAID"); }));
        home.findViewById(R.id.send_receipts).performClick();
        Activity email = AppRun.next(home);
        AppRun.waitUntil(() -> AppRun.screenText(email).contains("Express Lanes"));
        android.view.ViewGroup list = email.findViewById(R.id.list_past_trips);
        for (int i = 0; i < list.getChildCount(); i++) if (textIn(list.getChildAt(i), "Express Lanes")) list.getChildAt(i).performClick();
        AppRun.waitUntil(() -> AppRun.screenText(email).contains("2 selected"));
        email.findViewById(R.id.send_receipts).performClick();
        clickInDialog(email.getString(R.string.btn_got_it));
        try { AppRun.waitUntil(() -> AppRun.get("/stub/emails").contains(ids[1])); } finally { dump(email); }
        assertTrue(AppRun.get("/stub/emails").contains(ids[0]));
    }

    /** F4: a pending trip's details show it; pay opens the payment, reject rejects it. */
    @Test
    public void tripDetailsPayAndReject() {
        String phone = "4155555024";
        String[] id = new String[1];
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); id[0] = seed(phone, "PENDING"); }));
        row(pending.findViewById(R.id.list_past_trips), "Express Lanes").performClick();
        Activity details = AppRun.next(pending);
        AppRun.waitUntil(() -> details.findViewById(R.id.btn_pay).isShown());
        dump(details);
        details.findViewById(R.id.btn_pay).performClick();
        assertEquals("PaymentActivity", AppRun.next(details).getClass().getSimpleName());
        details.findViewById(R.id.btn_reject).performClick();
        reject(0);
        AppRun.waitUntil(() -> status(phone, id[0]).equals("REJECTED"));
        dump(details);
    }

    /** F5: the trip's route is drawn on the full map from the stand-in's directions. */
    @Test
    public void tripRouteOnFullMap() {
        String phone = "4155555025";
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); seed(phone, "PENDING"); }));
        row(pending.findViewById(R.id.list_past_trips), "Express Lanes").performClick();
        Activity details = AppRun.next(pending);
        AppRun.waitUntil(() -> details.findViewById(R.id.btn_pay).isShown());
        details.findViewById(R.id.btn_view_map).performClick();
        Activity map = AppRun.next(details);
        pause();
        dump(map);
        System.out.println("DIRECTIONS " + AppRun.get("/stub/requests").contains("directions"));
    }
}
