/*
 * Exercises app start-up under Robolectric against the stub backend: the launch screen's buttons
 * and countdown, the hidden environment switcher, the remote-config gates for forced and suggested
 * updates and for maintenance, and token renewal. opened is the hub. It drains a screen's started
 * intents, oldest first, until one targets the wanted class, then builds and sets that class up;
 * click and debugConfig feed into it. withConfig and the token tests change server-wide stub
 * settings and post them back in finally blocks, so later tests are not affected. Elapsed
 * main-looper time is advanced with idle rather than by waiting.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.*;
import testsupport.AppRun;

/** Launch, environment switch, update/maintenance gates, deep link, session. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @BeforeClass
    public static void startBackend() {
        // Called once per class so every request in these tests has the backend to go to.
        AppRun.backend();
    }

    /** The activity of the given type among those the screen started (oldest first), opened. */
    private static Activity opened(Activity from, Class<? extends Activity> type) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so intents before the match are
        // lost. A second call for the same type therefore only finds a later start.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                // Builds from the real started intent so its extras reach the new activity; setup
                // takes it through create, start and resume until it is visible.
                return Robolectric.buildActivity(type, intent).setup().get();
            }
        }
        // The failure names both screens, e.g. "SafetyMessageActivity did not start
        // LoginActivity".
        throw new AssertionError(from.getClass().getSimpleName() + " did not start " + type.getSimpleName());
    }

    private static Activity click(Activity on, int id, Class<? extends Activity> type) {
        on.findViewById(id).performClick();
        return opened(on, type);
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs the delayed posts that fall due within it,
        // such as the launch countdown under idle(4).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Launches with the remote config patched, runs the check, then restores the patched keys. */
    private static void withConfig(String patch, String restore, java.util.function.Consumer<Activity> check) {
        // The patch is posted before launching so the app sees it during start-up.
        AppRun.post("/stub/config", patch);
        try {
            Activity safety = AppRun.launch().get();
            // Depending on the patch, the app either starts a screen or shows a dialog, so either
            // one ends the wait and the check decides which is right.
            AppRun.waitUntil(() -> shadowOf(safety).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
            check.accept(safety);
        } finally {
            // Runs even when the check fails, because the stub's config is shared and a leftover
            // patch would change how later tests start.
            AppRun.post("/stub/config", restore);
        }
    }

    @Test
    public void safetyMessageButtonsAndCountdownLeadIntoSignUp() {
        Activity safety = AppRun.launch().get();
        click(safety, R.id.txt_agreement, TermsConditionsActivity.class);
        click(safety, R.id.btn_feedback_fab, GetInTouchActivity.class);
        safety.findViewById(R.id.btn_accept_safety_message).performClick();
        click(safety, R.id.btn_go, ExistingAccountActivity.class);
        // The earlier click already consumed the first ExistingAccount start. After four seconds
        // of idling, the second opened call must find a later one started by the countdown.
        idle(4);
        opened(safety, ExistingAccountActivity.class);
        assertTrue(safety.isFinishing());
    }

    /** Five logo taps within the 10-second window reveal the hidden switcher; it opens with the environment picked. */
    private static Activity debugConfig(Activity launch, String environment) {
        // The five taps run back to back, well inside the window needed to reveal the switcher.
        for (int i = 0; i < 5; i++) launch.findViewById(R.id.img_logo).performClick();
        AppRun.waitUntil(() -> launch.findViewById(R.id.environment_switcher).isShown());
        Activity debug = click(launch, R.id.environment_switcher, DebugConfigActivity.class);
        Spinner spinner = debug.findViewById(R.id.spinner_environment);
        // Matches on the item text. If no item matches, the selection is left unchanged; if
        // several match, the last one wins.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (environment.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        return debug;
    }

    private static Activity logIn(Activity safety, String phone) throws InterruptedException {
        Activity login = click(safety, R.id.txt_already_have_account, LoginActivity.class);
        Thread.sleep(300);
        ((TextView) login.findViewById(R.id.edit_phone_number)).setText(phone);
        ((TextView) login.findViewById(R.id.edit_password)).setText("password1");
        // Go is clicked only once it is enabled after both fields are filled.
        AppRun.waitUntil(login.findViewById(R.id.btn_go)::isEnabled);
        login.findViewById(R.id.btn_go).performClick();
        return login;
    }

    @Test
    public void switchingEnvironmentRestartsAtLaunchAgainstTheChosenBackend() throws Exception {
        Activity launch = AppRun.launch().get();
        // Production shows no environment banner: the content holds the screen alone.
        assertEquals(1, ((android.view.ViewGroup) launch.findViewById(android.R.id.content)).getChildCount());
        // Saving the config restarts at the launch screen, which is now pointed at staging.
        Activity staging = click(debugConfig(launch, "Staging"), R.id.btn_save_debug_config, SafetyMessageActivity.class);
        // createUser's return value is used as the phone to log in with. awaitNext then waits for
        // the screen that login opens.
        Activity home = AppRun.awaitNext(logIn(staging, AppRun.createUser("415-555-1003", "password1")));
        // The trailing newline in the match means STAGING must be the whole text of a single
        // TextView.
        AppRun.waitUntil(() -> AppRun.screenText(home).contains("STAGING\n"));
        Activity debug = debugConfig(staging, "Development");
        ((android.widget.CompoundButton) debug.findViewById(R.id.switch_developer_mode)).setChecked(true);
        ((TextView) debug.findViewById(R.id.edit_environment_number)).setText("7");
        Activity safety = click(debug, R.id.btn_save_debug_config, SafetyMessageActivity.class);
        // The restarted launch screen is expected to carry KEY_SKIP_DEBUG_CONFIG set to true.
        assertTrue(safety.getIntent().getBooleanExtra("KEY_SKIP_DEBUG_CONFIG", false));
        logIn(safety, AppRun.createUser("415-555-1002", "password1"));
        // The environment number 7 typed above has to appear in the login path, as in /accounts7/.
        AppRun.waitUntil(() -> AppRun.get("/stub/requests").contains("POST /accounts7/v1/login"));
    }

    @Test
    public void requiredUpdateOpensTheForcedUpdateScreen() {
        // The test expects a minimum of 9.0.0 with min_version_force to send the app to the forced
        // update screen.
        withConfig("{\"app_upgrades\":[{\"platform\":\"android\",\"type\":\"min_version_force\",\"version\":\"9.0.0\"}]}",
                "{\"app_upgrades\":[]}", safety -> {
                    Activity update = opened(safety, ForceUpdateActivity.class);
                    AppRun.waitUntil(() -> AppRun.screenText(update).contains(update.getString(R.string.update_version_required)));
                    update.findViewById(R.id.btn_update).performClick();
                    // The update button is expected to start an intent whose data ends with the
                    // app's store details id.
                    assertTrue(shadowOf(update).getNextStartedActivity().getDataString().endsWith("details?id=tech.calviren.gotoll"));
                });
    }

    @Test
    public void maintenanceShowsTheServersMessage() {
        withConfig("{\"maint\":{\"overall\":{\"status\":1,\"message\":\"Back at noon\"}}}",
                "{\"maint\":{\"overall\":{\"status\":0,\"message\":\"\"}}}", safety -> {
                    Activity maintenance = opened(safety, MaintenanceModeActivity.class);
                    AppRun.waitUntil(() -> AppRun.screenText(maintenance).contains("Back at noon"));
                });
    }

    @Test
    public void suggestedUpdateShowsAnAlert() {
        withConfig("{\"app_upgrades\":[{\"platform\":\"android\",\"type\":\"min_version_suggest\",\"version\":\"9.0.0\"}]}",
                "{\"app_upgrades\":[]}", safety -> {
                    // A suggested update leaves the user on the launch screen, and the alert is
                    // the latest dialog.
                    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
                    assertEquals(safety.getString(R.string.update_version_suggested), message.getText().toString());
                });
    }

    /** Waits out the one-second token, relaunches, and opens the screen the countdown leads to once it has renewed. */
    private static Activity relaunchAfterExpiry(Class<? extends Activity> next, String thenRequest) throws InterruptedException {
        // 1200 ms is longer than the one-second lifetime set with ttl=1, so the stored token has
        // expired by the relaunch.
        Thread.sleep(1200);
        // start is the index of the log's last character. substring(start) therefore keeps only
        // that character and whatever is logged after it.
        int start = AppRun.get("/stub/requests").length() - 1;
        Activity safety = AppRun.launch().get();
        idle(4);
        Activity screen = opened(safety, next);
        // Requires a refreshToken entry followed later by thenRequest. With an empty thenRequest,
        // only the refresh is checked.
        AppRun.waitUntil(() -> AppRun.get("/stub/requests").substring(start).matches(".*refreshToken.*" + thenRequest + ".*"));
        return screen;
    }

    @Test
    public void expiredTokenIsRefreshedAndARefusedRefreshSignsOut() throws Exception {
        // Tokens issued from here on last one second, which is what relaunchAfterExpiry waits out.
        AppRun.post("/stub/expire-tokens?ttl=1", "{}");
        try {
            AppRun.signIn("415-555-1004");
            Activity safety = AppRun.launch().get();
            idle(4);
            // The first signed-in start leads to the onboarding tour.
            assertEquals(OnboardingActivity.class.getName(), shadowOf(safety).getNextStartedActivity().getComponent().getClassName());
            Activity home = relaunchAfterExpiry(HomeActivity.class, "GET /trips/v1/trips");
            idle(1);
            // The refresh was accepted, so home starts nothing else during the extra second.
            assertEquals(null, shadowOf(home).peekNextStartedActivity());
            // The password is reset from another device, which ends every session of the account.
            AppRun.post("/accounts/v1/validateNumber", "{\"phone\":\"415-555-1004\"}");
            String code = com.google.gson.JsonParser.parseString(AppRun.get("/stub/sms?phone=4155551004")).getAsJsonObject().get("code").getAsString();
            AppRun.post("/accounts/v1/register/validatePhone", "{\"phone\":\"415-555-1004\",\"smsCode\":\"" + code + "\"}");
            AppRun.post("/accounts/v1/resetPassword", "{\"phone\":\"415-555-1004\",\"password\":\"password2\"}");
            // After the password reset the refresh is expected to fail, so no follow-up request is
            // required.
            Activity signedOut = relaunchAfterExpiry(HomeActivity.class, "");
            // The refused refresh ends the session: home leaves for the launch screen, which asks for the safety consent again.
            AppRun.waitUntil(() -> shadowOf(signedOut).peekNextStartedActivity() != null);
            Activity again = opened(signedOut, SafetyMessageActivity.class);
            assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.btn_accept_safety_message).getVisibility());
        } finally {
            // Puts the token lifetime back to an hour so later tests are not affected by the short
            // one.
            AppRun.post("/stub/expire-tokens?ttl=3600", "{}");
        }
    }

    @Test
    public void aTokenTheServerEndedEarlyIsRefreshedWhenRefused() throws Exception {
        AppRun.signIn("415-555-1008");
        Activity safety = AppRun.launch().get();
        idle(4);
        assertEquals(OnboardingActivity.class.getName(), shadowOf(safety).getNextStartedActivity().getComponent().getClassName());
        // Marks the log position before the server ends the session, so the match below only sees
        // later requests.
        int start = AppRun.get("/stub/requests").length() - 1;
        // The server ends the session while the app still counts an hour left on its token.
        AppRun.post("/stub/expire-tokens", "{}");
        Activity again = AppRun.launch().get();
        idle(4);
        opened(again, HomeActivity.class);
        // The refused call must be followed by a refresh and then a retried trips request.
        AppRun.waitUntil(() -> AppRun.get("/stub/requests").substring(start).matches(".*refreshToken.*GET /trips/v1/trips.*"));
    }
}
