package app.auth;

import android.app.Activity;
import android.content.Intent;

import app.dialog.Navigator;
import app.repositories.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import session.AuthPreferences;
import tech.calviren.gotoll.presentation.ui.activities.AddMobileActivity;
import tech.calviren.gotoll.presentation.ui.activities.AddNameActivity;
import tech.calviren.gotoll.presentation.ui.activities.CreatePasswordActivity;
import tech.calviren.gotoll.presentation.ui.activities.EnterConfirmationCodeActivity;
import tech.calviren.gotoll.presentation.ui.activities.ExistingAccountActivity;
import tech.calviren.gotoll.presentation.ui.activities.ExistingPromotionActivity;

/**
 * The sign-up flow of one activity: the authentication repository, which keeps how far sign-up has
 * got, and the activity's navigator, which opens the steps. The activity component makes one per
 * activity and hands it to the sign-up presenters and to the launch flow.
 *
 * <p>The steps, in order: no other toll account, mobile number, SMS code, name and address, the
 * promotion code (only while the remote config offers one at registration), password. Each screen
 * stores its step through {@link SignUpState} and calls proceed(), which opens the first step not
 * yet done; once the password has signed the new account in, sign-up is complete.
 */
public final class AuthenticationFlow {
    public final AuthRepository authRepository;
    public final Navigator navigator;
    // One store of the sign-up steps, under the names the screens read it by.
    public final SignUpState repository;
    public final SignUpState store;
    public final SignUpState preferences;
    public final Controller controller;

    public AuthenticationFlow(AuthRepository authRepository, Navigator navigator) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.authRepository = authRepository;
        this.navigator = navigator;
        this.repository = new SignUpState(authRepository);
        this.store = this.repository;
        this.preferences = this.repository;
        this.controller = new Controller(navigator.activity);
    }

    /**
     * The mobile number is saved and a code was sent to it: opens the code screen.
     */
    public final void start() {
        open(EnterConfirmationCodeActivity.class);
    }

    /**
     * Opens the first sign-up step not yet done. With every step done and the account signed in,
     * marks sign-up complete and opens nothing: the caller goes on to home.
     */
    public final void proceed() {
        AuthRepository repo = this.authRepository;
        if (!repo.hasConfirmedPaymentArrangements()) {
            open(ExistingAccountActivity.class);
        } else if (!repo.hasConfirmedPhoneNumber()) {
            open(AddMobileActivity.class);
        } else if (!repo.hasEnteredDetails()) {
            open(AddNameActivity.class);
        } else if (isPromotionOffered() && !repo.hasConfirmedPromotionCode()) {
            open(ExistingPromotionActivity.class);
        } else if (!repo.hasAccessToken()) {
            open(CreatePasswordActivity.class);
        } else {
            repo.setSignUpCompleted(true);
        }
    }

    /**
     * The account details are in: authentication is complete, and the flow goes on to the next
     * step.
     */
    public final void complete() {
        this.authRepository.setAuthenticationCompleted(true);
        proceed();
    }

    // Set from the remote config's registration promotion flag when the config is fetched.
    public final boolean isPromotionOffered() {
        return new AuthPreferences(this.navigator.activity.getApplicationContext()).getPreferences().getBoolean("PROMOTION_REG_ENABLED", false);
    }

    public final void open(Class<? extends Activity> step) {
        Activity activity = this.navigator.activity;
        activity.startActivity(new Intent(activity, step));
    }

    /**
     * What each sign-up screen records of its step.
     */
    public static final class SignUpState {
        public final AuthRepository authRepository;

        public SignUpState(AuthRepository authRepository) {
            this.authRepository = authRepository;
        }

        public final void saveMobile(String mobile) {
            Intrinsics.checkNotNullParameter(mobile, "mobile");
            this.authRepository.setMobileNumber(mobile);
        }

        public final void setNoOtherAccountConfirmed(boolean confirmed) {
            this.authRepository.setPaymentArrangementsConfirmed(confirmed);
        }

        // The promotion step is done whether the user has a code or not.
        public final void setPromotionConfirmed(boolean confirmed) {
            this.authRepository.setPromotionCodeConfirmed(confirmed);
        }

        public final void setHasPromotionCode(boolean hasCode) {
            this.authRepository.setPromotionCodeConfirmed(hasCode);
        }

        // Home redeems the stored code once the account exists.
        public final void setPromotionCode(String code) {
            this.authRepository.setPromotionCode(code);
        }
    }

    /**
     * Closes the current step's screen, returning to the one before it.
     */
    public static final class Controller {
        public final Activity activity;

        public Controller(Activity activity) {
            this.activity = activity;
        }

        public final void finish(Intent result) {
            if (result != null) {
                this.activity.setResult(Activity.RESULT_OK, result);
            }
            this.activity.finish();
        }
    }
}
