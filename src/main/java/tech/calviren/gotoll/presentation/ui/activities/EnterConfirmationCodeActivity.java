/*
 * Runs the SMS confirmation-code screen by wiring an AuthCodePresenter to the layout and to the
 * embedded VerifyMobileFragment. injectComponent builds the presenter and sets its collaborators.
 * inflateBaseLayout puts this screen's layout into the base container and binds it. onCreate loads
 * the saved phone number into the presenter, starts the resend countdown and connects the fragment
 * and the resend button. The presenter then calls back through the AuthCodeView methods to update
 * the countdown text, swap it for the resend button, clear the typed code or continue the flow.
 * injectComponent must run before onCreate or initViews call getPresenter, or those calls throw.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.auth.AuthenticationFlow;
import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.screens.AuthCodePresenter;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.EnterConfirmationCodeBinding;
import app.usecases.PhoneValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import session.AuthPreferences;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.fragments.VerifyMobileFragment;

/**
 * Sign-up step for the code sent by SMS to the number just entered. The code is typed (or read from
 * the SMS) in VerifyMobileFragment, which hands it to the presenter; a new code can be asked for
 * once the 30-second countdown has run out.
 */
public final class EnterConfirmationCodeActivity extends BaseActivity<BaseActivityBinding, EnterConfirmationCodeBinding>
        implements AuthCodePresenter.AuthCodeView {

    public static final int DEFAULT_CODE = 0;
    /**
     * Null until injectComponent assigns it; read through getPresenter, which fails while it is
     * still unset.
     */
    public AuthCodePresenter presenter;
    /**
     * Found by fragment id in onCreate; showAuthCancelled and showCodeResent use it, so they
     * depend on that lookup having found the fragment.
     */
    public VerifyMobileFragment mVerifyMobileFragment;

    @Override
    public AuthCodePresenter getPresenter() {
        // Kotlin-style late-init check: an unset presenter throws
        // UninitializedPropertyAccessException naming "presenter".
        AuthCodePresenter authCodePresenter = this.presenter;
        if (authCodePresenter != null) {
            return authCodePresenter;
        }
        // This Intrinsics call always throws, so the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * The number the code was sent to is the one the flow saved before opening this screen.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideToolbarAndOverlays();

        this.mVerifyMobileFragment = (VerifyMobileFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_verify_mobile);
        AuthCodePresenter authCodePresenter = getPresenter();
        // The number comes from the auth repository held by the presenter's use-case factory and
        // may be null.
        String phoneNumber = authCodePresenter.mUseCaseFactory.authRepository.getPhoneNumber();
        authCodePresenter.mPhoneNumber = phoneNumber;
        // Each onCreate makes and starts a new ResendCountDown with the presenter's resend
        // listener, so a recreated activity starts a fresh countdown rather than resuming an old
        // one.
        authCodePresenter.mResendSmsCountDown = new AuthCodePresenter.ResendCountDown(authCodePresenter.mResendListener);
        authCodePresenter.mResendSmsCountDown.start();
        // The fragment gets the presenter as its view state, which is how a typed code reaches the
        // presenter.
        this.mVerifyMobileFragment.setViewState(authCodePresenter);
        // A null number is shown as an empty string.
        this.mVerifyMobileFragment.showSentTo(phoneNumber == null ? "" : phoneNumber);

        ((EnterConfirmationCodeBinding) getActivityBinding()).btnResend.setOnClickListener(new ViewClickHandler(this));
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        // Inflated with attachToRoot false and then added by hand, so the inflated view itself,
        // not the container, is the root passed to the binding.
        View view = layoutInflater.inflate(R.layout.activity_enter_confirmation_code, container, false);
        container.addView(view);
        // missingId always holds the id being looked up. The first required child that is absent
        // is therefore the one named in the exception. For example, a layout without
        // container_resend fails with that id.
        int missingId = R.id.btn_resend;
        Button btnResend = (Button) ViewBindings.findChildViewById(view, R.id.btn_resend);
        if (btnResend != null) {
            missingId = R.id.container_resend;
            LinearLayout containerResend = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_resend);
            if (containerResend != null) {
                missingId = R.id.txt_countdown;
                TextView txtCountdown = (TextView) ViewBindings.findChildViewById(view, R.id.txt_countdown);
                if (txtCountdown != null) {
                    setActivityBinding(new EnterConfirmationCodeBinding((RelativeLayout) view, btnResend, containerResend, txtCountdown));
                    return;
                }
            }
        }
        // The resource name, not the raw int, goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // Any other ScreenComponent implementation makes this cast throw ClassCastException.
        ActivityComponent.ScreenComponentImpl component = (ActivityComponent.ScreenComponentImpl) screenComponent;
        permissionsComponent = component.appComponent.permissionCheckerProvider.get();
        PhoneValidator phoneValidator = component.appComponent.phoneValidator();
        AuthenticationFlow authenticationFlow = component.appComponent.authenticationFlowProvider.get();
        LoadingViewsController loadingViewsController = component.loadingViewsControllerProvider.get();
        // The same phoneValidator instance goes into the constructor and later into the
        // phoneValidator field.
        AuthCodePresenter authCodePresenter = new AuthCodePresenter(phoneValidator, authenticationFlow, loadingViewsController);
        AnalyticsTracker analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // A null from the provider throws NullPointerException with this message rather than
        // leaving the field null.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        authCodePresenter.analyticsComponent = analyticsTracker;
        AuthPreferences authPreferences = component.appComponent.preferencesProvider.get();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        authCodePresenter.authPreferences = authPreferences;
        authCodePresenter.phoneValidator = phoneValidator;
        authCodePresenter.navigator = component.appComponent.navigatorProvider.get();
        authCodePresenter.session = component.appComponent.sessionProvider.get();
        authCodePresenter.networkMonitor = component.appComponent.networkMonitorProvider.get();
        // Assigned last, so getPresenter only sees a presenter whose collaborators are all set.
        this.presenter = authCodePresenter;
    }

    @Override
    public void initViews() {
        // Registers this activity as the view the presenter calls back.
        getPresenter().attachView(this);
    }

    @Override
    public void showSecondsRemaining(String seconds) {
        // A null seconds argument throws here; otherwise it fills the label_confirmation_countdown
        // format string.
        Intrinsics.checkNotNullParameter(seconds, "seconds");
        ((EnterConfirmationCodeBinding) getActivityBinding()).txtCountdown.setText(String.format(getString(R.string.label_confirmation_countdown), seconds));
    }

    /**
     * The countdown makes way for the resend button.
     */
    @Override
    public void showResendAvailable() {
        ((EnterConfirmationCodeBinding) getActivityBinding()).containerResend.setVisibility(View.GONE);
        ((EnterConfirmationCodeBinding) getActivityBinding()).btnResend.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showResendAvailable: the button is hidden and the countdown container shown
     * again.
     */
    @Override
    public void showResendTimerStart() {
        ((EnterConfirmationCodeBinding) getActivityBinding()).btnResend.setVisibility(View.GONE);
        ((EnterConfirmationCodeBinding) getActivityBinding()).containerResend.setVisibility(View.VISIBLE);
    }

    /**
     * The screen is closing because the number was wrong; the code typed for it is dropped.
     */
    @Override
    public void showAuthCancelled() {
        this.mVerifyMobileFragment.clearCode();
    }

    @Override
    public void showCodeResent() {
        // The code typed for the previous SMS is cleared so the new one can be entered.
        this.mVerifyMobileFragment.clearCode();
    }

    /**
     * The code is confirmed: the flow goes on to the next step.
     */
    @Override
    public void showVerificationSuccess(Function0<Unit> continueHandler) {
        Intrinsics.checkNotNullParameter(continueHandler, "continueHandler");
        // The handler runs at once on the calling thread; this screen adds nothing before
        // continuing.
        continueHandler.invoke();
    }
}
