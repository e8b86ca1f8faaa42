package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.*;
import testsupport.AppRun;

/** Onboarding, login, sign-up and password, from the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    /** Types into a field as a user does: a moment after the screen opens, then a pause (inputs are debounced). */
    private static void type(Activity a, int id, String text) {
        pause();
        ((TextView) a.findViewById(id)).setText(text);
        pause();
    }

    private static void pause() {
        long end = System.currentTimeMillis() + 250;
        AppRun.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        AppRun.waitUntil(v::isEnabled);
        v.performClick();
    }

    /** Waits for the screen the given one opens and checks which it is. */
    private static Activity step(Activity from, Class<? extends Activity> expected) {
        Activity next = AppRun.awaitNext(from);
        assertEquals(expected, next.getClass());
        return next;
    }

    private static String sms(String phone) {
        return JsonParser.parseString(AppRun.get("/stub/sms?phone=" + phone.replaceAll("\\D", ""))).getAsJsonObject().get("code").getAsString();
    }

    /** From the launch screen through the login screen with the given password; returns login. */
    private static Activity logIn(Activity safety, String phone, String password) {
        safety.findViewById(R.id.txt_already_have_account).performClick();
        Activity login = AppRun.next(safety);
        type(login, R.id.edit_phone_number, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_go);
        return login;
    }

    private static String dialogText() {
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        collect(d.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View v, StringBuilder text) {
        if (v instanceof TextView) text.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), text);
    }

    /** First launch with a session runs the onboarding tour; page 2 lists the stand-in's roadway states. */
    @Test
    public void onboardingTourShowsRoadwaysAndLeadsOn() {
        AppRun.createUser("415-555-2001", "password1");
        step(logIn(AppRun.launch().get(), "415-555-2001", "password1"), HomeActivity.class);
        Activity safety = AppRun.launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        Activity tour = step(safety, OnboardingActivity.class);
        ViewPager pager = tour.findViewById(R.id.onboarding_viewpager);
        pager.setCurrentItem(1);
        AppRun.waitUntil(() -> AppRun.screenText(tour).contains("California"));
        for (String shown : new String[] {"Pay tolls from your phone on these roads", "Pay for each trip within 5 days.", "Express Lanes"})
            assertTrue(shown, AppRun.screenText(tour).contains(shown));
        AppRun.waitUntil(() -> ((OnboardingActivity) tour).map != null && !((OnboardingActivity) tour).map.getPolygons().isEmpty());
        com.google.android.gms.maps.GoogleMap map = ((OnboardingActivity) tour).map;
        assertEquals("California", map.getPolygons().get(0).getTag());
        assertTrue(map.performPolygonClick(map.getPolygons().get(0)));
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        View go = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.btn_onboarding_action);
            if (b != null && b.getVisibility() == View.VISIBLE && tour.getString(R.string.btn_lets_go).equals(((TextView) b).getText().toString())) go = b;
        }
        go.performClick();
        step(tour, PendingTripsActivity.class);
        assertTrue(AppRun.get("/stub/requests").contains("statePolylineV1.json"));
    }

    /** Phone and password on the login screen lead to home. */
    @Test
    public void logInLeadsHome() {
        AppRun.createUser("415-555-2002", "password1");
        step(logIn(AppRun.launch().get(), "415-555-2002", "password1"), HomeActivity.class);
    }

    /** A wrong password is refused by the server and the login screen says so. */
    @Test
    public void wrongPasswordShowsError() {
        AppRun.createUser("415-555-2003", "password1");
        Activity login = logIn(AppRun.launch().get(), "415-555-2003", "password2");
        assertTrue(dialogText().contains(login.getString(R.string.error_authentication_failed)));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** A new user signs up through every step and lands home; the stand-in holds the profile. */
    @Test
    public void signUpThroughEveryStep() {
        Activity a = toPromotionScreen("415-555-2004", "grace2004@example.com", "94105");
        click(a, R.id.btn_no);
        createPassword(a);
        JsonObject state = JsonParser.parseString(AppRun.get("/stub/state?phone=4155552004")).getAsJsonObject();
        assertEquals("Grace", state.get("firstName").getAsString());
        assertEquals("grace2004@example.com", state.get("email").getAsString());
        assertEquals("94105", state.get("zipCode").getAsString());
        assertTrue(state.get("profile").getAsBoolean());
    }

    /** A promotion code given at sign-up is checked and kept, and home redeems it. */
    @Test
    public void promotionCodeGivenAtSignUpIsRedeemedOnHome() {
        AppRun.post("/stub/promotions", "{\"code\":\"S2007\"}");
        Activity existing = toPromotionScreen("415-555-2007", "alan2007@example.com", "");
        click(existing, R.id.btn_yes);
        Activity add = step(existing, AddPromotionActivity.class);
        type(add, R.id.edit_promotion_code, "S2007");
        click(add, R.id.submit);
        assertTrue(dialogText().contains(add.getString(R.string.dialog_promotion_rules_title)));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(add::isFinishing);
        shadowOf(existing).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        createPassword(existing);
        AppRun.waitUntil(() -> AppRun.get("/stub/state?phone=4155552007").contains("\"code\":\"S2007\""));
    }

    /** A wrong SMS code is refused by the server; the code screen says so and stays. */
    @Test
    public void wrongSmsCodeShowsError() {
        Activity a = toCodeScreen("415-555-2006");
        String code = sms("415-555-2006");
        type(a, R.id.edit_confirmation_code, code.substring(0, 5) + (code.charAt(5) == '1' ? '2' : '1'));
        assertTrue(dialogText().contains(a.getString(R.string.error_invalid_confirmation)));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Through the code screen and the name, email and ZIP step; returns the promotion step. */
    private static Activity toPromotionScreen(String phone, String email, String zip) {
        Activity a = toCodeScreen(phone);
        type(a, R.id.edit_confirmation_code, sms(phone));
        a = step(a, AddNameActivity.class);
        type(a, R.id.edit_first_name, "Grace");
        type(a, R.id.edit_last_name, "Hopper");
        type(a, R.id.edit_email, email);
        type(a, R.id.edit_zip_code, zip);
        click(a, R.id.btn_create_account_submit);
        return step(a, ExistingPromotionActivity.class);
    }

    /** The password step the promotion step leads to, ending at home. */
    private static void createPassword(Activity promotion) {
        Activity a = step(promotion, CreatePasswordActivity.class);
        type(a, R.id.edit_password, "Secret123!");
        type(a, R.id.edit_confirm_password, "Secret123!");
        click(a, R.id.btn_create_account_submit);
        step(a, HomeActivity.class);
    }

    /** From the launch screen: accept, Go, no other toll account, mobile number; returns the code screen. */
    private static Activity toCodeScreen(String phone) {
        Activity safety = AppRun.launch().get();
        click(safety, R.id.btn_accept_safety_message);
        click(safety, R.id.btn_go);
        Activity a = step(safety, ExistingAccountActivity.class);
        click(a, R.id.btn_no);
        a = step(a, AddMobileActivity.class);
        type(a, R.id.edit_phone_number, phone);
        click(a, R.id.btn_send_confirmation_code);
        return step(a, EnterConfirmationCodeActivity.class);
    }

    /** Forgot password, SMS code, new password; the new password then logs in. */
    @Test
    public void forgotPasswordSetsANewOne() {
        String phone = "415-555-2005";
        AppRun.createUser(phone, "password1");
        Activity safety = AppRun.launch().get();
        safety.findViewById(R.id.txt_already_have_account).performClick();
        Activity a = AppRun.next(safety);
        a.findViewById(R.id.txt_forgot_password).performClick();
        a = step(a, ForgotPasswordActivity.class);
        type(a, R.id.edit_phone_number, phone);
        click(a, R.id.btn_send_code);
        a = step(a, ChangePasswordConfirmationCodeActivity.class);
        type(a, R.id.edit_confirmation_code, sms(phone));
        click(a, R.id.btn_continue);
        a = step(a, ResetPasswordActivity.class);
        type(a, R.id.edit_password, "NewSecret9!");
        type(a, R.id.edit_confirm_password, "NewSecret9!");
        click(a, R.id.btn_change_password);
        step(a, SafetyMessageActivity.class);
        step(logIn(AppRun.launch().get(), phone, "NewSecret9!"), HomeActivity.class);
    }

    /** The agreement link opens the terms page the remote config names, served by the stand-in. */
    @Test
    public void termsPageFromTheStandIn() {
        Activity safety = AppRun.launch().get();
        safety.findViewById(R.id.txt_agreement).performClick();
        Activity terms = step(safety, TermsConditionsActivity.class);
        WebView web = terms.findViewById(R.id.webview);
        AppRun.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(AppRun.backend() + "pages/terms", url);
        assertTrue(AppRun.get("/pages/terms").contains("Terms and conditions"));
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
