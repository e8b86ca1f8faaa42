/*
 * Tests the vehicle list, adding, editing, removing and first registration, each on a fresh phone
 * signed in through AppRun. seed calls the backend's own API with a token from a fresh login, as a
 * second device would, to set up vehicles and cards behind the app's back. The helpers poll with
 * waitUntil, which advances the main looper's clock in step with real time, and failures report
 * the screen text together with the stub's request log. Activities built separately do not pass
 * results to each other here, so returnTo delivers the result of a finished screen to the screen
 * that started it.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.calviren.gotoll.R;
import testsupport.AppRun;

/** Vehicle jobs, driven from the launch screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    /**
     * Types the phone and password after each field has settled, presses go, and returns the
     * screen that the login starts.
     */
    static Activity logIn(Activity login, String phone, String password) {
        type(login, R.id.edit_phone_number, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_go);
        return AppRun.awaitNext(login);
    }

    /**
     * Performs the drawer menu action on the home screen's NavigationView and returns the activity
     * it started.
     */
    static Activity drawer(Activity home, int item) {
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        return AppRun.next(home);
    }

    /** Types after a moment, as a user does: the fields drop their first debounced value, so text typed at once is lost. */
    static void type(Activity a, int id, String text) {
        // settle lets 300 ms of real time pass while the looper runs, which is enough for the
        // debounced field to drop its first value.
        settle(a);
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void settle(Activity a) {
        long until = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > until, a, "time");
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (10 s). */
    static void waitUntil(BooleanSupplier cond, Activity a, String what) {
        // Each round advances the looper's clock by 20 ms and then parks the thread for 20 ms, so
        // virtual and real time move together; after 10 s the test fails.
        for (long end = System.currentTimeMillis() + 10_000; !cond.getAsBoolean(); LockSupport.parkNanos(20_000_000)) {
            // The failure message appends the screen text and the stub's request log, so a timeout
            // shows what was visible and what was called.
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + what + " in:\n" + AppRun.screenText(a) + AppRun.get("/stub/requests"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static void waitFor(Activity a, String text) {
        waitUntil(() -> AppRun.screenText(a).contains(text), a, "'" + text + "'");
    }

    static void click(Activity a, int id) {
        // The view must exist, be shown and be enabled before the click; the failure message names
        // it by its resource entry name.
        waitUntil(() -> a.findViewById(id) != null && a.findViewById(id).isShown() && a.findViewById(id).isEnabled(), a, a.getResources().getResourceEntryName(id));
        a.findViewById(id).performClick();
    }

    /** The text of the dialog on screen; with tap, its positive button is pressed. */
    static String dialog(Activity a, boolean tap) {
        // Only a showing AlertDialog counts. Because a dialog closed after tapping no longer
        // matches, back-to-back calls each reach the next dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), a, "dialog");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = text(d.getWindow().getDecorView());
        if (tap) {
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil(() -> !d.isShowing(), a, "closed dialog");
        }
        return text;
    }

    private static String text(View v) {
        // Unlike screenText, this collects every TextView, visible or not, and ends each text with
        // a newline.
        String t = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t += text(((ViewGroup) v).getChildAt(i));
        return t;
    }

    /** Hands the finished screen's result to the one that asked with the given intent. */
    static void returnTo(Activity parent, Intent asked, Activity child) {
        // The child must be finishing before its result code and intent are read and passed to the
        // parent with the intent it was started with.
        waitUntil(child::isFinishing, child, "finish");
        shadowOf(parent).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Calls the stand-in's public API as another device of the account would. */
    static void seed(String phone, String method, String path, String json) throws Exception {
        // Logs in with "password1", the password signIn and createUser use, and sends the
        // access_token from the response in the ACCESS_TOKEN header.
        String login = AppRun.post("/accounts/v1/login", "{\"phone\":\"" + phone + "\",\"pw\":\"password1\"}");
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.backend() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("ACCESS_TOKEN", JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("response").get("access_token").getAsString());
        c.setRequestProperty("Content-Type", "application/json");
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes());
        }
        // Any answer other than 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    private static void seedVehicle(String phone, String state, String plate) throws Exception {
        seed(phone, "POST", "vehicles/v1/vehicle", "{\"vehicleState\":\"" + state + "\",\"vehicleLpn\":\"" + plate + "\"}");
    }

    static void has(String text, String regex) {
        assertTrue(text, Pattern.compile(regex).matcher(text).find());
    }

    static JsonObject state(String phone) {
        return JsonParser.parseString(AppRun.get("/stub/state?phone=" + phone)).getAsJsonObject();
    }

    private static String vehiclesAt(String phone) {
        return state(phone).get("vehicles").toString();
    }

    /** Fills the vehicle form: plate, state, liability box, and rental end date days ahead (0: not a rental). */
    private static void fillVehicle(Activity a, String plate, String state, int rentalDays) {
        // The state is chosen by its position in array_states, so the name has to match an entry
        // in that array exactly.
        type(a, R.id.edit_license_plate, plate);
        ((Spinner) a.findViewById(R.id.spinner_state)).setSelection(Arrays.asList(a.getResources().getStringArray(R.array.array_states)).indexOf(state));
        CheckBox box = a.findViewById(R.id.checkbox_liability_acknowledgement);
        // Clicking toggles the box, so it is clicked only when unchecked; an edit form may already
        // have it checked.
        if (!box.isChecked()) {
            box.performClick();
        }
        a.findViewById(rentalDays > 0 ? R.id.rental_car_yes : R.id.rental_car_no).performClick();
        if (rentalDays > 0) {
            Calendar end = Calendar.getInstance();
            // The rental end date is today plus rentalDays, for example 3 days ahead in the add
            // test.
            end.add(Calendar.DAY_OF_MONTH, rentalDays);
            ((SingleDateAndTimePicker) a.findViewById(R.id.rental_expiration)).selectDate(end);
        }
        settle(a);
    }

    @Test
    public void listShowsVehiclesWithRegistrationStatus() throws Exception {
        Activity home = AppRun.signIn("4155554001");
        seedVehicle("4155554001", "CA", "7ABC001");
        seedVehicle("4155554001", "CA", "7GONE01");
        // Deleting the second vehicle deactivates it, and the list then shows it with
        // "Deactivated" instead of dropping it.
        seed("4155554001", "DELETE", "vehicles/v1/vehicle/7GONE01", null);
        Activity list = drawer(home, R.id.nav_vehicles);
        waitFor(list, "7ABC001 (CA)");
        assertTrue(AppRun.screenText(list).contains("7GONE01\nDeactivated"));
        // The registration status appears only after this section is expanded.
        click(list, R.id.expand_registration);
        waitFor(list, "Registered");
        assertTrue(AppRun.screenText(list).contains("CA\nRegistered"));
        assertTrue(AppRun.screenText(list).contains(list.getString(R.string.label_status_verified)));
    }

    @Test
    public void addsARentalVehicle() throws Exception {
        Activity home = AppRun.signIn("4155554002");
        seedVehicle("4155554002", "CA", "7ABC002");
        Activity list = drawer(home, R.id.nav_vehicles);
        click(list, R.id.btn_add_vehicle);
        Activity add = AppRun.next(list);
        fillVehicle(add, "8XYZ002", "NV", 3);
        click(add, R.id.btn_vehicle_save);
        assertTrue(dialog(add, true).contains("8XYZ002 from NV"));
        returnTo(list, add.getIntent(), add);
        waitFor(list, "8XYZ002 (NV)");
        // The pattern requires the new plate to be stored with isRental 1 and an autoRemovedAt
        // value beginning with "20".
        has(vehiclesAt("4155554002"), "\"vehicleState\":\"NV\",\"vehicleLpn\":\"8XYZ002\".*\"isRental\":1,\"autoRemovedAt\":\"20");
    }

    @Test
    public void editsAVehicle() throws Exception {
        Activity home = AppRun.signIn("4155554003");
        seedVehicle("4155554003", "CA", "7ABC003");
        Activity list = drawer(home, R.id.nav_vehicles);
        click(list, R.id.btn_edit);
        Activity edit = AppRun.next(list);
        waitFor(edit, "7ABC003");
        type(edit, R.id.edit_nickname, "Work van");
        fillVehicle(edit, "7ABD003", "OR", 0);
        click(edit, R.id.btn_vehicle_save);
        // The confirmation dialog names the old and new plate with state, here 7ABC003 (CA) to
        // 7ABD003 (OR).
        assertTrue(dialog(edit, true).contains("7ABC003 (CA) to 7ABD003 (OR)"));
        returnTo(list, edit.getIntent(), edit);
        waitFor(list, "Work van\nLicense plate\n7ABD003 (OR)");
        has(vehiclesAt("4155554003"), "\"vehicleState\":\"OR\",\"vehicleLpn\":\"7ABD003\"");
    }

    @Test
    public void removesAVehicle() throws Exception {
        Activity home = AppRun.signIn("4155554004");
        seedVehicle("4155554004", "CA", "7ABC004");
        seedVehicle("4155554004", "CA", "7ABC014");
        Activity list = drawer(home, R.id.nav_vehicles);
        waitFor(list, "7ABC014");
        click(list, R.id.btn_remove);
        // It is not known which row's remove button comes first, so the plate named in the
        // confirmation dialog decides which vehicle must end up deactivated.
        String gone = dialog(list, true).contains("7ABC014") ? "7ABC014" : "7ABC004";
        waitFor(list, gone + "\nDeactivated");
        // [^}]* keeps the match inside one vehicle object, so activeStatus 0 must belong to the
        // removed plate.
        has(vehiclesAt("4155554004"), "\"vehicleLpn\":\"" + gone + "\"[^}]*\"activeStatus\":0");
    }

    @Test
    public void registersTheFirstVehicleAfterThePaymentStep() throws Exception {
        Activity list = drawer(AppRun.signIn("4155554007"), R.id.nav_vehicles);
        waitFor(list, list.getString(R.string.layout_btn_add_details));
        // The card is saved elsewhere meanwhile, so the payment step passes on to the vehicle step.
        seed("4155554007", "POST", "payments/v1/card", "{\"number\":\"4242424242424242\",\"exp_month\":12,\"exp_year\":2035}");
        // With a card already saved, the payment screen moves straight on to vehicle registration,
        // which is opened with awaitNext.
        click(list, R.id.btn_add_details);
        Activity payment = AppRun.next(list);
        Activity register = AppRun.awaitNext(payment);
        fillVehicle(register, "5FST007", "CA", 0);
        click(register, R.id.btn_vehicle_submit);
        dialog(register, true);
        // The result goes back to the list with the payment screen's intent, because the list
        // started the payment screen and not the registration screen.
        returnTo(list, payment.getIntent(), register);
        // The list must then show the registered-vehicle dialog, which is read but not tapped.
        assertTrue(dialog(list, false).contains(list.getString(R.string.dialog_registered_vehicle_title)));
        waitFor(list, "5FST007 (CA)");
        has(vehiclesAt("4155554007"), "\"vehicleLpn\":\"5FST007\"");
    }

    @Test
    public void addRefusedForAPlateOfAnotherAccountAndAtTheLimit() throws Exception {
        // A second account owns 9TAKEN5, so this account's attempt to add it must be refused.
        AppRun.createUser("4155554005", "password1");
        seedVehicle("4155554005", "WA", "9TAKEN5");
        Activity home = AppRun.signIn("4155554006");
        seedVehicle("4155554006", "WA", "9OWN006");
        Activity list = drawer(home, R.id.nav_vehicles);
        click(list, R.id.btn_add_vehicle);
        Activity add = AppRun.next(list);
        fillVehicle(add, "9TAKEN5", "WA", 0);
        click(add, R.id.btn_vehicle_save);
        // The first dialog is the save confirmation; the second carries the refusal.
        dialog(add, true);
        assertTrue(dialog(add, true).contains(add.getString(R.string.dialog_msg_vehicle_already_registered)));
        // Setting the stub's limit to one vehicle makes the next add fail at the limit. The
        // finally block puts it back to 10 so that later tests are not refused.
        AppRun.post("/stub/limits", "{\"vehicles\":1}");
        try {
            fillVehicle(add, "9NEW006", "WA", 0);
            click(add, R.id.btn_vehicle_save);
            dialog(add, true);
            assertTrue(dialog(add, true).contains(add.getString(R.string.dialog_msg_max_vehicles)));
        } finally {
            AppRun.post("/stub/limits", "{\"vehicles\":10}");
        }
        // Neither refused add may be stored: the account keeps only its own vehicle.
        assertEquals(1, state("4155554006").getAsJsonArray("vehicles").size());
    }
}
