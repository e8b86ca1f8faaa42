/*
 * Robolectric tests drive the app from its launch screen through login into the home dashboard,
 * against a backend started once per class by AppRun.backend(). home() creates an account and runs
 * a seed callback that puts vehicles, cards, trips or an account status at the backend before the
 * app starts. It then walks the launch screen and the login form and opens the activity that login
 * starts. Tests follow each started intent with open() or AppRun.next and assert on screen text,
 * view visibility and the class name of the next screen. Each test uses its own phone number, so
 * accounts on the shared backend stay apart.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppRun.screenText;
import static testsupport.AppRun.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tech.calviren.gotoll.R;
import testsupport.AppRun;

/** The home dashboard of a signed-in user and the app's navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Runs once before this class's tests, so the backend is up before any home() call creates an
     * account on it.
     */
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    /** Opens the activity the given one starts; returns its controller. */
    static ActivityController<? extends Activity> open(Activity from) throws Exception {
        // Polls until the activity has recorded a started intent; peek leaves that intent queued
        // for the next line.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a later open() on the same
        // activity waits for a fresh start rather than reopening this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Loads the class named in the intent's component and builds it with that same intent, so
        // its extras reach the new screen; setup() runs it through create, start and resume, and
        // asSubclass fails with ClassCastException if the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Creates the account, lets seed fill it at the stand-in, then logs in on the login screen; returns home. */
    static ActivityController<? extends Activity> home(String phone, Runnable seed) throws Exception {
        // The same password is typed into the login form below, so the two literals must change
        // together.
        AppRun.createUser(phone, "password1");
        // The seed runs after the account exists but before the app launches, so the first home
        // load already sees the seeded data.
        seed.run();
        // The launch screen links to login through its "already have an account" text; launching
        // fresh each time keeps tests independent of earlier sessions.
        Activity safety = AppRun.launch().get();
        safety.findViewById(R.id.txt_already_have_account).performClick();
        Activity login = AppRun.next(safety);
        ((TextView) login.findViewById(R.id.edit_phone_number)).setText(phone);
        ((TextView) login.findViewById(R.id.edit_password)).setText("password1");
        // Waits until the form enables the go button after both fields are filled, then submits.
        waitUntil(login.findViewById(R.id.btn_go)::isEnabled);
        login.findViewById(R.id.btn_go).performClick();
        // Login starts home as its next activity; returning the controller lets tests drive home's
        // lifecycle (pause, restart, recreate).
        return open(login);
    }

    /** A POST to the stand-in as the app makes it, with the user's access token. */
    static void api(String phone, String path, String json) {
        try {
            // Uses VehicleJobsTest.seed with the POST method for all seeding calls made through
            // the app's own API paths.
            VehicleJobsTest.seed(phone, "POST", path, json);
        } catch (Exception e) {
            // Wraps the checked exception in an AssertionError so api() can be called inside a
            // Runnable seed lambda and still fail the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeShowsTheUsersVehiclesCardAndTrips() throws Exception {
        String phone = "4155553001";
        // Seeds one vehicle and one card through the app API, and one trip directly through the
        // backend's /stub/trips endpoint.
        Activity home = home(phone, () -> {
            api(phone, "vehicles/v1/vehicle", "{\"vehicleState\":\"CA\",\"vehicleLpn\":\"7ABC123\",\"nickname\":\"Blue van\"}");
            api(phone, "payments/v1/card", "{\"number\":\"4242424242424242\",\"exp_month\":12,\"exp_year\":2031,\"cvc\":\"123\"}");
            AppRun.post("/stub/trips", "{\"phone\":\"" + phone + "\",\"exit\":{\"tollWay\":\"Bay Bridge\"}}");
        }).get();
        // The vehicle, trip and card sections load separately, so the wait needs all three; the
        // card is matched by its last four digits, 4242.
        waitUntil(() -> screenText(home).contains("7ABC123") && screenText(home).contains("Bay Bridge") && screenText(home).contains("4242"));
        String screen = screenText(home);
        // "Manage all (1)" counts the single seeded trip.
        assertTrue(screen, screen.contains("Blue van") && screen.contains("Manage all (1)"));
        assertTrue(home.findViewById(R.id.header_cards).isShown() && !home.findViewById(R.id.container_error).isShown());
        // The action bar greets the user by the first name the account was created with.
        assertEquals("Hi Ada", String.valueOf(((AppCompatActivity) home).getSupportActionBar().getTitle()));
        // The latest pending trip row opens that trip's details.
        home.findViewById(R.id.latest_pending_trip).performClick();
        assertEquals("TripDetailsActivity", AppRun.next(home).getClass().getSimpleName());
        // The shown card's own button changes the card.
        home.findViewById(R.id.payment_card_layout).findViewById(R.id.action_button).performClick();
        assertEquals("PaymentOptionsActivity", AppRun.next(home).getClass().getSimpleName());
        // Identified to the marketing contacts and the push service.
        waitUntil(() -> AppRun.get("/stub/marketing").contains("u4155553001@example.com"));
        assertEquals("u4155553001@example.com", com.onesignal.OneSignal.externalUserId());
    }

    @Test
    public void hintsAndBannersForExpiringCardsAndDeactivatedOrBlockedAccounts() throws Exception {
        // status is a JSON prefix shared by both status posts below; each adds only the status
        // value and the closing brace.
        String phone = "4155553003", status = "{\"phone\":\"" + phone + "\",\"status\":";
        // The card's expiry is set to the current month in UTC, which this test expects to raise
        // the expiring-card hint.
        java.time.YearMonth month = java.time.YearMonth.now(java.time.ZoneOffset.UTC);
        ActivityController<? extends Activity> controller = home(phone, () -> {
            api(phone, "payments/v1/card", "{\"number\":\"4242424242424242\",\"exp_month\":" + month.getMonthValue() + ",\"exp_year\":" + month.getYear() + "}");
            // The account is marked deactivated before login, so the first home load shows the
            // deactivated hint.
            AppRun.post("/stub/user-status", status + "\"DEACTIVATED\"}");
        });
        Activity home = controller.get();
        waitUntil(() -> screenText(home).contains(home.getString(R.string.hint_account_deactivated)) && screenText(home).contains("4242"));
        assertTrue(screenText(home), screenText(home).contains(home.getString(R.string.hint_payment_expiring)));
        // The card hint's action opens the payment options.
        androidx.recyclerview.widget.RecyclerView hints = home.findViewById(R.id.recycler_view_hints);
        // Scans the hint rows by message text instead of position, since two hints are shown; only
        // rows the RecyclerView currently holds as children are checked.
        for (int i = 0; i < hints.getChildCount(); i++) {
            if (((TextView) hints.getChildAt(i).findViewById(R.id.txt_hint_message)).getText().equals(home.getString(R.string.hint_payment_expiring))) {
                hints.getChildAt(i).findViewById(R.id.btn_hint_action).performClick();
            }
        }
        // open() consumes the payment options intent, so the later open() sees the pending trips
        // screen rather than this one.
        assertEquals("PaymentOptionsActivity", open(home).get().getClass().getSimpleName());
        // The status changes at the backend while home is in the background; it only shows after
        // home reloads on return.
        AppRun.post("/stub/user-status", status + "\"BLOCKED\"}");
        // Manage all opens the pending trips; back on home, it loads again.
        home.findViewById(R.id.btn_pending_trips_manage).performClick();
        assertEquals("PendingTripsActivity", open(home).get().getClass().getSimpleName());
        // Steps home through pause, stop, restart and resume, as when coming back from another
        // screen, which makes it load again.
        controller.pause().stop().restart().resume();
        waitUntil(() -> home.findViewById(R.id.banner_blocked).isShown());
        assertTrue(screenText(home).contains(home.getString(R.string.home_banner_blocked_message)));
        home.findViewById(R.id.txt_banner_blocked_action).performClick();
        // The blocked banner's action leads to the login screen.
        assertEquals("LoginActivity", AppRun.next(home).getClass().getSimpleName());
    }

    @Test
    public void everyDrawerAndBottomBarEntryOpensItsScreen() throws Exception {
        // An empty seed leaves the account without a card, which is what makes home show the
        // registration prompt.
        ActivityController<? extends Activity> controller = home("4155553002", () -> { });
        AppCompatActivity home = (AppCompatActivity) controller.get();
        // Without a card, home asks to finish setting up; its button opens the card registration.
        waitUntil(() -> screenText(home).contains(home.getString(R.string.home_registration_prompt_message)));
        home.findViewById(R.id.btn_add_details).performClick();
        assertEquals("RegisterPaymentActivity", AppRun.next(home).getClass().getSimpleName());
        Menu drawer = ((NavigationView) home.findViewById(R.id.navigation)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_promotions).isVisible());
        // items and screens are parallel arrays: the drawer id at index i must match the
        // activity-name prefix at the same index, so an added entry needs both.
        int[] items = {R.id.nav_profile, R.id.nav_vehicles, R.id.nav_payment_options, R.id.nav_notifications, R.id.nav_promotions, R.id.nav_support, R.id.nav_about};
        String[] screens = {"Profile", "Vehicles", "PaymentOptions", "NotificationsCenter", "Promotions", "HelpCentre", "About"};
        for (int i = 0; i < items.length; i++) {
            drawer.performIdentifierAction(items[i], 0);
            assertEquals(screens[i] + "Activity", AppRun.next(home).getClass().getSimpleName());
        }
        // Sign out only opens a confirmation dialog; dismissing it keeps the user on home for the
        // bottom bar checks.
        drawer.performIdentifierAction(R.id.nav_sign_out, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Menu bar = ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).getMenu();
        bar.performIdentifierAction(R.id.nav_bar_past_trips, 0);
        // Pages are fragments found by tag; switching tabs must show one and hide the other.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("TAG_PAST_TRIPS").isVisible() && !home.getSupportFragmentManager().findFragmentByTag("TAG_HOME").isVisible());
        assertEquals(home.getString(R.string.title_past_trips), String.valueOf(home.getSupportActionBar().getTitle()));
        bar.performIdentifierAction(R.id.nav_bar_home, 0);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("TAG_HOME").isVisible() && !home.getSupportFragmentManager().findFragmentByTag("TAG_PAST_TRIPS").isVisible());
        // Returning to the home tab restores the greeting title that the past trips tab replaced.
        assertEquals("Hi Ada", String.valueOf(home.getSupportActionBar().getTitle()));
        // Recreated, as on rotation, home keeps one fragment per page.
        controller.recreate();
        // Counting fragments tagged TAG_HOME catches a second home fragment added on top of the
        // one restored from saved state.
        assertEquals(1, ((AppCompatActivity) controller.get()).getSupportFragmentManager().getFragments().stream().filter(f -> "TAG_HOME".equals(f.getTag())).count());
    }
}
