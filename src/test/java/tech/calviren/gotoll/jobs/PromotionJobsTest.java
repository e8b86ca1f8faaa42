package tech.calviren.gotoll.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import tech.calviren.gotoll.R;
import testsupport.AppRun;

/** G1 to G4: promotion credits, adding a code, its terms, and the code saved at sign-up. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    static void seed(String code, String more) {
        AppRun.post("/stub/promotions", "{\"code\":\"" + code + "\"" + more + "}");
    }

    /** Signs in, then opens Promotions from the drawer. */
    static ActivityController<? extends Activity> promotions(String phone, Runnable seed) throws Exception {
        Activity home = HomeJobsTest.home(phone, seed).get();
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_promotions, 0);
        return HomeJobsTest.open(home);
    }

    /** From the promotions screen: the add card, the code typed; with rules, waits for its program, submits, returns the rules dialog. */
    static Activity addCode(Activity promotions, String code) throws Exception {
        promotions.findViewById(R.id.card_add_promo_card).performClick();
        Activity add = HomeJobsTest.open(promotions).get();
        type(add, code);
        return add;
    }

    static void type(Activity add, String code) throws Exception {
        HomeJobsTest.pause();
        ((TextView) add.findViewById(R.id.edit_promotion_code)).setText(code);
    }

    /** Waits until the stand-in has checked the typed code and its program shows, then submits; returns the rules dialog. */
    static AlertDialog submit(Activity add) {
        AppRun.waitUntil(() -> ((TextView) add.findViewById(R.id.message)).getText().length() > 0 && add.findViewById(R.id.submit).isEnabled());
        add.findViewById(R.id.submit).performClick();
        AlertDialog rules = dialogAfter(null);
        assertTrue(text(rules.getWindow().getDecorView()).contains(add.getString(R.string.dialog_promotion_rules_title)));
        return rules;
    }

    /** Waits for a dialog other than the one given; returns it once it shows the message. */
    static AlertDialog dialogAfter(Dialog previous, String... message) {
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = text(dialog.getWindow().getDecorView());
        assertTrue(shown, message.length == 0 || shown.contains(message[0]));
        return dialog;
    }

    static String text(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text += text(((ViewGroup) view).getChildAt(i));
        return text;
    }

    static boolean credited(String phone, String code) {
        return AppRun.get("/stub/state?phone=" + phone).contains("\"code\":\"" + code + "\"");
    }

    @Test
    public void activeAndPastCreditsAreListed() throws Exception {
        String phone = "4155553010";
        seed("H3010NOW", ",\"creditValue\":1000");
        seed("H3010OLD", ",\"creditDays\":-1");
        Activity promotions = promotions(phone, () -> {
            HomeJobsTest.api(phone, "promotion/v1/user/redeem/H3010NOW", "{}");
            HomeJobsTest.api(phone, "promotion/v1/user/redeem/H3010OLD", "{}");
        }).get();
        AppRun.waitUntil(() -> AppRun.screenText(promotions).contains("H3010NOW") && AppRun.screenText(promotions).contains("H3010OLD"));
        String active = text(promotions.findViewById(R.id.active_promotions_card)), past = text(promotions.findViewById(R.id.past_promotions_card));
        assertTrue(active, active.contains("H3010NOW") && active.contains("$10.00") && !active.contains("H3010OLD"));
        assertTrue(past, past.contains("H3010OLD") && !past.contains("H3010NOW") && past.contains(promotions.getString(R.string.promotions_past_title)));
        ((RecyclerView) promotions.findViewById(R.id.active_promotions)).getChildAt(0).findViewById(R.id.terms_and_conditions).performClick();
        ShadowWebView page = Shadows.shadowOf((WebView) HomeJobsTest.open(promotions).get().findViewById(R.id.webview));
        AppRun.waitUntil(() -> page.getLastLoadedUrl() != null);
        assertTrue(page.getLastLoadedUrl().endsWith("pages/promo-terms"));
    }

    @Test
    public void aRedeemedCodeShowsItsCredit() throws Exception {
        seed("H3011", ",\"title\":\"Spring drive\"");
        ActivityController<? extends Activity> controller = promotions("4155553011", () -> { });
        Activity add = addCode(controller.get(), "H3011");
        AlertDialog rules = submit(add);
        assertTrue(AppRun.screenText(add).contains("Spring drive"));
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialogAfter(rules, add.getString(R.string.dialog_promo_added_message)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(add::isFinishing);
        controller.pause().stop().restart().resume();
        AppRun.waitUntil(() -> text(controller.get().findViewById(R.id.active_promotions_card)).contains("H3011"));
        assertTrue(credited("4155553011", "H3011"));
    }

    @Test
    public void usedAndExpiredCodesAreRefused() throws Exception {
        String phone = "4155553012";
        seed("H3012USED", "");
        seed("H3012OLD", ",\"expired\":true");
        Activity add = addCode(promotions(phone, () -> HomeJobsTest.api(phone, "promotion/v1/user/redeem/H3012USED", "{}")).get(), "H3012USED");
        AlertDialog rules = submit(add);
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog used = dialogAfter(rules, add.getString(R.string.dialog_promotion_error_message_used));
        used.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(add, "H3012OLD");
        dialogAfter(used, add.getString(R.string.dialog_promotion_error_message_ineligible));
        assertTrue(AppRun.screenText(add).contains(add.getString(R.string.error_invaliad_promotion_code)));
    }

    @Test
    public void theTermsOpenFromTheRulesAndAcceptingRedeems() throws Exception {
        seed("H3013", "");
        Activity add = addCode(promotions("4155553013", () -> { }).get(), "H3013");
        AlertDialog rules = submit(add);
        rules.findViewById(R.id.link).performClick();
        Activity terms = HomeJobsTest.open(add).get();
        WebView web = terms.findViewById(R.id.webview);
        ShadowWebView page = Shadows.shadowOf(web);
        AppRun.waitUntil(() -> page.getLastLoadedUrl() != null);
        assertTrue(page.getLastLoadedUrl().endsWith("pages/promo-terms"));
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl()); // the page has loaded
        assertTrue(terms.findViewById(R.id.btn_accept).isShown());
        terms.findViewById(R.id.btn_accept).performClick();
        assertTrue(terms.isFinishing());
        Shadows.shadowOf(add).receiveResult(terms.getIntent(), Shadows.shadowOf(terms).getResultCode(), Shadows.shadowOf(terms).getResultIntent());
        dialogAfter(rules, add.getString(R.string.dialog_promo_added_message));
        assertTrue(credited("4155553013", "H3013"));
    }

    @Test
    public void aCodeSavedAtSignUpIsRedeemedOnHome() throws Exception {
        seed("H3014", "");
        session.AuthPreferences preferences = new session.AuthPreferences(RuntimeEnvironment.getApplication());
        // The sign-up screens leave the code they took in this preference.
        Activity home = HomeJobsTest.home("4155553014", () -> preferences.putStringNow("PROMOTION_CODE", "H3014")).get();
        AppRun.waitUntil(() -> credited("4155553014", "H3014") && AppRun.screenText(home).contains(home.getString(R.string.snack_promo_added)));
        AppRun.waitUntil(() -> preferences.getPreferences().getString("PROMOTION_CODE", null) == null);
    }
}
