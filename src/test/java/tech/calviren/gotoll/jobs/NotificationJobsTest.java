/*
 * Tests how notifications reach a signed-in user through three paths. Notifications posted to the
 * backend are listed in the notification centre, whose rows open their screens. Push intents are
 * handed straight to CustomFirebaseMessagingService and must turn into system notifications, but
 * only while the Awareness API does not report driving. A new push token is sent to the backend's
 * device list. Every test signs in its own phone number, and the backend starts once per class.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.services.CustomFirebaseMessagingService;
import tech.calviren.gotoll.presentation.ui.activities.GetInTouchActivity;
import tech.calviren.gotoll.presentation.ui.activities.NotificationsCenterActivity;
import testsupport.AppRun;

/** Notification jobs: the notification centre, push messages (held while driving), the push token. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    /** Delivers an intent to the messaging service as the push transport does. */
    private static void deliver(Intent intent) {
        // Creates the service and passes the intent to onStartCommand with flags 0 and start id 1,
        // which reaches the service without a real push transport.
        Robolectric.buildService(CustomFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void notificationCentreListsTheServersNotificationsAndOpensTheirScreen() {
        Activity home = AppRun.signIn("4155556010");
        // Code 10, like the push code "10" below, is the one these tests expect to open
        // GetInTouchActivity.
        AppRun.post("/stub/notifications", "{\"phone\":\"4155556010\",\"message\":\"Support answered your request\",\"code\":10}");
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        Activity centre = AppRun.next(home);
        assertEquals(NotificationsCenterActivity.class, centre.getClass());
        SupportJobsTest.waitForText(centre, "Support answered your request");
        ((RecyclerView) centre.findViewById(R.id.list_content)).getChildAt(0).performClick();
        assertEquals(GetInTouchActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushWhileDrivingIsHeldUntilDrivingEndsThenOpensItsScreen() {
        AppRun.signIn("4155556011");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reports in-vehicle with confidence 95, so the push delivered next arrives while the user
        // is driving.
        Awareness.setDetectedActivity(DetectedActivity.IN_VEHICLE, 95);
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("code", "10")
                .putExtra("title", "Support").putExtra("message", "We answered your request"));
        // Runs the main looper through one second of queued work, so any notification posted
        // shortly after delivery would be counted before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, shadowOf(manager).size());
        Awareness.setDetectedActivity(DetectedActivity.STILL, 95);
        // Switching the reported activity to still should release the held message; the wait
        // expects exactly one notification.
        AppRun.waitUntil(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("We answered your request", shadowOf(shown).getContentText().toString());
        // Takes the last of the PendingIntent's saved intents, which is the one whose screen opens
        // when the notification is tapped.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntents()[shadowOf(shown.contentIntent).getSavedIntents().length - 1];
        assertEquals(GetInTouchActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void newPushTokenIsSentToTheServer() {
        AppRun.signIn("4155556012");
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-6012"));
        // Waits until the backend's device list contains the new token.
        AppRun.waitUntil(() -> AppRun.get("/stub/devices").contains("token-6012"));
        // The list may hold other devices, so only entries containing this token are checked;
        // their phone is reduced to digits and matched by suffix, so a country code or other
        // formatting still passes.
        for (com.google.gson.JsonElement d : com.google.gson.JsonParser.parseString(AppRun.get("/stub/devices")).getAsJsonArray())
            if (d.toString().contains("token-6012")) assertTrue(d.toString(), d.getAsJsonObject().get("phone").getAsString().replaceAll("\\D", "").endsWith("4155556012"));
    }
}
