/*
 * Collects a phone number. inflateBaseLayout binds the send button, the edit text and its input
 * layout, and injectComponent builds an AddMobilePresenter. onCreate exposes the edit text's
 * changes as an observable and formats the number while it is typed. The presenter reads those
 * changes through mobileNumberChanges. It drives the screen back through setSubmitEnabled and the
 * show and hide invalid-number methods. The send button's clicks go to a ViewClickHandler for this
 * activity. The presenter and text stream accessors throw until their fields are set.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.auth.AuthenticationFlow;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;

import app.screens.AddMobilePresenter;

import app.ui.binding.AddMobileBinding;
import app.ui.binding.BaseActivityBinding;

import android.telephony.PhoneNumberFormattingTextWatcher;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

import session.AuthPreferences;


import tech.calviren.gotoll.R;

import app.usecases.PhoneValidator;

import widgetutil.WidgetUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AddMobileActivity extends BaseActivity<BaseActivityBinding, AddMobileBinding>
        implements AddMobilePresenter.AddMobileView {

    public static final int INITIAL_VALUE = 0;
    public AddMobilePresenter presenter;
    /**
     * Set in onCreate; mobileNumberChanges throws UninitializedPropertyAccessException if it is
     * read before then.
     */
    public Observable<CharSequence> phoneNumberTextStream;

    /**
     * Called by the presenter; a disabled button delivers no clicks to its ViewClickHandler.
     */
    @Override public void setSubmitEnabled(boolean enable) {

        ((AddMobileBinding) getActivityBinding()).btnSendConfirmationCode.setEnabled(enable);
    }

    @Override public void inflateBaseLayout() {
        super.inflateBaseLayout();

        LayoutInflater layoutInflater = getLayoutInflater();
        // The base container exists only after super.inflateBaseLayout, so the order of these
        // calls matters.
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        View view = layoutInflater.inflate(R.layout.activity_add_mobile, container, false);

        container.addView(view);

        // Binds the required child views; the id of the first missing one is reported
        int id = R.id.btn_send_confirmation_code;
        // If edit_phone_number is missing, id already holds its value when the checks fall
        // through, so the exception names that view rather than the button.
        Button btnSendConfirmationCode = (Button) WidgetUtils.findChildViewById(view, R.id.btn_send_confirmation_code);
        if (btnSendConfirmationCode != null) {
            id = R.id.edit_phone_number;
            TextInputEditText editPhoneNumber = (TextInputEditText) WidgetUtils.findChildViewById(view,
                    R.id.edit_phone_number);
            if (editPhoneNumber != null) {
                id = R.id.input_phone_number;
                TextInputLayout inputPhoneNumber = (TextInputLayout) WidgetUtils.findChildViewById(view,
                        R.id.input_phone_number);
                if (inputPhoneNumber != null) {
                    // Reached only when all three views exist. The inflated root is cast to
                    // FrameLayout, so the layout's root must be one.
                    setActivityBinding(new AddMobileBinding((FrameLayout) view, btnSendConfirmationCode,
                            editPhoneNumber, inputPhoneNumber));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The component must be an ActivityComponent.ScreenComponentImpl, or the cast throws. Component
     * methods that return null are rejected before the presenter fields are set.
     */
    @Override public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ActivityComponent.ScreenComponentImpl component = (ActivityComponent.ScreenComponentImpl) screenComponent;
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // The validator is fetched here for the constructor and again for the field assignment
        // below, from the same component method.
        PhoneValidator phoneValidator = component.appComponent.phoneValidator();
        AuthenticationFlow authenticationFlow = component.appComponent.authenticationFlowProvider.get();
        LoadingViewsController loadingViewsController = component.loadingViewsControllerProvider.get();
        AddMobilePresenter addMobilePresenter = new AddMobilePresenter(phoneValidator, authenticationFlow,
                loadingViewsController);
        PermissionChecker permissionChecker = component.appComponent.permissionCheckerProvider.get();
        // Only the permission checker, auth preferences and app settings are null-checked; the
        // other assigned values are taken as returned.
        Objects.requireNonNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
        addMobilePresenter.permissionChecker = permissionChecker;
        AuthPreferences authPreferences = component.appComponent.coreComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        addMobilePresenter.authPreferences = authPreferences;
        addMobilePresenter.phoneValidator = component.appComponent.phoneValidator();
        addMobilePresenter.navigator = component.appComponent.navigatorProvider.get();
        addMobilePresenter.networkMonitor = component.appComponent.networkMonitorProvider.get();
        addMobilePresenter.errorHandler = component.appComponent.errorHandlerProvider.get();
        addMobilePresenter.eventBus = component.appComponent.eventBusProvider.get();
        AuthPreferences appSettings = component.appComponent.coreComponent.appSettings();
        Objects.requireNonNull(appSettings, "Cannot return null from a non-@Nullable component method");
        addMobilePresenter.appSettings = appSettings;
        AnalyticsTracker tracker = component.appComponent.analyticsTrackerProvider.get();
        // The tracker fetched just above goes into the presenter, separate from the activity's own
        // tracker set at the start.
        addMobilePresenter.analyticsComponent = tracker;
        presenter = addMobilePresenter;
    }

    @Override public void initViews() {
        // Registers this activity as the AddMobileView, so presenter calls reach the bound views.
        getPresenter().attachView(this);
    }

    @Override public AddMobilePresenter getPresenter() {
        AddMobilePresenter addMobilePresenter = presenter;
        if (addMobilePresenter != null) {
            return addMobilePresenter;
        }
        // The helper always throws, so the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Passing null to setError removes the error text under the phone field.
     */
    @Override public void hideInvalidNumber() {
        ((AddMobileBinding) getActivityBinding()).inputPhoneNumber.setError(null);
    }

    /**
     * Shows the invalid-number text from resources on the input layout, not on the edit text.
     */
    @Override public void showInvalidNumber() {
        ((AddMobileBinding) getActivityBinding()).inputPhoneNumber.setError(getString(R.string.error_invalid_phone));
    }

    /**
     * Each call returns the same observable, created once in onCreate.
     */
    @Override public Observable<CharSequence> mobileNumberChanges() {
        Observable<CharSequence> observable = phoneNumberTextStream;
        if (observable != null) {
            return observable;
        }

        Intrinsics.throwUninitializedPropertyAccessException("phoneNumberTextStream");
        throw null;
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideToolbarAndOverlays();

        TextInputEditText textInputEditText = ((AddMobileBinding) getActivityBinding()).editPhoneNumber;
        // Kotlin's null checks throw with the given label if the bound edit text or the resulting
        // observable is null.
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "activityBinding.editPhoneNumber");
        // RxBinding's textChanges emits the current text when subscribed and again after each
        // edit.
        Observable<CharSequence> textChanges = RxTextView.textChanges(textInputEditText);
        Intrinsics.checkNotNullParameter(textChanges, "<set-?>");
        // The formatting watcher added next rewrites the digits as they are typed, so the stream
        // also sees the formatted text.
        this.phoneNumberTextStream = textChanges;

        ((AddMobileBinding) getActivityBinding()).editPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        ((AddMobileBinding) getActivityBinding()).btnSendConfirmationCode.setOnClickListener(new ViewClickHandler(this));
    }
}
