/*
 * Runs the real AuthRepository from the application's component graph inside Robolectric against
 * the backend that AppRun provides. One test checks that the remote config's FAQ link points at
 * that backend. The other registers a phone number and reads back the SMS code the backend
 * recorded for it.
 */
package app.data;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.repositories.AuthRepository;
import tech.calviren.gotoll.MobileTollApplication;
import tech.calviren.gotoll.data.api.models.RemoteConfig;
import testsupport.AppRun;

/** The app's repositories, built by the application's components, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRepositoryTest {
    @BeforeClass
    public static void startBackend() {
        // Called once before the tests so the backend is up; the tests reuse its return value as
        // the base URL.
        AppRun.backend();
    }

    @Test
    public void remoteConfigComesFromTheStandInOverTls() {
        AuthRepository repository = MobileTollApplication.getAppComponent().getAuthRepository();
        RemoteConfig config = repository.fetchRemoteConfig().toBlocking().first();
        // The FAQ link is also the failure message, so a wrong host shows in the report.
        assertTrue(config.getConfig().getFaqLink(), config.getConfig().getFaqLink().startsWith(AppRun.backend()));
    }

    @Test
    public void registeringAPhoneSendsTheSmsCodeTheStandInKeeps() throws Exception {
        AuthRepository repository = MobileTollApplication.getAppComponent().getAuthRepository();
        // Blocks until registration completes; a null default avoids failing on an empty result.
        repository.registerPhone("5551234567").toBlocking().firstOrDefault(null);
        java.net.URL url = new java.net.URL(AppRun.backend() + "stub/sms?phone=5551234567");
        try (java.io.InputStream in = url.openStream()) {
            String body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // (?s) lets .* span line breaks, so the six-digit code may sit anywhere in the body.
            assertTrue(body, body.matches("(?s).*\"code\":\"\\d{6}\".*"));
        }
    }
}
