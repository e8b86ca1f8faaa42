/*
 * Drives the help and support screens of the app end to end in Robolectric against the stub
 * backend started once in startBackend. Each test signs in a fresh phone number, walks through the
 * real activities from the drawer or the launch screen, and then checks both what the screens show
 * and what the backend recorded, read back through state. The private helpers share one pattern:
 * trigger a click, open the activity it started with AppRun.next, then poll with AppRun.waitUntil
 * until the server's answer has reached the screen. Each test uses its own phone number, so cases
 * and messages stored by one test do not show up in another.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.*;
import testsupport.AppRun;

/** Help and support jobs, driven from the launcher through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    /** Types once the field's debounced stream has let its first (dropped) value pass. */
    private static void type(TextView field, String text) {
        // The 300 ms are measured in wall time, but the wait goes through AppRun.waitUntil, so the
        // main looper keeps running its due tasks while the time passes instead of being blocked.
        long until = System.currentTimeMillis() + 300;
        AppRun.waitUntil(() -> System.currentTimeMillis() > until);
        field.setText(text);
    }

    /** Signs in and picks a drawer item; returns the screen it opens. */
    private static Activity fromDrawer(String phone, int item) {
        return drawer(AppRun.signIn(phone), item);
    }

    /**
     * Performs the drawer menu action directly on the home screen's NavigationView, then opens
     * whatever activity that action started; it fails if the item starts none.
     */
    private static Activity drawer(Activity home, int item) {
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        return AppRun.next(home);
    }

    /** Help centre (drawer) -> get in touch: the signed-in user's support cases. */
    private static Activity cases(Activity home) {
        // The help centre must be the screen the support item opens; the "my queries" button then
        // leads to the get-in-touch screen, which counts as ready once its create-case button
        // exists.
        Activity help = drawer(home, R.id.nav_support);
        assertEquals(HelpCentreActivity.class, help.getClass());
        help.findViewById(R.id.btn_my_queries).performClick();
        Activity touch = AppRun.next(help);
        AppRun.waitUntil(() -> touch.findViewById(R.id.create_case) != null);
        return touch;
    }

    /**
     * Returns the stub's stored data for one phone as JSON; the tests read its "cases" and
     * "messages" arrays from it.
     */
    private static JsonObject state(String phone) {
        return JsonParser.parseString(AppRun.get("/stub/state?phone=" + phone)).getAsJsonObject();
    }

    /** Waits for the text, letting the clock run so that lists lay out their rows. */
    static void waitForText(Activity a, String text) {
        AppRun.waitUntil(() -> {
            // Each poll advances the main looper's clock by 50 ms, so delayed layout work for list
            // rows also runs; idling alone would only run tasks that are already due.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return AppRun.screenText(a).contains(text);
        });
    }

    private static Activity addCase(Activity touch, String subject, String description) {
        touch.findViewById(R.id.create_case).performClick();
        Activity add = AppRun.next(touch);
        // The spinner counts as loaded once it holds more than one entry. No entry is chosen, so
        // the case is sent with the spinner's initial selection.
        AppRun.waitUntil(() -> ((android.widget.Spinner) add.findViewById(R.id.category)).getCount() > 1);
        ((TextView) add.findViewById(R.id.edit_subject)).setText(subject);
        ((TextView) add.findViewById(R.id.edit_description)).setText(description);
        // The created screen is not opened here, because it starts only after the server has
        // answered; callers wait for it with AppRun.awaitNext.
        add.findViewById(R.id.send).performClick();
        return add;
    }

    @Test
    public void helpCentreLabelsItsButtonsAndOpensTheTourAndTheFaqPageFromTheConfig() {
        Activity help = fromDrawer("4155556001", R.id.nav_support);
        // screenText puts one visible text on each line in view order, so the three button labels
        // have to appear next to each other in this order.
        assertTrue(AppRun.screenText(help).contains("FAQ\nMy support cases\nHow it works"));
        help.findViewById(R.id.btn_onboarding).performClick();
        assertEquals(OnboardingActivity.class, AppRun.next(help).getClass());
        help.findViewById(R.id.btn_faq).performClick();
        Activity faq = AppRun.next(help);
        assertEquals(KnowledgeBaseActivity.class, faq.getClass());
        WebView web = faq.findViewById(R.id.webview);
        AppRun.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must equal the "faq" value in the config JSON, written exactly as the
        // config spells it.
        assertTrue(AppRun.get("/config/v1/config").contains("\"faq\":\"" + url + "\""));
        // Only the part from "/pages/" onward is fetched from the stub, which shows that the
        // configured FAQ page is served with its heading.
        assertTrue(AppRun.get(url.substring(url.indexOf("/pages/"))).contains("Frequently asked questions"));
    }

    @Test
    public void emptyCaseListSaysSoThenANewCaseWithACategoryIsSentAndConfirmed() {
        Activity touch = cases(AppRun.signIn("4155556002"));
        waitForText(touch, "You have no support cases yet.");
        Activity add = addCase(touch, "Wrong toll", "Charged twice at the bridge");
        // The stub starts with no cases for this number, so the first element of "cases" is the
        // one just sent; "Trips" is the category the untouched spinner is expected to submit.
        Activity created = AppRun.awaitNext(add);
        assertEquals(SupportCaseCreatedActivity.class, created.getClass());
        assertTrue(add.isFinishing());
        JsonObject sent = state("4155556002").getAsJsonArray("cases").get(0).getAsJsonObject();
        assertEquals("Wrong toll", sent.get("title").getAsString());
        assertEquals("Trips", sent.get("category").getAsString());
    }

    @Test
    public void emptyCaseMessageIsRefused() {
        // A description of only spaces must count as empty: the field shows an error, send stays
        // disabled, nothing is stored and no screen is started.
        Activity add = addCase(cases(AppRun.signIn("4155556003")), "Wrong toll", "  ");
        AppRun.waitUntil(() -> ((TextInputLayout) add.findViewById(R.id.input_description)).getError() != null);
        assertFalse(add.findViewById(R.id.send).isEnabled());
        assertEquals(0, state("4155556003").getAsJsonArray("cases").size());
        assertEquals(null, shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void caseConversationShowsTheSupportReplyAndTheUsersAnswer() {
        Activity home = AppRun.signIn("4155556004");
        AppRun.awaitNext(addCase(cases(home), "Card declined", "My card was refused"));
        // The case is created first so that the stub can attach a support reply to its caseID
        // before the case list is fetched again.
        String caseId = state("4155556004").getAsJsonArray("cases").get(0).getAsJsonObject().get("caseID").getAsString();
        AppRun.post("/stub/support-reply", "{\"caseID\":\"" + caseId + "\",\"message\":\"Please try another card\"}");
        // The list is reopened from the same home screen, so it loads again and now shows the case
        // that carries the reply.
        Activity touch = cases(home);
        waitForText(touch, "Card declined");
        ((RecyclerView) touch.findViewById(R.id.list_cases)).getChildAt(0).performClick();
        // The first row is clicked because only this one case exists for the number.
        Activity conversation = AppRun.next(touch);
        assertEquals(SupportCaseActivity.class, conversation.getClass());
        waitForText(conversation, "Please try another card");
        TextView input = conversation.findViewById(R.id.new_message);
        type(input, "It worked, thanks");
        View send = conversation.findViewById(R.id.send_message);
        // Send becomes enabled only once the debounced text has arrived, so the test waits for it
        // rather than clicking at once.
        AppRun.waitUntil(send::isEnabled);
        send.performClick();
        // The input field clears once the message has been sent; after that the conversation must
        // show the new answer alongside the reply and the original description.
        AppRun.waitUntil(() -> input.length() == 0);
        waitForText(conversation, "It worked, thanks");
        String screen = AppRun.screenText(conversation);
        assertTrue(screen, screen.contains("Please try another card") && screen.contains("My card was refused"));
        assertTrue(state("4155556004").getAsJsonArray("messages").toString().contains("It worked, thanks"));
    }

    @Test
    public void aboutShowsTheConfiguredPageAndVersion() {
        Activity about = fromDrawer("4155556005", R.id.nav_about);
        assertEquals(AboutActivity.class, about.getClass());
        WebView web = about.findViewById(R.id.webview);
        AppRun.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pages/about"));
        // The about screen must show the version string "1.0.43" next to the web page that ends in
        // "/pages/about".
        assertTrue(AppRun.screenText(about).contains("1.0.43"));
    }

    @Test
    public void feedbackButtonOpensGetInTouchWithTheContactDetails() {
        // The feedback button sits on the launcher activity, so this test needs no sign-in.
        Activity safety = AppRun.launch().get();
        safety.findViewById(R.id.btn_feedback_fab).performClick();
        Activity touch = AppRun.next(safety);
        assertEquals(GetInTouchActivity.class, touch.getClass());
        waitForText(touch, touch.getString(R.string.layout_fragment_get_in_touch));
    }

    @Test
    public void threePastTripsBringTheRatingPrompt() {
        String phone = AppRun.createUser("4155556006", "password1");
        // Three paid trips are seeded before logging in, so they exist by the time the home screen
        // starts.
        for (int i = 0; i < 3; i++) AppRun.post("/stub/trips", "{\"phone\":\"" + phone + "\",\"status\":\"PAID\"}");
        Activity home = AppRun.logIn(phone);
        AppRun.waitUntil(() -> {
            // The prompt may show up after a delay, so each poll advances the looper clock by 500
            // ms until a dialog exists.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null;
        });
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.apprate_title), ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        prompt.findViewById(android.R.id.button1).performClick();
        AppRun.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getData().toString());
    }
}
