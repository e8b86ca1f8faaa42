package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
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
import testsupport.AppRun;

/** Section 5 (E1-E9): cards, paying trips and receipts, each from the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    static String tripId;

    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    /** Runs the main looper a while: the forms' text streams settle after 100 ms of quiet. */
    static void pause() {
        long end = System.currentTimeMillis() + 300;
        AppRun.waitUntil(() -> System.currentTimeMillis() > end);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static JsonObject find(String phone, String list, String key, String value) {
        for (JsonElement e : JsonParser.parseString(AppRun.get("/stub/state?phone=" + phone)).getAsJsonObject().getAsJsonArray(list))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A card saved at the stand-in through its public calls, as from another device of the user. */
    static void seedCard(String phone, String number) {
        String token = JsonParser.parseString(AppRun.post("/accounts/v1/login", "{\"phone\":\"" + phone + "\",\"pw\":\"password1\"}"))
                .getAsJsonObject().getAsJsonObject("response").get("access_token").getAsString();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppRun.backend() + "payments/v1/card").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("ACCESS_TOKEN", token);
            c.setDoOutput(true);
            c.getOutputStream().write(("{\"number\":\"" + number + "\",\"exp_month\":12,\"exp_year\":2030,\"cvc\":\"123\",\"nickname\":\"Card "
                    + number.substring(12) + "\"}").getBytes());
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String seedTrip(String phone, double total, String status) {
        return JsonParser.parseString(AppRun.post("/stub/trips", "{\"phone\":\"" + phone + "\",\"gpsPayable\":true,\"total\":" + total
                + ",\"status\":\"" + status + "\",\"entry\":{\"displayName\":\"Main St\"},\"exit\":{\"displayName\":\"Bay Rd\"}}"))
                .getAsJsonObject().get("tripId").getAsString();
    }

    /** AppRun.signIn, with the user's cards and trips put at the stand-in before the app starts. */
    static Activity signIn(String phone, Runnable seed) {
        AppRun.createUser(phone, "password1");
        seed.run();
        Activity safety = AppRun.launch().get();
        safety.findViewById(R.id.txt_already_have_account).performClick();
        Activity login = AppRun.next(safety);
        pause();
        type(login, R.id.edit_phone_number, phone);
        type(login, R.id.edit_password, "password1");
        AppRun.waitUntil(login.findViewById(R.id.btn_go)::isEnabled);
        login.findViewById(R.id.btn_go).performClick();
        return AppRun.awaitNext(login);
    }

    static Activity paymentOptions(String phone, String... cards) {
        Activity home = signIn(phone, () -> { for (String c : cards) seedCard(phone, c); });
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_payment_options, 0);
        Activity options = AppRun.next(home);
        AppRun.waitUntil(() -> options.findViewById(R.id.btn_add_payment_method).isShown());
        return options;
    }

    static Activity pendingTrips(Activity home) {
        AppRun.waitUntil(() -> home.findViewById(R.id.btn_pending_trips_manage).isShown());
        home.findViewById(R.id.btn_pending_trips_manage).performClick();
        Activity pending = AppRun.next(home);
        AppRun.waitUntil(() -> pending.findViewById(R.id.btn_pay) != null && pending.findViewById(R.id.btn_pay).isShown());
        return pending;
    }

    /** The texts of the shown text views under v, one a line. */
    static String text(View v) {
        if (v == null || !v.isShown()) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The row of a list that shows the text, or null. */
    static View row(Activity a, int list, String text) {
        ViewGroup g = a.findViewById(list);
        for (int i = 0; i < g.getChildCount(); i++) if (text(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        return null;
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the view showing exactly this text (or its clickable parent) in the latest dialog. */
    static void clickInDialog(String label) {
        AppRun.waitUntil(() -> dialog() != null && dialog().isShown() && click(dialog(), label));
    }

    static boolean click(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    /** Fills the card form; with no number, only what the scanner leaves. */
    static void fillCard(Activity a, String number) {
        pause();
        if (number != null) {
            type(a, R.id.edit_card_number, number);
            type(a, R.id.edit_card_name, "Ada Driver");
            type(a, R.id.edit_expiry_date, "12/30");
        }
        type(a, R.id.edit_cvv, "123");
        type(a, R.id.edit_zip_code, "94105");
        type(a, R.id.edit_card_nickname, "Work");
        type(a, R.id.edit_card_receipt_email, "ada@example.com");
        pause();
    }

    /** E1: the home registration prompt saves the first card at the stand-in, then asks for the vehicle. */
    @Test
    public void addPaymentMethodWhenCompletingTheAccount() {
        Activity home = signIn("4155555001", () -> { });
        AppRun.waitUntil(() -> home.findViewById(R.id.btn_add_details).isShown());
        home.findViewById(R.id.btn_add_details).performClick();
        Activity register = AppRun.next(home);
        fillCard(register, "4242424242424242");
        register.findViewById(R.id.btn_card_add).performClick();
        assertEquals("RegisterVehicleActivity", AppRun.awaitNext(register).getClass().getSimpleName());
        assertEquals("Work", find("4155555001", "cards", "last4", "4242").get("nickname").getAsString());
    }

    /** E2: the default card is marked; the card menu makes another card default and removes a third. */
    @Test
    public void manageSavedCards() {
        String phone = "4155555003";
        Activity options = paymentOptions(phone, "4242424242424242", "5555555555554444", "4000056655665556");
        String label = options.getString(R.string.layout_txt_default_card);
        AppRun.waitUntil(() -> text(row(options, R.id.recycler_view_payment_methods, "Card 4242")).contains(label));
        row(options, R.id.recycler_view_payment_methods, "Card 4444").findViewById(R.id.btn_overflow).performClick();
        clickInDialog(options.getString(R.string.btn_set_as_default));
        clickInDialog(options.getString(R.string.btn_set_as_default));
        AppRun.waitUntil(() -> text(row(options, R.id.recycler_view_payment_methods, "Card 4444")).contains(label));
        assertTrue(find(phone, "cards", "last4", "4444").get("defaultCard").getAsBoolean());
        row(options, R.id.recycler_view_payment_methods, "Card 5556").findViewById(R.id.btn_overflow).performClick();
        clickInDialog(options.getString(R.string.btn_remove));
        clickInDialog(options.getString(R.string.btn_remove));
        AppRun.waitUntil(() -> find(phone, "cards", "last4", "5556") == null && !AppRun.screenText(options).contains("Card 5556"));
    }

    /** E3: the scanner stand-in fills number, holder and expiry; the rest typed, the card passes the checks and is saved. */
    @Test
    public void addCardWithScanner() {
        Activity options = paymentOptions("4155555002");
        options.findViewById(R.id.btn_add_payment_method).performClick();
        Activity add = AppRun.next(options);
        pause();
        ScanCardActivity.presentCard(new Card("5555555555554444", "ADA SCAN", "12/30"));
        add.findViewById(R.id.img_card_scan).performClick();
        Intent scan = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity scanner = AppRun.next(add);
        shadowOf(add).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        fillCard(add, null);
        add.findViewById(R.id.btn_card_add).performClick();
        AppRun.waitUntil(add::isFinishing);
        assertEquals("ADA SCAN", find("4155555002", "cards", "last4", "4444").get("name").getAsString());
    }

    /** E4: the card menu's edit screen saves a new nickname and receipt email. */
    @Test
    public void editCardNicknameAndReceiptEmail() {
        String phone = "4155555004";
        Activity options = paymentOptions(phone, "4242424242424242");
        AppRun.waitUntil(() -> row(options, R.id.recycler_view_payment_methods, "Card 4242") != null);
        row(options, R.id.recycler_view_payment_methods, "Card 4242").findViewById(R.id.btn_overflow).performClick();
        clickInDialog(options.getString(R.string.menu_edit_card));
        Activity edit = AppRun.next(options);
        pause();
        type(edit, R.id.edit_card_nickname, "Travel");
        type(edit, R.id.edit_expiry_date, "11/31");
        type(edit, R.id.edit_cvv, "321");
        type(edit, R.id.edit_zip_code, "94107");
        type(edit, R.id.edit_card_receipt_email, "trips@example.com");
        pause();
        edit.findViewById(R.id.btn_card_save).performClick();
        AppRun.waitUntil(edit::isFinishing);
        assertEquals("Travel", find(phone, "cards", "last4", "4242").get("nickname").getAsString());
        assertEquals("trips@example.com", find(phone, "cards", "last4", "4242").get("email").getAsString());
    }

    /** Signs in with a saved card and a pending trip, and opens the trip's payment from the pending list. */
    static Activity payTripScreen(String phone, String card) {
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, card); tripId = seedTrip(phone, 7.25, "PENDING"); }));
        pending.findViewById(R.id.btn_pay).performClick();
        Activity pay = AppRun.next(pending);
        AppRun.waitUntil(() -> AppRun.screenText(pay).contains("Pay $7.25") && AppRun.screenText(pay).contains("Default card"));
        pause();
        return pay;
    }

    /** E5 and E9: the trip is paid with the selected card; the receipt shows the charge and is emailed. */
    @Test
    public void paySelectedTripAndEmailTheReceipt() {
        String phone = "4155555005";
        Activity pay = payTripScreen(phone, "4242424242424242");
        pay.findViewById(R.id.btn_pay_selected_card).performClick();
        Activity receipt = AppRun.awaitNext(pay);
        AppRun.waitUntil(() -> AppRun.screenText(receipt).contains("Card 4242 **** 4242\n$7.25"));
        assertEquals("PAID", find(phone, "trips", "tripId", tripId).get("tripStatus").getAsString());
        receipt.findViewById(R.id.btn_email_receipt).performClick();
        AppRun.waitUntil(() -> AppRun.screenText(receipt).contains(receipt.getString(R.string.snack_email_receipt_sent)));
        assertTrue(AppRun.get("/stub/emails").contains(tripId));
    }

    /** E8: the payment breakdown lists the tolls, the fee and the total. */
    @Test
    public void paymentBreakdown() {
        Activity pay = payTripScreen("4155555008", "4242424242424242");
        pay.findViewById(R.id.container_payment_details).performClick();
        String screen = AppRun.screenText(AppRun.next(pay));
        assertTrue(screen, screen.contains("Tolls\n$6.75\nService fee\n$0.50\nTotal\n$7.25"));
    }

    /** E6: pay-all totals the pending trips, pays them after confirmation and shows the receipt. */
    @Test
    public void payAllPendingTrips() {
        String phone = "4155555006";
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); seedTrip(phone, 3.00, "PENDING"); seedTrip(phone, 4.50, "PENDING"); }));
        AppRun.waitUntil(() -> AppRun.screenText(pending).contains("Pay all $7.50"));
        pending.findViewById(R.id.pay_all).performClick();
        AppRun.waitUntil(() -> dialog() != null && dialog().findViewById(R.id.payment_confirmed) != null);
        dialog().findViewById(R.id.payment_confirmed).performClick();
        Activity receipt = AppRun.awaitNext(pending);
        AppRun.waitUntil(() -> AppRun.screenText(receipt).contains("$7.50"));
        assertTrue(find(phone, "trips", "tripStatus", "PENDING") == null);
    }

    /** E7: the card chooser changes the card one pending trip is charged to. */
    @Test
    public void changeCardForOneTrip() {
        String phone = "4155555007";
        Activity pending = pendingTrips(signIn(phone, () -> { seedCard(phone, "4242424242424242"); seedCard(phone, "5555555555554444"); tripId = seedTrip(phone, 3.00, "PENDING"); }));
        pending.findViewById(R.id.txt_card).performClick();
        Intent started = shadowOf(pending).peekNextStartedActivityForResult().intent;
        Activity choose = AppRun.next(pending);
        AppRun.waitUntil(() -> row(choose, R.id.recycler_view_payment_methods, "Card 4444") != null);
        row(choose, R.id.recycler_view_payment_methods, "Card 4444").performClick();
        AppRun.waitUntil(choose::isFinishing);
        shadowOf(pending).receiveResult(started, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        String card = find(phone, "cards", "last4", "4444").get("id").getAsString();
        AppRun.waitUntil(() -> card.equals(find(phone, "trips", "tripId", tripId).get("paymentId").getAsString()));
    }

    /** Error path: the bank declines the card (ending 0002); the user is told and the trip stays unpaid. */
    @Test
    public void declinedCardIsReported() {
        String phone = "4155555009";
        Activity pay = payTripScreen(phone, "4000000000000002");
        pay.findViewById(R.id.btn_pay_selected_card).performClick();
        AppRun.waitUntil(() -> dialog() != null && text(dialog()).contains("Payment failed"));
        assertTrue(text(dialog()).contains("**** 0002"));
        assertEquals("PENDING", find(phone, "trips", "tripId", tripId).get("tripStatus").getAsString());
    }
}
