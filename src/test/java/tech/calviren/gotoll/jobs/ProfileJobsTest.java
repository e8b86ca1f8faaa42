/*
 * Tests the profile screen and account changes: editing details, changing the password, changing
 * the phone with an SMS code, deactivating through an exit survey, logging out and refusing bad
 * edits. Each test signs in its own phone number and opens the profile from the drawer, using
 * VehicleJobsTest's static helpers. Results are checked on screen, in dialogs and in the backend's
 * state for the phone.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.calviren.gotoll.jobs.VehicleJobsTest.*;

import android.app.Activity;

import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.DeregisterActivity;
import tech.calviren.gotoll.presentation.ui.activities.HomeActivity;
import tech.calviren.gotoll.presentation.ui.activities.SafetyMessageActivity;
import testsupport.AppRun;

/** Profile and account jobs, driven from the launch screen against the stand-in (helpers in VehicleJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    private static Activity profile(String phone) {
        // Waits for the account's email, "u" plus the phone at example.com, which shows the
        // profile has loaded.
        Activity profile = drawer(AppRun.signIn(phone), R.id.nav_profile);
        waitFor(profile, "u" + phone + "@example.com");
        return profile;
    }

    /**
     * Types the given current password and "Password2!" into both new fields, so only the current
     * password decides whether the change succeeds.
     */
    private static Activity changePassword(Activity profile, String current) {
        click(profile, R.id.btn_change_password);
        Activity change = AppRun.next(profile);
        type(change, R.id.edit_current_password, current);
        type(change, R.id.edit_password, "Password2!");
        type(change, R.id.edit_confirm_password, "Password2!");
        click(change, R.id.btn_change_password);
        return change;
    }

    @Test
    public void showsTheProfile() {
        Activity profile = profile("4155554011");
        assertTrue(AppRun.screenText(profile).contains("Ada Driver\nMobile number\n4155554011\nEmail\nu4155554011@example.com\nZIP code\n94105"));
    }

    @Test
    public void editsNameEmailAndZip() {
        Activity profile = profile("4155554012");
        click(profile, R.id.btn_edit_user_details);
        Activity edit = AppRun.next(profile);
        type(edit, R.id.edit_first_name, "Grace");
        type(edit, R.id.edit_email_address, "grace4012@example.com");
        type(edit, R.id.edit_zip_code, "94110");
        click(edit, R.id.btn_save_details);
        returnTo(profile, edit.getIntent(), edit);
        waitFor(profile, "Grace Driver\nMobile number\n4155554012\nEmail\ngrace4012@example.com\nZIP code\n94110");
        // The backend's stored account holds the edited name, email and ZIP together.
        has(state("4155554012").toString(), "\"firstName\":\"Grace\",\"lastName\":\"Driver\",\"email\":\"grace4012@example.com\",\"zipCode\":\"94110\"");
    }

    @Test
    public void changesThePassword() {
        Activity change = changePassword(profile("4155554013"), "password1");
        assertTrue(dialog(change, false).contains(change.getString(R.string.label_your_password_has_been_changed)));
        // Logs in at the backend with the new password; an access_token in the reply shows the
        // change took effect.
        has(AppRun.post("/accounts/v1/login", "{\"phone\":\"4155554013\",\"pw\":\"Password2!\"}"), "access_token");
    }

    @Test
    public void changesThePhoneWithTheSmsCode() {
        Activity profile = profile("4155554014");
        click(profile, R.id.btn_change_phone);
        Activity change = AppRun.next(profile);
        type(change, R.id.edit_phone_number, "4155554024");
        click(change, R.id.btn_change_phone);
        Activity confirm = AppRun.awaitNext(change);
        waitFor(confirm, "4155554024");
        // Reads the SMS code the backend recorded for the new number.
        String code = JsonParser.parseString(AppRun.get("/stub/sms?phone=4155554024")).getAsJsonObject().get("code").getAsString();
        type(confirm, R.id.edit_confirmation_code, code);
        assertTrue(dialog(confirm, true).contains(confirm.getString(R.string.label_your_phone_has_been_changed)));
        // The old account's email now belongs to the new number's state, so the phone was changed
        // rather than a new account made.
        assertEquals("u4155554014@example.com", state("4155554024").get("email").getAsString());
    }

    @Test
    public void deactivatesThroughTheExitSurveyThenTheDeregisteredScreenSignsOut() {
        Activity profile = profile("4155554015");
        click(profile, R.id.btn_delete_account);
        dialog(profile, true);
        Activity survey = AppRun.awaitNext(profile);
        // Only question 2 is toggled, so the survey is recorded with unmetExpectations true and
        // notInterested false.
        click(survey, R.id.toggle_question2);
        click(survey, R.id.btn_submit);
        Activity deregistered = AppRun.awaitNext(survey);
        assertEquals(DeregisterActivity.class, deregistered.getClass());
        // The pattern contains ".*" and an escaped brace, so has matches it as a regular
        // expression over the state JSON.
        has(state("4155554015").toString(), "\"status\":\"DEACTIVATED\".*\"survey\":\\{\"notInterested\":false,\"unmetExpectations\":true");
        click(deregistered, R.id.btn_got_it);
        assertEquals(SafetyMessageActivity.class, AppRun.awaitNext(deregistered).getClass());
    }

    @Test
    public void logsOutFromTheProfileAndBackIn() {
        Activity profile = profile("4155554017");
        click(profile, R.id.btn_logout);
        dialog(profile, true);
        Activity safety = AppRun.awaitNext(profile);
        assertEquals(SafetyMessageActivity.class, safety.getClass());
        // The logout call reached the backend.
        has(AppRun.get("/stub/requests"), "POST /accounts/v1/logout");
        safety.findViewById(R.id.txt_already_have_account).performClick();
        // Logging in again after logout leads back to home.
        assertEquals(HomeActivity.class, logIn(AppRun.next(safety), "4155554017", "password1").getClass());
    }

    @Test
    public void refusesAnEmailOfAnotherAccountAndAWrongCurrentPassword() {
        // A second account holds the email that the edit below tries to take.
        AppRun.createUser("4155554018", "password1");
        Activity profile = profile("4155554019");
        click(profile, R.id.btn_edit_user_details);
        Activity edit = AppRun.next(profile);
        type(edit, R.id.edit_email_address, "u4155554018@example.com");
        click(edit, R.id.btn_save_details);
        has(dialog(edit, true), "Another account uses this email address");
        Activity change = changePassword(profile, "wrong-one");
        assertTrue(dialog(change, true).contains(change.getString(R.string.dialog_content_wrong_password)));
        // The refused edit left the email unchanged at the backend.
        assertEquals("u4155554019@example.com", state("4155554019").get("email").getAsString());
    }
}
