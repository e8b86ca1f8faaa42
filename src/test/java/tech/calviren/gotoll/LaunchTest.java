/*
 * Launches the app through AppRun under Robolectric with the backend started. The first test
 * checks that the application class and the first screen are the expected ones and that the safety
 * message title and Accept button text are on screen. The second clicks the existing-account link
 * and checks that the next started activity is LoginActivity.
 */
package tech.calviren.gotoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import tech.calviren.gotoll.presentation.ui.activities.LoginActivity;
import tech.calviren.gotoll.presentation.ui.activities.SafetyMessageActivity;
import testsupport.AppRun;

/** The app starts as the manifest says and shows the safety message with its buttons. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @BeforeClass
    public static void startBackend() {
        // The backend must be running before the launch, since the app may call it while starting.
        AppRun.backend();
    }

    @Test
    public void startsThroughTheApplicationAtTheSafetyMessage() {
        Activity activity = AppRun.launch().get();
        assertEquals(MobileTollApplication.class, activity.getApplication().getClass());
        assertEquals(SafetyMessageActivity.class, activity.getClass());
        String screen = AppRun.screenText(activity);
        // The whole screen text is the failure message, showing what was shown instead.
        assertTrue(screen, screen.contains(activity.getString(R.string.safety_message_title)));
        assertTrue(screen, screen.contains("Accept"));
    }

    @Test
    public void alreadyHaveAnAccountOpensLogin() {
        Activity activity = AppRun.launch().get();
        activity.findViewById(R.id.txt_already_have_account).performClick();
        // Robolectric records started activities instead of running them, so the intent is read
        // and only its target class is checked.
        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
