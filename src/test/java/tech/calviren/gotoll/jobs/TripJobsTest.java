/*
 * Covers pending and past trip screens: rejecting a trip with a reason, a reject that arrives too
 * late, emailing receipts from the details screen and from the selection list, and paying from the
 * details screen. withTrips signs in a new phone whose card and trips are seeded through the
 * statically imported helpers, and it records the trip ids in the static ids array. Later helpers
 * and assertions read that array, so withTrips has to run first in every test. The tests check the
 * app's screens and the stub's stored trips and emails, polling with waitUntil because the answers
 * arrive asynchronously.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.*;
import static tech.calviren.gotoll.R.id.*;
import static tech.calviren.gotoll.jobs.PaymentJobsTest.*;
import static testsupport.AppRun.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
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

/** Pending and past trips, rejecting, details, receipts and the route map. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    /**
     * Holds the ids of the trips from the last withTrips call, in the same order as its statuses;
     * status and the email checks read it afterwards.
     */
    static String[] ids;

    @BeforeClass
    public static void start() {
        backend();
    }

    /**
     * Each status becomes one trip costing 6.40, and the id returned by seedTrip is stored at the
     * same index in ids.
     */
    static Activity withTrips(String phone, String... statuses) {
        ids = new String[statuses.length];
        Activity home = signIn(phone, () -> {
            seedCard(phone, "4242424242424242");
            for (int i = 0; i < statuses.length; i++) ids[i] = seedTrip(phone, 6.40, statuses[i]);
        });
        return home;
    }

    static String status(String phone) {
        // Looks up the first seeded trip by its tripId in the stub's "trips" list and returns its
        // current tripStatus.
        return find(phone, "trips", "tripId", ids[0]).get("tripStatus").getAsString();
    }

    static Activity pastTrips(Activity home) {
        ((BottomNavigationView) home.findViewById(bottom_navigation_bar)).setSelectedItemId(R.id.nav_bar_past_trips);
        // The tab counts as loaded once a row containing "Express Lanes" is shown; every trip test
        // depends on that text being in its seeded rows.
        waitUntil(() -> row(home, list_past_trips, "Express Lanes") != null);
        return home;
    }

    /** The trip's details, opened from its row once they have come from the stand-in. */
    static Activity details(Activity from) {
        // Opens the first matching row. The details count as loaded once the route text is shown
        // along with either the pay or the email-receipt button, which the pending and paid tests
        // below each rely on.
        row(from, list_past_trips, "Express Lanes").performClick();
        Activity details = next(from);
        waitUntil(() -> screenText(details).contains("Main St to Bay Rd\n")
                && (details.findViewById(btn_pay).isShown() || details.findViewById(btn_email_receipt).isShown()));
        return details;
    }

    /**
     * Presses the positive button of whichever dialog was shown last.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the reason in the reject dialog and confirms. */
    static void reject(int reason) {
        // The dialog may exist before its reasons spinner does, so both are waited for. The reason
        // index counts positions in the spinner, and pause sits between selecting it and
        // confirming.
        waitUntil(() -> dialog() != null && dialog().findViewById(spinner_reject_reasons) != null);
        ((Spinner) dialog().findViewById(spinner_reject_reasons)).setSelection(reason);
        pause();
        confirm();
    }

    /** A pending trip's status explains itself; the trip is rejected with a reason from the config and leaves the list. */
    @Test
    public void rejectPendingTripWithReason() {
        String phone = "4155555021";
        // Tapping the status container must open a dialog explaining the verified status before
        // the trip is rejected.
        Activity pending = pendingTrips(withTrips(phone, "PENDING"));
        click(pending, container_status);
        waitUntil(() -> text(dialog()).contains(pending.getString(R.string.title_status_verified)));
        click(pending, btn_reject);
        reject(1);
        waitUntil(() -> status(phone).equals("REJECTED"));
        assertEquals("I was not on this road", find(phone, "trips", "tripId", ids[0]).get("rejectReason").getAsString());
        waitUntil(() -> row(pending, list_past_trips, "Express Lanes") == null);
    }

    /** A trip rejected meanwhile from another device can no longer be rejected; the app says so. */
    @Test
    public void tripThatCanNoLongerBeRejected() throws Exception {
        String phone = "4155555026";
        Activity pending = pendingTrips(withTrips(phone, "PENDING"));
        // Rejects the trip through the API first, as another device would, so the app's own reject
        // arrives second.
        VehicleJobsTest.seed(phone, "POST", "trips/v1/userReject", "{\"trip\":\"" + ids[0] + "\",\"reason\":\"Other\"}");
        click(pending, btn_reject);
        reject(1);
        // The app must show its cannot-reject error, and the stored reason stays "Other" from the
        // earlier reject.
        waitUntil(() -> text(dialog()).contains(pending.getString(R.string.error_trip_cannot_reject)));
        assertEquals("Other", find(phone, "trips", "tripId", ids[0]).get("rejectReason").getAsString());
    }

    /** A paid trip is on the past-trips tab; its details email the receipt. */
    @Test
    public void pastTripsOnHome() {
        Activity home = pastTrips(withTrips("4155555022", "PAID"));
        // The tab header carries the trip count, followed directly by the email-receipts entry.
        assertTrue(screenText(home).contains("Past trips (1)\nEmail receipts\n"));
        Activity details = details(home);
        click(details, btn_email_receipt);
        // The email dialog is ready once its address field exists; the stub's email log must then
        // pair that address with the first trip's id.
        waitUntil(() -> dialog() != null && dialog().findViewById(edit_email_receipt) != null);
        ((TextView) dialog().findViewById(edit_email_receipt)).setText("past@example.com");
        confirm();
        waitUntil(() -> get("/stub/emails").contains("past@example.com\",\"trips\":[\"" + ids[0]));
    }

    /** Two past trips are selected and their receipts emailed. */
    @Test
    public void emailReceiptsForPastTrips() {
        Activity home = pastTrips(withTrips("4155555023", "PAID", "PAID"));
        click(home, send_receipts);
        Activity email = next(home);
        waitUntil(() -> row(email, list_past_trips, "Express Lanes") != null);
        ViewGroup list = email.findViewById(list_past_trips);
        // Clicks every row showing "Express Lanes", which selects both paid trips; the screen then
        // reports "2 selected".
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains("Express Lanes")) list.getChildAt(i).performClick();
        waitUntil(() -> screenText(email).contains("2 selected"));
        click(email, send_receipts);
        // After sending, an information dialog has to be dismissed with its "got it" button; the
        // stub's email log must then contain both trip ids.
        clickInDialog(email.getString(R.string.btn_got_it));
        waitUntil(() -> get("/stub/emails").contains(ids[0]) && get("/stub/emails").contains(ids[1]));
    }

    /** A pending trip's details show it; pay opens its payment and reject rejects it. */
    @Test
    public void tripDetailsPayAndReject() {
        Activity details = details(pendingTrips(withTrips("4155555024", "PENDING")));
        assertTrue(screenText(details).contains("$6.40"));
        click(details, btn_pay);
        // The class is compared by its simple name. The test then stays on the details screen and
        // rejects with the reason at index 0.
        assertEquals("PaymentActivity", next(details).getClass().getSimpleName());
        click(details, btn_reject);
        reject(0);
        waitUntil(() -> status("4155555024").equals("REJECTED"));
    }
}
