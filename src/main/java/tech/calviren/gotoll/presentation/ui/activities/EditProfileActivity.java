/*
 * Shows the user's profile in editable fields and passes each field's text stream to an
 * EditProfilePresenter, which validates the input and saves it. onCreate calls super.onCreate and
 * then immediately reads the binding and the presenter, so both must already be set by that point.
 * After that it wires the four text streams and two click listeners, then copies the User extra
 * into the presenter and displays it. The presenter drives field errors, the save button state and
 * the final result through the view methods below, and several of those methods simply forward to
 * others in this class.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.clicks.BaseActivity;
import app.clicks.EditProfileClickListener;
import app.clicks.TextInputObservables;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.config.User;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.screens.EditProfilePresenter;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.EditProfileBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.ActionBar;

import java.util.Objects;

import network.ConnectivityMonitor;

import rx.Observable;

import session.AuthPreferences;

import app.usecases.UserUseCaseFactory;

import tech.calviren.gotoll.R;

import widgetutil.WidgetUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The screen for the user to update their profile details.
 */
public final class EditProfileActivity extends BaseActivity<BaseActivityBinding, EditProfileBinding> implements EditProfilePresenter.EditProfileView {

    /**
     * Equals RESULT_CANCELED. In this class only finishWithResult sets a result, and it sets
     * RESULT_OK.
     */
    public static final int DEFAULT_CODE = RESULT_CANCELED;

    /** Presenter of this screen. **/
    public EditProfilePresenter presenter;

    /** First name input observable. **/
    public Observable<CharSequence> firstNameTextStream;

    /** Last name input observable. **/
    public Observable<CharSequence> lastNameTextStream;

    /** Email address input observable. **/
    public Observable<CharSequence> emailAddressTextStream;

    /** Zip code input observable. **/
    public Observable<CharSequence> zipCodeTextStream;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Must run first, because the lines below call getActivityBinding and getPresenter, and
        // getPresenter throws while presenter is still null.
        super.onCreate(savedInstanceState);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up button is
        // enabled only if there is one.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final TextInputEditText editFirstName = getActivityBinding().editFirstName;
        // Each stream wraps one input field, and the string argument names that field. The getters
        // below throw if a stream is read before this assignment.
        firstNameTextStream = TextInputObservables.textChanges(editFirstName, "activityBinding.editFirstName", editFirstName);
        final TextInputEditText editLastName = getActivityBinding().editLastName;
        lastNameTextStream = TextInputObservables.textChanges(editLastName, "activityBinding.editLastName", editLastName);
        final TextInputEditText editEmailAddress = getActivityBinding().editEmailAddress;
        emailAddressTextStream = TextInputObservables.textChanges(editEmailAddress, "activityBinding.editEmailAddress", editEmailAddress);
        final TextInputEditText editZipCode = getActivityBinding().editZipCode;
        zipCodeTextStream = TextInputObservables.textChanges(editZipCode, "activityBinding.editZipCode", editZipCode);

        // The integer tells EditProfileClickListener which action to run: 0 is registered on the
        // save button and 1 on the zip code info icon.
        getActivityBinding().saveDetailsButton.setOnClickListener(new EditProfileClickListener(this, 0));
        getActivityBinding().zipCodeInfo.setOnClickListener(new EditProfileClickListener(this, 1));

        final EditProfilePresenter presenter = getPresenter();
        // If the extra is absent, the presenter's fields are left unset and showProfile is
        // skipped, so the form stays empty.
        final User user = (User) getIntent().getParcelableExtra("EXTRA_USER_DATA");
        if (user != null) {
            // The presenter keeps its own copies of the four editable values. The mobile number is
            // not stored here; it is only passed on for display.
            presenter.firstName = user.firstName;
            presenter.lastNameValue = user.lastName;
            presenter.zipCode = user.zipCode;
            presenter.emailValue = user.email;
            // Displays the presenter's copies, so the form matches what the presenter holds. If
            // the view is this activity, a User whose mobile, first name, last name or email is
            // null makes showProfile throw.
            presenter.getView().showProfile(user.mobile, presenter.firstName, presenter.lastNameValue, user.email, presenter.zipCode);
        }

    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();

        final LayoutInflater inflater = getLayoutInflater();
        final ViewGroup container = getBaseBinding().container;
        // Inflates with attachToRoot set to false and then adds the view by hand, so v is the
        // layout's own root, which is cast to ScrollView further down.
        final View v = inflater.inflate(R.layout.activity_edit_profile, container, false);
        container.addView(v);

