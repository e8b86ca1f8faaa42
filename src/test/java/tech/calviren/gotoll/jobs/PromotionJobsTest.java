/*
 * Drives the promotion screens end to end under Robolectric against the app's stub backend. Each
 * test seeds its codes with seed, signs a phone in through HomeJobsTest.home, and walks from the
 * drawer to Promotions, the add-promotion screen, its dialogs and the terms web page. The helpers
 * keep no state of their own; tests share only the stub's records, so each uses its own phone
 * number and codes. submit leaves the rules dialog showing for the caller, dialogAfter chains
 * later dialogs by comparing with the previous one, and credited checks the stub's per-phone state
 * to confirm a redemption reached the server.
 */
package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.calviren.gotoll.jobs.HomeJobsTest.open;
import static testsupport.AppRun.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import tech.calviren.gotoll.R;
import testsupport.AppRun;

/** Promotion credits, adding a code (also from a link), and its terms; a code given at sign-up is in SignUpJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    /**
     * Runs once before any test, so the backend the helpers post to and read from is in place for
     * the whole class.
     */
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    /**
     * The body is built by plain concatenation, and more is appended raw after the code field, so
     * it must be empty or start with a comma and hold no unescaped quotes. For example,
     * seed("H3011", ",\"title\":\"Spring drive\"") posts {"code":"H3011","title":"Spring drive"}.
     */
    static void seed(String code, String more) {
        AppRun.post("/stub/promotions", "{\"code\":\"" + code + "\"" + more + "}");
    }

    /** Signs in, then opens Promotions from the drawer. */
    static ActivityController<? extends Activity> promotions(String phone, Runnable seed) throws Exception {
        // The runnable goes straight to HomeJobsTest.home. Tests use it to redeem codes for this
        // phone through the API.
        Activity home = HomeJobsTest.home(phone, seed).get();
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_promotions, 0);
        // The menu action only asks home to start Promotions. open builds that started activity
        // and returns its controller, which aRedeemedCodeShowsItsCredit needs to drive the
        // lifecycle.
        return open(home);
    }

    /** The add card, the code typed; waits for the stand-in's check to show the program, submits to the rules dialog. */
    static Activity submit(Activity promotions, String code) throws Exception {
        promotions.findViewById(R.id.card_add_promo_card).performClick();
        // The add screen is a separate activity started by the card click, so it must be built
        // from the intents promotions started before its views can be reached.
        Activity add = open(promotions).get();
        ((TextView) add.findViewById(R.id.edit_promotion_code)).setText(code);
        // Setting the text is not enough on its own: both a non-empty message and an enabled
        // submit button are awaited before clicking.
        waitUntil(() -> ((TextView) add.findViewById(R.id.message)).getText().length() > 0 && add.findViewById(R.id.submit).isEnabled());
        add.findViewById(R.id.submit).performClick();
        // Passing null as previous means the wait only needs some dialog showing; the call then
        // checks that it carries the rules title.
        dialogAfter(null, add.getString(R.string.dialog_promotion_rules_title));
        return add;
    }

    /** Waits for a dialog other than the one given that shows the message; returns it. */
    static AlertDialog dialogAfter(Dialog previous, String message) {
        // The identity comparison with previous lets a caller wait for the next dialog after
        // accepting one. Without it, the old dialog, still the latest, would end the wait at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The collected text is also the failure message, so a mismatch prints everything the
        // dialog shows.
        assertTrue(text(dialog.getWindow().getDecorView()), text(dialog.getWindow().getDecorView()).contains(message));
        return dialog;
    }

    static void ok(AlertDialog dialog) {
        // Clicks the positive button instead of dismissing, so the app's accept handling runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static String text(View view) {
        // Collects depth first, adding each TextView's text and a newline. The loop runs only for
        // ViewGroups, so a leaf adds just its own text, and button labels count because buttons
        // are TextViews.
        String text = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text += text(((ViewGroup) view).getChildAt(i));
        return text;
    }

    static boolean credited(String phone, String code) {
        // A plain substring search in this phone's state, so it is true whenever a code field with
        // exactly that value appears anywhere in it.
        return AppRun.get("/stub/state?phone=" + phone).contains("\"code\":\"" + code + "\"");
    }

    /** Opens the terms screen the activity started and waits until it loads the code's terms page. */
    static Activity terms(Activity from) throws Exception {
        Activity terms = open(from).get();
        ShadowWebView page = shadowOf((WebView) terms.findViewById(R.id.webview));
        waitUntil(() -> page.getLastLoadedUrl() != null);
        // Only the end of the path is checked, so the base URL the page loads from does not matter
        // here.
        assertTrue(page.getLastLoadedUrl().endsWith("pages/promo-terms"));
        return terms;
    }

    @Test
    public void activeAndPastCreditsAreListed() throws Exception {
        String phone = "4155553010";
        // A creditValue of 1000 is asserted below as $10.00 on the active card.
        seed("H3010NOW", ",\"creditValue\":1000");
        // creditDays of -1 is what the test relies on to put this code in the past list.
        seed("H3010OLD", ",\"creditDays\":-1");
        Activity promotions = promotions(phone, () -> {
            HomeJobsTest.api(phone, "promotion/v1/user/redeem/H3010NOW", "{}");
            HomeJobsTest.api(phone, "promotion/v1/user/redeem/H3010OLD", "{}");
        }).get();
        // The lists fill only after the server responds, so both codes are awaited before either
        // card's text is read.
        waitUntil(() -> AppRun.screenText(promotions).contains("H3010NOW") && AppRun.screenText(promotions).contains("H3010OLD"));
        String active = text(promotions.findViewById(R.id.active_promotions_card)), past = text(promotions.findViewById(R.id.past_promotions_card));
        assertTrue(active, active.contains("H3010NOW") && active.contains("$10.00") && !active.contains("H3010OLD"));
        assertTrue(past, past.contains("H3010OLD") && !past.contains("H3010NOW") && past.contains(promotions.getString(R.string.promotions_past_title)));
        ((RecyclerView) promotions.findViewById(R.id.active_promotions)).getChildAt(0).findViewById(R.id.terms_and_conditions).performClick();
        terms(promotions);
    }

    /**
     * Redeems a new code through the add screen, then checks that Promotions lists it after
     * resuming and that the stub has credited it to the phone.
     */
    @Test
    public void aRedeemedCodeShowsItsCredit() throws Exception {
        seed("H3011", ",\"title\":\"Spring drive\"");
        ActivityController<? extends Activity> promotions = promotions("4155553011", () -> { });
        Activity add = submit(promotions.get(), "H3011");
        // submit returns with the rules dialog showing, so the latest dialog is that one.
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.screenText(add).contains("Spring drive"));
        ok(rules);
        // Accepting the rules redeems the code. The confirmation is a new dialog, told apart from
        // rules by identity.
        ok(dialogAfter(rules, add.getString(R.string.dialog_promo_added_message)));
        waitUntil(add::isFinishing);
        // The controller is cycled through stop, restart and resume, and the awaited card text
        // shows that Promotions lists the new code afterwards.
        promotions.pause().stop().restart().resume();
        waitUntil(() -> text(promotions.get().findViewById(R.id.active_promotions_card)).contains("H3011"));
        assertTrue(credited("4155553011", "H3011"));
    }

    @Test
    public void usedAndExpiredCodesAreRefused() throws Exception {
        String phone = "4155553012";
        seed("H3012USED", "");
        seed("H3012OLD", ",\"expired\":true");
        // The seed redeems H3012USED for this phone first, so submitting it again is refused as
        // used.
        Activity add = submit(promotions(phone, () -> HomeJobsTest.api(phone, "promotion/v1/user/redeem/H3012USED", "{}")).get(), "H3012USED");
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        ok(rules);
        AlertDialog used = dialogAfter(rules, add.getString(R.string.dialog_promotion_error_message_used));
        ok(used);
        ((TextView) add.findViewById(R.id.edit_promotion_code)).setText("H3012OLD");
        // Only the text changes here, with no second submit, and the ineligible dialog is still
        // expected for the expired code.
        dialogAfter(used, add.getString(R.string.dialog_promotion_error_message_ineligible));
        assertTrue(AppRun.screenText(add).contains(add.getString(R.string.error_invaliad_promotion_code)));
    }

    @Test
    public void theTermsOpenFromTheRulesAndAcceptingRedeems() throws Exception {
        seed("H3013", "");
        Activity add = submit(promotions("4155553013", () -> { }).get(), "H3013");
        Dialog rules = ShadowDialog.getLatestDialog();
        // The link sits inside the rules dialog, but the terms screen it starts is queued on add,
        // which is why terms(add) finds it.
        rules.findViewById(R.id.link).performClick();
        Activity terms = terms(add);
        WebView web = terms.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // the page has loaded
        assertTrue(terms.findViewById(R.id.btn_accept).isShown());
        terms.findViewById(R.id.btn_accept).performClick();
        assertTrue(terms.isFinishing());
        // Robolectric does not deliver the finished activity's result on its own, so the result
        // code and intent from terms are handed to add by hand. add then shows the added dialog
        // awaited next.
        shadowOf(add).receiveResult(terms.getIntent(), shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        dialogAfter(rules, add.getString(R.string.dialog_promo_added_message));
        assertTrue(credited("4155553013", "H3013"));
    }

    /** Opening the app from a promotion link signed in opens add-promotion with the code checked. */
    @Test
    public void aPromotionLinkOpensAddPromotionWithItsCode() throws Exception {
        seed("H3015", ",\"title\":\"Linked drive\"");
        Activity home = HomeJobsTest.home("4155553015", () -> { }).get();
        Intent link = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName())
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://go.example/promo?deeplink=promotion&code=H3015"));
        Activity launched = Robolectric.buildActivity(Class.forName(link.getComponent().getClassName()).asSubclass(Activity.class), link).setup().get();
        Intent[] add = new Intent[1];
        // The one-slot array lets the lambda keep the intent it pulls. Each getNextStartedActivity
        // call removes an intent, so any other screens the launcher starts are skipped until the
        // add-promotion one appears.
        waitUntil(() -> (add[0] = shadowOf(launched).getNextStartedActivity()) != null && add[0].getComponent().getClassName().endsWith(".AddPromotionActivity"));
        // The add screen is built from the captured intent, so the code carried by the link
        // reaches it.
        Activity screen = Robolectric.buildActivity(Class.forName(add[0].getComponent().getClassName()).asSubclass(Activity.class), add[0]).setup().get();
        waitUntil(() -> AppRun.screenText(screen).contains("Linked drive") && screen.findViewById(R.id.submit).isEnabled());
        assertTrue(AppRun.screenText(screen).contains("H3015"));
    }
}
