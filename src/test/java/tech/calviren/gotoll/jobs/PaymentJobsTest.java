/*
 * Tests card management, trip payment and receipts, checking each result both on screen and in the
 * backend's per-phone state at /stub/state. Helpers create the account, seed cards through the
 * app's payment API and trips through /stub/trips, and then sign in. Others navigate to payment
 * options or the pending trips list and find list rows and dialog buttons by their visible text.
 * The static tripId is set inside seed lambdas and read afterwards to look up the trip. Every test
 * uses its own phone number.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tech.calviren.gotoll.R.id.*;
import static testsupport.AppRun.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cards.pay.paycardsrecognizer.sdk.Card;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;
import tech.calviren.gotoll.R;

/** Cards, paying trips and receipts, each from the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * Id of the card list on both the payment options screen and the card chooser, which is why
     * row lookups on either screen use it.
     */
    static final int CARDS = recycler_view_payment_methods;
    /**
     * Static because the seed lambdas cannot assign a local; it is shared by all tests, so each
     * test that reads it must set it in its own seed.
     */
    static String tripId;

    @BeforeClass
    public static void start() {
        backend();
    }

    /** Form text streams settle after 100 ms of quiet. */
    static void pause() {
        // Busy-waits through waitUntil until 300 ms have passed, longer than the 100 ms quiet
        // time, so debounced form checks have settled.
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * setText notifies the field's TextWatchers as typing would, without simulating key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Fetches this phone's state fresh on every call and returns the first entry of the named
     * array whose key equals value as a string, or null if none does; for example find(phone,
     * "cards", "last4", "4444") returns the card ending 4444.
     */
    static JsonObject find(String phone, String list, String key, String value) {
        for (JsonElement e : JsonParser.parseString(get("/stub/state?phone=" + phone)).getAsJsonObject().getAsJsonArray(list))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A card saved through the stand-in's public calls, as from another device of the user. */
    static void seedCard(String phone, String number) {
        try {
            // The nickname is "Card" plus the last four digits, so
            // "4242424242424242".substring(12) gives "4242" and the nickname "Card 4242", which
            // the row lookups match.
            VehicleJobsTest.seed(phone, "POST", "payments/v1/card", "{\"number\":\"" + number
                    + "\",\"exp_month\":12,\"exp_year\":2030,\"name\":\"ADA\",\"nickname\":\"Card " + number.substring(12) + "\"}");
        } catch (Exception e) {
            // Wraps the checked exception so seedCard can run inside a Runnable seed lambda.
            throw new IllegalStateException(e);
        }
    }

    static String seedTrip(String phone, double total, String status) {
        // Returns the tripId the backend assigned to the new trip, always with entry "Main St" and
        // exit "Bay Rd" and the given total and status.
        return JsonParser.parseString(post("/stub/trips", "{\"phone\":\"" + phone + "\",\"gpsPayable\":true,\"total\":" + total + ",\"status\":\""
                + status + "\",\"entry\":{\"displayName\":\"Main St\"},\"exit\":{\"displayName\":\"Bay Rd\"}}")).getAsJsonObject().get("tripId").getAsString();
    }

    /** AppRun.signIn, with the user's cards and trips put at the stand-in before the app starts. */
    static Activity signIn(String phone, Runnable seed) {
        // Unlike HomeJobsTest.home, login goes through AppRun.logIn after seeding.
        createUser(phone, "password1");
        seed.run();
        return logIn(phone);
    }

    static Activity paymentOptions(String phone, String... cards) {
        // Seeds the cards in the given order; manageSavedCards expects the first one to be marked
        // as default.
        Activity home = signIn(phone, () -> { for (String c : cards) seedCard(phone, c); });
        ((NavigationView) home.findViewById(navigation)).getMenu().performIdentifierAction(R.id.nav_payment_options, 0);
        Activity options = next(home);
        // The add button showing marks the card list as loaded.
        waitUntil(() -> options.findViewById(btn_add_payment_method).isShown());
        return options;
    }

    static Activity pendingTrips(Activity home) {
        // The manage button shows once home has loaded the pending trips.
        waitUntil(() -> home.findViewById(btn_pending_trips_manage).isShown());
        click(home, btn_pending_trips_manage);
        Activity pending = next(home);
        // Checks for null first because btn_pay is not in the view tree until the pending list has
        // loaded.
        waitUntil(() -> pending.findViewById(btn_pay) != null && pending.findViewById(btn_pay).isShown());
        return pending;
    }

    static String text(View v) {
        // A missing or hidden view gives an empty string, so text(row(...)) works even when no row
        // matched.
        if (v == null || !v.isShown()) return "";
        // Each TextView's text ends with a newline, so expected strings such as "Tolls\n$6.75"
        // match labels that follow one another on screen.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        // Collects the child views depth-first, in child order, which is the order the expected
        // strings are written in.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static View row(Activity a, int list, String text) {
        ViewGroup g = a.findViewById(list);
        // Returns the first list child whose visible text contains the given text, or null if none
        // does.
        for (int i = 0; i < g.getChildCount(); i++) if (text(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        return null;
    }

    static View dialog() {
        // The latest dialog's decor view, even after it has been dismissed; callers check isShown
        // themselves.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void clickInDialog(String label) {
        // Retries until a dialog is showing and a view labelled with this text has been clicked,
        // since the dialog may open or fill in after a delay.
        waitUntil(() -> dialog() != null && dialog().isShown() && click(dialog(), label));
    }

    static boolean click(View v, String label) {
        // contentEquals compares against the CharSequence, so the label matches styled text too.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v.performClick();
        }
        // Searches depth-first and stops at the first click that returns true, so only one view is
        // clicked.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    static void fillCard(Activity a, String number) {
        // Pauses before typing and again after the last field, so the form's debounced checks see
        // every field.
        pause();
        // With a null number, the number, holder and expiry filled in by the scanner are left
        // untouched.
        if (number != null) {
            type(a, edit_card_number, number);
            type(a, edit_card_name, "Ada Driver");
            type(a, edit_expiry_date, "12/30");
        }
        type(a, edit_cvv, "123");
        type(a, edit_zip_code, "94105");
        type(a, edit_card_nickname, "Work");
        type(a, edit_card_receipt_email, "ada@example.com");
        pause();
    }

    /** The home registration prompt saves the first card, then asks for the vehicle. */
    @Test
    public void addPaymentMethodWhenCompletingTheAccount() {
        Activity home = signIn("4155555001", () -> { });
        waitUntil(() -> home.findViewById(btn_add_details).isShown());
        click(home, btn_add_details);
        Activity register = next(home);
        fillCard(register, "4242424242424242");
        click(register, btn_card_add);
        // The vehicle registration screen follows a successful card save from the registration
        // prompt.
        assertEquals("RegisterVehicleActivity", awaitNext(register).getClass().getSimpleName());
        // The card is stored with the nickname "Work" that fillCard typed.
        assertEquals("Work", find("4155555001", "cards", "last4", "4242").get("nickname").getAsString());
    }

    /** The default card is marked; the card menu makes another card default and removes a third, which keeps that default. */
    @Test
    public void manageSavedCards() {
        String phone = "4155555003";
        // Three cards, with nicknames ending 4242, 4444 and 5556.
        Activity options = paymentOptions(phone, "4242424242424242", "5555555555554444", "4000056655665556");
        String label = options.getString(R.string.layout_txt_default_card);
        waitUntil(() -> text(row(options, CARDS, "Card 4242")).contains(label));
        row(options, CARDS, "Card 4444").findViewById(btn_overflow).performClick();
        // The label is clicked twice: once in the card menu, then in the following dialog that
        // shows the same button text.
        clickInDialog(options.getString(R.string.btn_set_as_default));
        clickInDialog(options.getString(R.string.btn_set_as_default));
        waitUntil(() -> text(row(options, CARDS, "Card 4444")).contains(label));
        assertTrue(find(phone, "cards", "last4", "4444").get("defaultCard").getAsBoolean());
        row(options, CARDS, "Card 5556").findViewById(btn_overflow).performClick();
        clickInDialog(options.getString(R.string.btn_remove));
        clickInDialog(options.getString(R.string.btn_remove));
        // Waits until the card is gone both at the backend and from the list.
        waitUntil(() -> find(phone, "cards", "last4", "5556") == null && row(options, CARDS, "Card 5556") == null);
        // Removing a card that is not the default keeps the chosen default.
        assertTrue(find(phone, "cards", "last4", "4444").get("defaultCard").getAsBoolean());
        waitUntil(() -> text(row(options, CARDS, "Card 4444")).contains(label));
    }

    /** The scanner stand-in fills number, holder and expiry; the typed rest passes the checks and the card is saved. */
    @Test
    public void addCardWithScanner() {
        Activity options = paymentOptions("4155555002");
        click(options, btn_add_payment_method);
        Activity add = next(options);
        pause();
        // The card is presented before the scan starts, so the scanner activity returns it as its
        // result.
        ScanCardActivity.presentCard(new Card("5555555555554444", "ADA SCAN", "12/30"));
        click(add, img_card_scan);
        // Peeks so that next(add) can still open the scanner; the saved intent is needed to route
        // the result back.
        Intent scan = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity scanner = next(add);
        // Delivers the scanner's result code and data to the add screen as the result of that
        // request.
        shadowOf(add).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        fillCard(add, null);
        click(add, btn_card_add);
        // A successful save finishes the add screen.
        waitUntil(add::isFinishing);
        assertEquals("ADA SCAN", find("4155555002", "cards", "last4", "4444").get("name").getAsString());
    }

    /** A number that fails the card checks is marked on its field, and nothing is saved. */
    @Test
    public void cardNumberThatFailsTheChecksIsRefused() {
        Activity options = paymentOptions("4155555010");
        click(options, btn_add_payment_method);
        Activity add = next(options);
        // Differs only in its last digit from the 4242 number that passes elsewhere.
        fillCard(add, "4242424242424241");
        click(add, btn_card_add);
        waitUntil(() -> ((TextInputLayout) add.findViewById(input_card_number)).getError() != null);
        assertFalse(add.isFinishing());
        // The backend holds no card for this phone.
        assertEquals(0, JsonParser.parseString(get("/stub/state?phone=4155555010")).getAsJsonObject().getAsJsonArray("cards").size());
    }

    /** The card menu's edit screen saves a new nickname and receipt email. */
    @Test
    public void editCardNicknameAndReceiptEmail() {
        String phone = "4155555004";
        Activity options = paymentOptions(phone, "4242424242424242");
        waitUntil(() -> row(options, CARDS, "Card 4242") != null);
        row(options, CARDS, "Card 4242").findViewById(btn_overflow).performClick();
        clickInDialog(options.getString(R.string.menu_edit_card));
        Activity edit = next(options);
        pause();
        type(edit, edit_card_nickname, "Travel");
        // Expiry, CVV and ZIP are typed again as well; only the nickname and email are checked.
        type(edit, edit_expiry_date, "11/31");
        type(edit, edit_cvv, "321");
        type(edit, edit_zip_code, "94107");
        type(edit, edit_card_receipt_email, "trips@example.com");
        pause();
        click(edit, btn_card_save);
        waitUntil(edit::isFinishing);
        // Finds the card by its new email, which proves the email was saved along with the
        // nickname.
        assertEquals("Travel", find(phone, "cards", "email", "trips@example.com").get("nickname").getAsString());
    }

    /** A saved card and a pending trip; the trip's payment opened from the pending list. */
    static Activity payTripScreen(String phone, String card) {
        // Seeds one card and one pending trip of 7.25 and records its id in tripId.
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, card); tripId = seedTrip(phone, 7.25, "PENDING"); }));
        click(pending, btn_pay);
        Activity pay = next(pending);
        // Waits for the amount and the default card before the pause, so the pay button acts on a
        // loaded screen.
        waitUntil(() -> screenText(pay).contains("Pay $7.25") && screenText(pay).contains("Default card"));
        pause();
        return pay;
    }

    /** The trip is paid with the selected card (a new one can be added once loaded); the receipt shows the charge and is emailed. */
    @Test
    public void paySelectedTripAndEmailTheReceipt() {
        Activity pay = payTripScreen("4155555005", "4242424242424242");
        assertTrue(pay.findViewById(btn_new_payment_method).isShown());
        click(pay, btn_pay_selected_card);
        Activity receipt = awaitNext(pay);
        // The receipt shows the card nickname and masked last four digits, then the charged amount
        // on the next line.
        waitUntil(() -> screenText(receipt).contains("Card 4242 **** 4242\n$7.25"));
        assertEquals("PAID", find("4155555005", "trips", "tripId", tripId).get("tripStatus").getAsString());
        click(receipt, btn_email_receipt);
        waitUntil(() -> screenText(receipt).contains(receipt.getString(R.string.snack_email_receipt_sent)));
        assertTrue(get("/stub/emails").contains(tripId));
    }

    /** The payment breakdown lists the tolls, the fee and the total. */
    @Test
    public void paymentBreakdown() {
        Activity pay = payTripScreen("4155555008", "4242424242424242");
        click(pay, container_payment_details);
        // The breakdown is checked against the seeded total: 6.75 in tolls plus a 0.50 fee is
        // 7.25.
        assertTrue(screenText(next(pay)).contains("Tolls\n$6.75\nService fee\n$0.50\nTotal\n$7.25"));
    }

    /** Pay-all totals the pending trips, pays them after confirmation and shows the receipt. */
    @Test
    public void payAllPendingTrips() {
        String phone = "4155555006";
        // Two pending trips of 3 and 4.5 make the 7.50 shown on the pay-all button.
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); seedTrip(phone, 3, "PENDING"); seedTrip(phone, 4.5, "PENDING"); }));
        waitUntil(() -> screenText(pending).contains("Pay all $7.50"));
        click(pending, pay_all);
        // The confirmation dialog is recognised by its payment_confirmed view.
        waitUntil(() -> dialog() != null && dialog().findViewById(payment_confirmed) != null);
        dialog().findViewById(payment_confirmed).performClick();
        Activity receipt = awaitNext(pending);
        waitUntil(() -> screenText(receipt).contains("$7.50"));
        // No trip for this phone is still pending.
        assertNull(find(phone, "trips", "tripStatus", "PENDING"));
    }

    /** The card chooser, with its add button once loaded, changes the card one pending trip is charged to. */
    @Test
    public void changeCardForOneTrip() {
        String phone = "4155555007";
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); seedCard(phone, "5555555555554444"); tripId = seedTrip(phone, 3, "PENDING"); }));
        click(pending, txt_card);
        // Keeps the request intent so the chooser's result can be delivered back to it.
        Intent started = shadowOf(pending).peekNextStartedActivityForResult().intent;
        Activity choose = next(pending);
        waitUntil(() -> row(choose, CARDS, "Card 4444") != null);
        assertTrue(choose.findViewById(btn_add_payment_method).isShown());
        row(choose, CARDS, "Card 4444").performClick();
        waitUntil(choose::isFinishing);
        // Hands the chosen card back to the pending trips screen as its activity result.
        shadowOf(pending).receiveResult(started, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        String card = find(phone, "cards", "last4", "4444").get("id").getAsString();
        // The backend stores the chosen card's id on the trip; the wait covers the asynchronous
        // update.
        waitUntil(() -> card.equals(find(phone, "trips", "tripId", tripId).get("paymentId").getAsString()));
    }

    /** Error path: the bank declines the card (ending 0002); the user is told and the trip stays unpaid. */
    @Test
    public void declinedCardIsReported() {
        Activity pay = payTripScreen("4155555009", "4000000000000002");
        click(pay, btn_pay_selected_card);
        // The failure dialog names the card by its last four digits.
        waitUntil(() -> text(dialog()).contains("Payment failed\nThe payment could not be completed:\n**** 0002"));
        // The trip keeps its pending status after the failure.
        assertEquals("PENDING", find("4155555009", "trips", "tripId", tripId).get("tripStatus").getAsString());
    }
}