        // Holds the id of the first view that could not be found.
        int missingId = R.id.btn_save_details;
        // Each required child is looked up in a fixed order. The first null lookup skips the rest
        // of the chain and falls through to the throw at the end.
        final Button saveDetailsButton = (Button) WidgetUtils.findChildViewById(v, R.id.btn_save_details);
        if (saveDetailsButton != null) {
            missingId = R.id.edit_email_address;
            final TextInputEditText editEmailAddress = (TextInputEditText) WidgetUtils.findChildViewById(v, R.id.edit_email_address);
            if (editEmailAddress != null) {
                missingId = R.id.edit_first_name;
                final TextInputEditText editFirstName = (TextInputEditText) WidgetUtils.findChildViewById(v, R.id.edit_first_name);
                if (editFirstName != null) {
                    missingId = R.id.edit_last_name;
                    final TextInputEditText editLastName = (TextInputEditText) WidgetUtils.findChildViewById(v, R.id.edit_last_name);
                    if (editLastName != null) {
                        missingId = R.id.edit_zip_code;
                        final TextInputEditText editZipCode = (TextInputEditText) WidgetUtils.findChildViewById(v, R.id.edit_zip_code);
                        if (editZipCode != null) {
                            missingId = R.id.input_email_address;
                            final TextInputLayout inputEmailAddress = (TextInputLayout) WidgetUtils.findChildViewById(v, R.id.input_email_address);
                            if (inputEmailAddress != null) {
                                missingId = R.id.input_first_name;
                                final TextInputLayout inputFirstName = (TextInputLayout) WidgetUtils.findChildViewById(v, R.id.input_first_name);
                                if (inputFirstName != null) {
                                    missingId = R.id.input_last_name;
                                    final TextInputLayout inputLastName = (TextInputLayout) WidgetUtils.findChildViewById(v, R.id.input_last_name);
                                    if (inputLastName != null) {
                                        missingId = R.id.input_zip_code;
                                        final TextInputLayout inputZipCode = (TextInputLayout) WidgetUtils.findChildViewById(v, R.id.input_zip_code);
                                        if (inputZipCode != null) {
                                            missingId = R.id.txt_phone_number;
                                            final TextView txtPhoneNumber = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_phone_number);
                                            if (txtPhoneNumber != null) {
                                                missingId = R.id.zip_code_info;
                                                final ImageView zipCodeInfo = (ImageView) WidgetUtils.findChildViewById(v, R.id.zip_code_info);
                                                if (zipCodeInfo != null) {
                                                    // All eleven child views were found. The cast
                                                    // assumes the layout root is a ScrollView and throws
                                                    // ClassCastException if it is not.
                                                    final EditProfileBinding editProfileBinding = new EditProfileBinding((ScrollView) v, saveDetailsButton, editEmailAddress, editFirstName, editLastName, editZipCode, inputEmailAddress, inputFirstName, inputLastName, inputZipCode, txtPhoneNumber, zipCodeInfo);
                                                    setActivityBinding(editProfileBinding);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: btn_save_details is found but edit_email_address is not. missingId was set to
        // edit_email_address just before that lookup, so the message names it.
        final String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Registers this activity as the presenter's view. injectComponent must have stored the
        // presenter first, or getPresenter throws.
        getPresenter().attachView(this);
    }

    @Override
    public EditProfilePresenter getPresenter() {
        // Read into a local so the null check and the return use the same value.
        final EditProfilePresenter editProfilePresenter = presenter;
        if (editProfilePresenter == null) {
            // This helper always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return editProfilePresenter;
    }

    /**
     * The component must be an ActivityComponent.ScreenComponentImpl, or the cast throws ClassCastException.
     */
    @Override
    public void injectComponent(final ScreenComponent screenComponent) {
        // Throws when screenComponent is null, before the cast is attempted.
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        final ActivityComponent.ScreenComponentImpl subc = (ActivityComponent.ScreenComponentImpl) screenComponent;
        permissionsComponent = subc.appComponent.permissionsComponentProvider.get();
        final UserUseCaseFactory settings = subc.settings();
        final LoadingViewsController bundleHelper = subc.bundleProvider.get();
        final ResourceProvider timerHelper = subc.appComponent.timerProvider.get();
        // The constructor takes three dependencies and the rest are assigned as fields below, so
        // the presenter is complete only once this method reaches its end.
        final EditProfilePresenter editProfilePresenter = new EditProfilePresenter(settings, bundleHelper, timerHelper);
        final AnalyticsTracker analyticsTracker = subc.appComponent.coreComponent.analyticsTracker();
        // Fails straight away if the component returns null, so a presenter with a null tracker is
        // never stored.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        editProfilePresenter.analyticsTracker = analyticsTracker;
        final AuthPreferences authPreferences = subc.appComponent.coreComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        editProfilePresenter.authPreferences = authPreferences;
        editProfilePresenter.schedulers = subc.appComponent.schedulers();
        editProfilePresenter.navigator = subc.appComponent.navigatorProvider.get();
        editProfilePresenter.userRepository = subc.appComponent.userRepositoryProvider.get();
        editProfilePresenter.logger = subc.appComponent.loggerProvider.get();
        editProfilePresenter.messageBus = subc.appComponent.messageBusProvider.get();
        final ConnectivityMonitor connectivityMonitor = subc.appComponent.coreComponent.connectivityMonitor();
        Objects.requireNonNull(connectivityMonitor, "Cannot return null from a non-@Nullable component method");
        editProfilePresenter.connectivityMonitor = connectivityMonitor;
        final PermissionChecker permissionChecker = subc.appComponent.permissionsComponentProvider.get();
        // Assigned last, so an exception thrown above leaves presenter null and any later
        // getPresenter call throws.
        presenter = editProfilePresenter;
    }

    /**
     * zipCode is the only argument not passed to Intrinsics.f. A null zip code is shown as an empty
     * field.
     */
    @Override
    public void showProfile(final String mobile, final String firstName, final String lastName, final String email, final String zipCode) {
        // These checks throw if mobile, first name, last name or email is null, before any field
        // is changed.
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        getActivityBinding().txtPhoneNumber.setText(mobile);
        getActivityBinding().editEmailAddress.setText(email);
        getActivityBinding().editFirstName.setText(firstName);
        getActivityBinding().editLastName.setText(lastName);
        getActivityBinding().editZipCode.setText(zipCode == null ? "" : zipCode);
    }

    @Override
    public void clearFirstNameError() {
        // Passing null to setError on a TextInputLayout removes the error message shown under the
        // field.
        getActivityBinding().inputFirstName.setError(null);
    }

    @Override
    public void showFirstNameError(final int messageResId) {
        // messageResId must be a string resource, because getString throws
        // Resources.NotFoundException for an unknown id.
        getActivityBinding().inputFirstName.setError(getString(messageResId));
    }

    @Override
    public void clearLastNameError() {
        getActivityBinding().inputLastName.setError(null);
    }

    @Override
    public void showLastNameError(final int messageResId) {
        getActivityBinding().inputLastName.setError(getString(messageResId));
    }

    @Override
    public void clearZipCodeError() {
        getActivityBinding().inputZipCode.setError(null);
    }

    @Override
    public void showZipCodeError(final int messageResId) {
        getActivityBinding().inputZipCode.setError(getString(messageResId));
    }

    @Override
    public void clearEmailError() {
        getActivityBinding().inputEmailAddress.setError(null);
    }

    @Override
    public void showEmailError(final int messageResId) {
        getActivityBinding().inputEmailAddress.setError(getString(messageResId));
    }

    @Override
    public void setSaveButtonEnabled(final boolean enabled) {
        getActivityBinding().saveDetailsButton.setEnabled(enabled);
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK lets the caller tell a saved profile apart from leaving by back, which keeps
        // the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Observable<CharSequence> getFirstNameTextStream() {
        // Same pattern as getPresenter: it throws until onCreate has assigned the stream.
        final Observable<CharSequence> observable = firstNameTextStream;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstNameTextStream");
            throw null;
        }
        return observable;
    }

    @Override
    public Observable<CharSequence> getLastNameTextStream() {
        final Observable<CharSequence> observable = lastNameTextStream;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastNameTextStream");
            throw null;
        }
        return observable;
    }

    @Override
    public Observable<CharSequence> getEmailAddressTextStream() {
        final Observable<CharSequence> observable = emailAddressTextStream;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailAddressTextStream");
            throw null;
        }
        return observable;
    }

    @Override
    public Observable<CharSequence> getZipCodeTextStream() {
        final Observable<CharSequence> observable = zipCodeTextStream;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zipCodeTextStream");
            throw null;
        }
        return observable;
    }

    @Override
    public Observable<CharSequence> observeFirstName() {
        // The observe methods forward to the getters, so they throw under the same conditions.
        return getFirstNameTextStream();
    }

    @Override
    public Observable<CharSequence> observeLastName() {
        return getLastNameTextStream();
    }

    @Override
    public Observable<CharSequence> observeEmail() {
        return getEmailAddressTextStream();
    }

    @Override
    public Observable<CharSequence> observeZip() {
        return getZipCodeTextStream();
    }

    @Override
    public void setSaveEnabled(final boolean enable) {
        setSaveButtonEnabled(enable);
    }

    @Override
    public void resetErrors() {
        // Clears all four field errors. Each call touches a different layout, so the order has no
        // effect.
        clearFirstNameError();
        clearLastNameError();
        clearEmailError();
        clearZipCodeError();
    }

    @Override
    public void updateProfile(final String firstName, final String lastName, final String email, final String phone, final String postcode) {
        // The argument order differs from showProfile: phone moves from fourth place to first, and
        // postcode fills the zip code field. A null phone, first name, last name or email throws
        // inside showProfile.
        showProfile(phone, firstName, lastName, email, postcode);
    }

}
