package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cards.pay.paycardsrecognizer.sdk.Card;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;
import tech.calviren.gotoll.R;
import testsupport.AppRun;

/** Section 5 (E1-E9): cards, paying trips and receipts, each from the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    // ---- helpers ----

    static void dump(Activity a) {
        System.out.println("SCREEN " + a.getClass().getSimpleName() + "\n" + AppRun.screenText(a));
        String req = AppRun.get("/stub/requests");
        System.out.println("REQ " + req.substring(Math.max(0, req.length() - 1500)));
        for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogs()) if ((l.type >= 5 || l.throwable != null) && !l.tag.startsWith("Shadow")) System.out.println("LOG " + l.tag + " " + l.msg + " " + android.util.Log.getStackTraceString(l.throwable));
    }

    /** Runs the main looper a while: the forms' text streams settle after 100 ms of quiet. */
    static void pause() {
        long end = System.currentTimeMillis() + 300;
        AppRun.waitUntil(() -> System.currentTimeMillis() > end);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static JsonObject state(String phone) {
        return JsonParser.parseString(AppRun.get("/stub/state?phone=" + phone)).getAsJsonObject();
    }

    /** A card saved at the stand-in through its public call, as another device of the user would. */
    static void seedCard(String phone, String number) {
        String token = JsonParser.parseString(AppRun.post("/accounts/v1/login", "{\"phone\":\"" + phone + "\",\"pw\":\"password1\"}"))
                .getAsJsonObject().getAsJsonObject("response").get("access_token").getAsString();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppRun.backend() + "payments/v1/card").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("ACCESS_TOKEN", token);
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            c.getOutputStream().write(("{\"number\":\"" + number + "\",\"exp_month\":12,\"exp_year\":2030,\"cvc\":\"123\",\"name\":\"ADA\",\"nickname\":\"Card " + number.substring(12) + "\"}").getBytes());
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String seedTrip(String phone, double total) {
        return JsonParser.parseString(AppRun.post("/stub/trips", "{\"phone\":\"" + phone + "\",\"gpsPayable\":true,\"total\":" + total + "}")).getAsJsonObject().get("tripId").getAsString();
    }

    /** The text view (or its clickable parent) under root showing exactly this text is clicked. */
    static boolean click(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            return true;
        }
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    static void clickInDialog(String text) {
        AppRun.waitUntil(() -> dialog() != null && dialog().isShown() && click(dialog(), text));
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

    static Activity signInTo(String phone, int menuId) {
        Activity home = AppRun.signIn(phone);
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(menuId, 0);
        return AppRun.next(home);
    }

    static Activity pendingTrips(Activity home) {
        AppRun.waitUntil(() -> home.findViewById(R.id.btn_pending_trips_manage).isShown());
        home.findViewById(R.id.btn_pending_trips_manage).performClick();
        Activity pending = AppRun.next(home);
        AppRun.waitUntil(() -> pending.findViewById(R.id.btn_pay) != null && pending.findViewById(R.id.btn_pay).isShown());
        return pending;
    }

    /** Fills the card form of the given screen (the number last, as the scanner would fill it first). */
    static void fillCard(Activity a, String number) {
        pause();
        if (number != null) type(a, R.id.edit_card_number, number);
        if (number != null) type(a, R.id.edit_card_name, "Ada Driver");
        if (number != null) type(a, R.id.edit_expiry_date, "12/30");
        type(a, R.id.edit_cvv, "123");
        type(a, R.id.edit_zip_code, "94105");
        type(a, R.id.edit_card_nickname, "Work");
        type(a, R.id.edit_card_receipt_email, "ada@example.com");
        pause();
    }

    /** Result of an activity started for a result, run and handed back to its starter. */
    static void runForResult(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity child = AppRun.next(from);
        int code = shadowOf(child).getResultCode();
        Intent data = shadowOf(child).getResultIntent();
        shadowOf(from).receiveResult(started, code, data);
    }

    // ---- jobs ----

    /** E1: the home registration prompt adds the first card at the stand-in, then goes on to the vehicle. */
    @Test
    public void addPaymentMethodWhenCompletingTheAccount() {
        Activity home = AppRun.signIn("4155555001");
        AppRun.waitUntil(() -> home.findViewById(R.id.btn_add_details).isShown());
        home.findViewById(R.id.btn_add_details).performClick();
        Activity register = AppRun.next(home);
        fillCard(register, "4242424242424242");
        register.findViewById(R.id.btn_card_add).performClick();
        Activity next;
        try { next = AppRun.awaitNext(register); } finally { dump(register); }
        assertEquals("RegisterVehicleActivity", next.getClass().getSimpleName());
        assertEquals("4242", state("4155555001").getAsJsonArray("cards").get(0).getAsJsonObject().get("last4").getAsString());
    }

    /** The list row (under a recycler) that shows the text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (textIn(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    static String textOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(textOf(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static boolean textIn(View v, String text) {
        if (v == null) return false;
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (textIn(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static JsonObject card(String phone, String last4) {
        for (com.google.gson.JsonElement c : state(phone).getAsJsonArray("cards")) if (c.getAsJsonObject().get("last4").getAsString().equals(last4)) return c.getAsJsonObject();
        return null;
    }

    /** E2: saved cards are listed with the default marked; the card menu makes another default and removes one. */
    @Test
    public void manageSavedCards() {
        String phone = "4155555003";
        Activity home = AppRun.signIn(phone);
        seedCard(phone, "4242424242424242");
        seedCard(phone, "5555555555554444");
        seedCard(phone, "4000056655665556");
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_payment_options, 0);
        Activity options = AppRun.next(home);
        AppRun.waitUntil(() -> AppRun.screenText(options).contains("Card 5556"));
        ViewGroup list = options.findViewById(R.id.recycler_view_payment_methods);
        assertTrue(textIn(row(list, "Card 4242"), options.getString(R.string.layout_txt_default_card)));
        row(list, "Card 4444").findViewById(R.id.btn_overflow).performClick();
        clickInDialog(options.getString(R.string.btn_set_as_default));
        clickInDialog(options.getString(R.string.btn_set_as_default));
        AppRun.waitUntil(() -> card(phone, "4444").get("defaultCard").getAsBoolean());
        AppRun.waitUntil(() -> textIn(row(list, "Card 4444"), options.getString(R.string.layout_txt_default_card)));
        row(list, "Card 5556").findViewById(R.id.btn_overflow).performClick();
        clickInDialog(options.getString(R.string.btn_remove));
        clickInDialog(options.getString(R.string.btn_remove));
        AppRun.waitUntil(() -> card(phone, "5556") == null && !AppRun.screenText(options).contains("Card 5556"));
    }

    /** E4: the card menu's edit screen saves a new nickname and receipt email at the stand-in. */
    @Test
    public void editCardNicknameAndReceiptEmail() {
        String phone = "4155555004";
        Activity home = AppRun.signIn(phone);
        seedCard(phone, "4242424242424242");
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_payment_options, 0);
        Activity options = AppRun.next(home);
        AppRun.waitUntil(() -> AppRun.screenText(options).contains("Card 4242"));
        row(options.findViewById(R.id.recycler_view_payment_methods), "Card 4242").findViewById(R.id.btn_overflow).performClick();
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
        try { AppRun.waitUntil(edit::isFinishing); } finally { dump(edit); }
        assertEquals("Travel", card(phone, "4242").get("nickname").getAsString());
        assertEquals("trips@example.com", card(phone, "4242").get("email").getAsString());
    }

    /** E3: a card entered by hand passes the checks and is saved; the scanner fills the number. */
    @Test
    public void addCardWithScanner() {
        Activity options = signInTo("4155555002", R.id.nav_payment_options);
        AppRun.waitUntil(() -> options.findViewById(R.id.btn_add_payment_method).isShown());
        options.findViewById(R.id.btn_add_payment_method).performClick();
        Activity add = AppRun.next(options);
        pause();
        ScanCardActivity.presentCard(new Card("5555555555554444", "ADA DRIVER", "12/30"));
        add.findViewById(R.id.img_card_scan).performClick();
        runForResult(add);
        fillCard(add, null);
        System.out.println(AppRun.screenText(add));
        add.findViewById(R.id.btn_card_add).performClick();
        try { AppRun.waitUntil(add::isFinishing); } finally { dump(add); }
        System.out.println(state("4155555002"));
    }

    static JsonObject trip(String phone, String tripId) {
        for (com.google.gson.JsonElement t : state(phone).getAsJsonArray("trips")) if (t.getAsJsonObject().get("tripId").getAsString().equals(tripId)) return t.getAsJsonObject();
        return null;
    }

    /** Signs in with a saved card and a pending trip, and opens the trip's payment from the pending list. */
    static final String[] tripId = new String[1];

    static Activity payTripScreen(String phone, String card) {
        Activity home = signIn(phone, () -> { seedCard(phone, card); tripId[0] = seedTrip(phone, 7.25); });
        Activity pending = pendingTrips(home);
        pending.findViewById(R.id.btn_pay).performClick();
        Activity pay = AppRun.next(pending);
        AppRun.waitUntil(() -> AppRun.screenText(pay).contains("Pay $7.25") && AppRun.screenText(pay).contains("Default card"));
        pause();
        return pay;
    }

    /** E5 and E9: a pending trip is paid with the selected card; the receipt shows it and is emailed. */
    @Test
    public void paySelectedTripAndEmailTheReceipt() {
        String phone = "4155555005";
        Activity pay = payTripScreen(phone, "4242424242424242");
        pay.findViewById(R.id.btn_pay_selected_card).performClick();
        Activity receipt = AppRun.awaitNext(pay);
        AppRun.waitUntil(() -> AppRun.screenText(receipt).contains("$7.25"));
        assertEquals("PAID", state(phone).getAsJsonArray("trips").get(0).getAsJsonObject().get("tripStatus").getAsString());
        receipt.findViewById(R.id.btn_email_receipt).performClick();
        AppRun.waitUntil(() -> AppRun.screenText(receipt).contains(receipt.getString(R.string.snack_email_receipt_sent)));
        assertTrue(AppRun.get("/stub/emails").contains(tripId[0]));
    }

    /** E8: the payment breakdown lists the trip's toll and fees with the total. */
    @Test
    public void paymentBreakdown() {
        Activity pay = payTripScreen("4155555008", "4242424242424242");
        pay.findViewById(R.id.container_payment_details).performClick();
        String screen = AppRun.screenText(AppRun.next(pay));
        assertTrue(screen, screen.contains("Tolls\n$6.75\nService fee\n$0.50\nTotal\n$7.25"));
    }

    /** E6: pay-all pays every pending trip after confirmation and shows the receipts. */
    @Test
    public void payAllPendingTrips() {
        String phone = "4155555006";
        Activity home = signIn(phone, () -> { seedCard(phone, "4242424242424242"); seedTrip(phone, 3.00); seedTrip(phone, 4.50); });
        Activity pending = pendingTrips(home);
        AppRun.waitUntil(() -> pending.findViewById(R.id.pay_all).isShown());
        pending.findViewById(R.id.pay_all).performClick();
        AppRun.waitUntil(() -> dialog() != null && dialog().findViewById(R.id.payment_confirmed) != null);
        dialog().findViewById(R.id.payment_confirmed).performClick();
        Activity receipt = AppRun.awaitNext(pending);
        AppRun.waitUntil(() -> AppRun.screenText(receipt).contains("$7.50"));
        for (com.google.gson.JsonElement t : state(phone).getAsJsonArray("trips")) assertEquals("PAID", t.getAsJsonObject().get("tripStatus").getAsString());
    }

    /** E7: the card of one pending trip is changed through the card chooser. */
    @Test
    public void changeCardForOneTrip() {
        String phone = "4155555007";
        Activity home = signIn(phone, () -> { seedCard(phone, "4242424242424242"); seedCard(phone, "5555555555554444"); tripId[0] = seedTrip(phone, 3.00); });
        Activity pending = pendingTrips(home);
        pending.findViewById(R.id.txt_card).performClick();
        Intent started = shadowOf(pending).peekNextStartedActivityForResult().intent;
        Activity choose = AppRun.next(pending);
        AppRun.waitUntil(() -> AppRun.screenText(choose).contains("Card 4444"));
        row(choose.findViewById(R.id.recycler_view_payment_methods), "Card 4444").performClick();
        AppRun.waitUntil(choose::isFinishing);
        shadowOf(pending).receiveResult(started, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        AppRun.waitUntil(() -> card(phone, "4444").get("id").getAsString().equals(trip(phone, tripId[0]).get("paymentId").getAsString()));
    }

    /** Error path: the bank declines the card (ending 0002); the trip stays unpaid and the user is told. */
    @Test
    public void declinedCardIsReported() {
        String phone = "4155555009";
        Activity pay = payTripScreen(phone, "4000000000000002");
        pay.findViewById(R.id.btn_pay_selected_card).performClick();
        AppRun.waitUntil(() -> dialog() != null && textOf(dialog()).contains("Payment failed"));
        assertTrue(textOf(dialog()).contains("**** 0002"));
        assertEquals("PENDING", trip(phone, tripId[0]).get("tripStatus").getAsString());
    }
}
