/*
 * Runs the phone-number password reset screen as the view of ForgotPasswordPresenter. onCreate
 * turns the phone field's text into an observable that the presenter reads through emailChanges,
 * formats the number while it is typed, and sends send-code and close clicks to
 * ForgotPasswordClickListener with codes 0 and 1. The presenter drives the screen back through
 * setSubmitEnabled and the two error methods. inflateBaseLayout fills the binding, injectComponent
 * builds the presenter, and initViews attaches this view to it.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.BaseActivity;
import app.clicks.ForgotPasswordClickListener;
import app.clicks.TextInputObservables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ForgotPasswordBinding;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import app.screens.ForgotPasswordPresenter;
import app.screens.ViewUtils;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.usecases.PhoneValidator;
import android.telephony.PhoneNumberFormattingTextWatcher;
import session.AuthPreferences;
import tracking.EventTracker;

import tech.calviren.gotoll.R;

public final class ForgotPasswordActivity extends BaseActivity<BaseActivityBinding, ForgotPasswordBinding> implements ForgotPasswordPresenter.ForgotPasswordView {
    public static final int SELECTED_NONE = 0;
    public ForgotPasswordPresenter presenter;
    /**
     * Set in onCreate from the phone field; emailChanges throws if it is asked before then.
     */
    public Observable<CharSequence> phoneNumberTextStream;
    @Override
    public void setSubmitEnabled(boolean enabled) {
        ((ForgotPasswordBinding) getActivityBinding()).btnSendCode.setEnabled(enabled);
    }
    /**
     * This clears any error on the phone input rather than showing text, so an empty field shows
     * no message.
     */
    @Override
    public void showEmptyEmailError() {
        ((ForgotPasswordBinding) getActivityBinding()).inputPhoneNumber.setError((CharSequence) null);
    }
    /**
     * Shows the invalid phone message on the phone input.
     */
    @Override
    public void showInvalidEmailError() {
        ((ForgotPasswordBinding) getActivityBinding()).inputPhoneNumber.setError((CharSequence) getString(R.string.error_invalid_phone));
    }
    /**
     * Returns the phone text stream under the method name that the presenter's view contract uses.
     */
    @Override
    public Observable<CharSequence> emailChanges() {
        Observable<CharSequence> observable = this.phoneNumberTextStream;
        if (observable != null) {
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("phoneNumberTextStream");
        throw null;
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextInputEditText editPhoneNumber = ((ForgotPasswordBinding) getActivityBinding()).editPhoneNumber;
        // The stream is stored before the listeners are set, so emailChanges can serve it once
        // onCreate has run.
        this.phoneNumberTextStream = TextInputObservables.textChanges(editPhoneNumber, "activityBinding.editPhoneNumber", editPhoneNumber);
        ((ForgotPasswordBinding) getActivityBinding()).editPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        ((ForgotPasswordBinding) getActivityBinding()).btnSendCode.setOnClickListener(new ForgotPasswordClickListener(this, 0));
        ((ForgotPasswordBinding) getActivityBinding()).btnClose.setOnClickListener(new ForgotPasswordClickListener(this, 1));
        hideToolbarAndOverlays();
        ImageButton btnClose = ((ForgotPasswordBinding) getActivityBinding()).btnClose;
        Intrinsics.checkNotNullExpressionValue(btnClose, "activityBinding.btnClose");
        // Edge-to-edge handling uses the close button with a false flag, as on the exit survey.
        ViewUtils.applyEdgeToEdge(this, btnClose, false);
    }
    @Override
    public void inflateBaseLayout() {
        // The base layout supplies the container that the form is added to.
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        // Inflated against the container for layout parameters only, then added on the next line.
        View view = layoutInflater.inflate(R.layout.activity_forgot_password, container, false);
        container.addView(view);
        // i holds the ID being looked up, so the error names the first missing view.
        int i = R.id.btn_close;
        ImageButton btnClose = ViewBindings.findChildViewById(view, i);
        if (btnClose != null) {
            i = R.id.btn_send_code;
            Button btnSendCode = ViewBindings.findChildViewById(view, i);
            if (btnSendCode != null) {
                i = R.id.edit_phone_number;
                TextInputEditText editPhoneNumber = ViewBindings.findChildViewById(view, i);
                if (editPhoneNumber != null) {
                    i = R.id.input_phone_number;
                    TextInputLayout inputPhoneNumber = ViewBindings.findChildViewById(view, i);
                    if (inputPhoneNumber != null) {
                        // Reached only when all four views exist; the root must be a
                        // RelativeLayout.
                        setActivityBinding(new ForgotPasswordBinding((RelativeLayout) view, btnClose, btnSendCode, editPhoneNumber, inputPhoneNumber));
                        return;
                    }
                }
            }
        }
        // Example: without input_phone_number, i still holds that ID and the message ends with its
        // resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public ForgotPasswordPresenter getPresenter() {
        ForgotPasswordPresenter forgotPasswordPresenter = this.presenter;
        if (forgotPasswordPresenter != null) {
            return forgotPasswordPresenter;
        }
        // Throws until injectComponent has stored the presenter.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // Requires the ActivityComponent implementation; other ScreenComponent types fail here
        // with ClassCastException.
        ActivityComponent.ScreenComponentImpl screenComponentImpl = (ActivityComponent.ScreenComponentImpl) screenComponent;
        // Fills the inherited permission field.
        permissionsComponent = screenComponentImpl.activityComponent.permissionCheckerProvider.get();
        // The route configuration is handed to the presenter as its PhoneValidator argument.
        PhoneValidator routeConfig = screenComponentImpl.activityComponent.routeConfigProvider();
        ResourceProvider resourceProvider = screenComponentImpl.resourceProviderProvider.get();
        LoadingViewsController loadingViewsController = screenComponentImpl.activityComponent.loadingViewsControllerProvider.get();
        // Three dependencies go through the constructor; the rest are assigned as fields below.
        ForgotPasswordPresenter forgotPasswordPresenter = new ForgotPasswordPresenter(routeConfig, loadingViewsController, resourceProvider);
        AnalyticsTracker analyticsTracker = screenComponentImpl.activityComponent.appComponent.analyticsTracker();
        // Fails fast with this message if the component returns null; the same check guards the
        // tracker and auth preferences.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        forgotPasswordPresenter.analytics = analyticsTracker;
        EventTracker tracker = screenComponentImpl.activityComponent.appComponent.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        forgotPasswordPresenter.tracker = tracker;
        // routeConfigProvider is called again here for the field, separately from the constructor
        // argument.
        forgotPasswordPresenter.routeConfig = screenComponentImpl.activityComponent.routeConfigProvider();
        forgotPasswordPresenter.storage = screenComponentImpl.activityComponent.storageProvider.get();
        forgotPasswordPresenter.session = screenComponentImpl.activityComponent.sessionProvider.get();
        forgotPasswordPresenter.network = screenComponentImpl.activityComponent.networkProvider.get();
        forgotPasswordPresenter.snapshot = screenComponentImpl.activityComponent.snapshotProvider.get();
        AuthPreferences authPreferences = screenComponentImpl.activityComponent.appComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        forgotPasswordPresenter.authPreferences = authPreferences;
        PermissionChecker permissionChecker = screenComponentImpl.activityComponent.permissionCheckerProvider.get();
        // Stored last, so getPresenter succeeds only once every field above is assigned.
        this.presenter = forgotPasswordPresenter;
    }
    @Override
    public void initViews() {
        // Connects the presenter to this activity as its ForgotPasswordView.
        getPresenter().attachView(this);
    }
}
