/*
 * Collects first name, last name, email and zip code for account creation. inflateBaseLayout binds
 * ten child views, and injectComponent builds an AddNamePresenter. onCreate turns each of the four
 * edit texts into a change stream and wires the submit button and the zip code info icon. The
 * presenter reads the streams through the four *Changes accessors. It answers through setFormValid
 * and through a show and clear error pair per field, which set or clear the error on the matching
 * TextInputLayout. Both clickable views use AddNameClickListener, told apart by the int passed
 * with this activity: 0 for submit and 1 for the info icon.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.AddNameClickListener;
import app.clicks.BaseActivity;
import app.clicks.TextInputObservables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import widgetutil.WidgetUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.auth.AuthenticationFlow;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;

import app.screens.AddNamePresenter;

import app.ui.binding.AddNameBinding;
import app.ui.binding.BaseActivityBinding;

import rx.Observable;

import session.AuthPreferences;


import tech.calviren.gotoll.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddNameActivity extends BaseActivity<BaseActivityBinding, AddNameBinding>
        implements AddNamePresenter.AddNameView {

    public static final int INITIAL_VALUE = 0;
    /**
     * Set only by injectComponent; getPresenter throws while it is null.
     */
    public AddNamePresenter presenter;
    /**
     * One stream per field, each assigned in onCreate and read through its own accessor, which
     * throws while the field is null.
     */
    public Observable<CharSequence> firstNameTextStream;
    public Observable<CharSequence> lastNameTextStream;
    public Observable<CharSequence> emailTextStream;
    public Observable<CharSequence> zipCodeTextStream;

    @Override public void inflateBaseLayout() {
        super.inflateBaseLayout();

        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        // Inflated without attaching, then added to the base container, which exists only after
        // super.inflateBaseLayout.
        View view = layoutInflater.inflate(R.layout.activity_add_name, container, false);

        container.addView(view);

        // Binds the required child views; the id of the first missing one is reported
        int id = R.id.btn_create_account_submit;
        // Lookups run in a fixed order, from the submit button to the info icon. If both
        // edit_email and input_zip_code were missing, the exception would name edit_email, because
        // it is checked first.
        Button btnCreateAccountSubmit = (Button) WidgetUtils.findChildViewById(view, R.id.btn_create_account_submit);
        if (btnCreateAccountSubmit != null) {
            id = R.id.edit_email;
            TextInputEditText editEmail = (TextInputEditText) WidgetUtils.findChildViewById(view, R.id.edit_email);
            if (editEmail != null) {
                id = R.id.edit_first_name;
                TextInputEditText editFirstName = (TextInputEditText) WidgetUtils.findChildViewById(view,
                        R.id.edit_first_name);
                if (editFirstName != null) {
                    id = R.id.edit_last_name;
                    TextInputEditText editLastName = (TextInputEditText) WidgetUtils.findChildViewById(view,
                            R.id.edit_last_name);
                    if (editLastName != null) {
                        id = R.id.edit_zip_code;
                        TextInputEditText editZipCode = (TextInputEditText) WidgetUtils.findChildViewById(view,
                                R.id.edit_zip_code);
                        if (editZipCode != null) {
                            id = R.id.input_email;
                            TextInputLayout inputEmail = (TextInputLayout) WidgetUtils.findChildViewById(view,
                                    R.id.input_email);
                            if (inputEmail != null) {
                                id = R.id.input_first_name;
                                TextInputLayout inputFirstName = (TextInputLayout) WidgetUtils.findChildViewById(view,
                                        R.id.input_first_name);
                                if (inputFirstName != null) {
                                    id = R.id.input_last_name;
                                    TextInputLayout inputLastName = (TextInputLayout) WidgetUtils.findChildViewById(
                                            view, R.id.input_last_name);
                                    if (inputLastName != null) {
                                        id = R.id.input_zip_code;
                                        TextInputLayout inputZipCode = (TextInputLayout) WidgetUtils.findChildViewById(
                                                view, R.id.input_zip_code);
                                        if (inputZipCode != null) {
                                            id = R.id.zip_code_info;
                                            ImageView zipCodeInfo = (ImageView) WidgetUtils.findChildViewById(view,
                                                    R.id.zip_code_info);
                                            if (zipCodeInfo != null) {
                                                // Reached only when all ten views exist. The root is
                                                // cast to FrameLayout, so the layout's root must be
                                                // one.
                                                setActivityBinding(new AddNameBinding((FrameLayout) view,
                                                        btnCreateAccountSubmit, editEmail, editFirstName,
                                                        editLastName, editZipCode, inputEmail, inputFirstName,
                                                        inputLastName, inputZipCode, zipCodeInfo));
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
        // getResourceName turns the last recorded id into its full resource name for the exception
        // message.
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
        // The constructor takes the authentication flow, the loading controller and the resource
        // provider, in that order.
        AuthenticationFlow authenticationFlow = component.appComponent.authenticationFlowProvider.get();
        LoadingViewsController loadingViewsController = component.loadingViewsControllerProvider.get();
        ResourceProvider resourceProvider = component.appComponent.resourceProviderProvider.get();
        AddNamePresenter addNamePresenter = new AddNamePresenter(authenticationFlow, loadingViewsController,
                resourceProvider);
        PermissionChecker permissionChecker = component.appComponent.permissionCheckerProvider.get();
        // Only the permission checker, auth preferences and app settings are null-checked; the
        // other fields take values as returned.
        Objects.requireNonNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
        addNamePresenter.permissionChecker = permissionChecker;
        AuthPreferences authPreferences = component.appComponent.coreComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        addNamePresenter.authPreferences = authPreferences;
        addNamePresenter.phoneValidator = component.appComponent.phoneValidator();
        addNamePresenter.navigator = component.appComponent.navigatorProvider.get();
        addNamePresenter.networkMonitor = component.appComponent.networkMonitorProvider.get();
        addNamePresenter.errorHandler = component.appComponent.errorHandlerProvider.get();
        addNamePresenter.eventBus = component.appComponent.eventBusProvider.get();
        AuthPreferences appSettings = component.appComponent.coreComponent.appSettings();
        Objects.requireNonNull(appSettings, "Cannot return null from a non-@Nullable component method");
        addNamePresenter.appSettings = appSettings;
        AnalyticsTracker tracker = component.appComponent.analyticsTrackerProvider.get();
        // The presenter gets its own tracker from the provider, separate from the activity's
        // tracker set at the start.
        addNamePresenter.analyticsComponent = tracker;
        presenter = addNamePresenter;
    }

    @Override public void initViews() {
        // Registers this activity as the AddNameView, so the presenter's calls reach the bound
        // fields.
        getPresenter().attachView(this);
    }

    @Override public AddNamePresenter getPresenter() {
        AddNamePresenter addNamePresenter = presenter;
        if (addNamePresenter != null) {
            return addNamePresenter;
        }
        // The helper always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Returns the stream made in onCreate; the presenter would get an exception if it asked
     * earlier.
     */
    @Override public Observable<CharSequence> firstNameChanges() {
        Observable<CharSequence> observable = firstNameTextStream;
        if (observable != null) {
            return observable;
        }

        Intrinsics.throwUninitializedPropertyAccessException("firstNameTextStream");
        throw null;
    }

    /**
     * Same rule as firstNameChanges, for the last name field.
     */
    @Override public Observable<CharSequence> lastNameChanges() {
        Observable<CharSequence> observable = lastNameTextStream;
        if (observable != null) {
            return observable;
        }

        Intrinsics.throwUninitializedPropertyAccessException("lastNameTextStream");
        throw null;
    }

    /**
     * Same rule, for the email field.
     */
    @Override public Observable<CharSequence> emailChanges() {
        Observable<CharSequence> observable = emailTextStream;
        if (observable != null) {
            return observable;
        }

        Intrinsics.throwUninitializedPropertyAccessException("emailTextStream");
        throw null;
    }

    /**
     * Same rule, for the zip code field.
     */
    @Override public Observable<CharSequence> zipCodeChanges() {
        Observable<CharSequence> observable = zipCodeTextStream;
        if (observable != null) {
            return observable;
        }

        Intrinsics.throwUninitializedPropertyAccessException("zipCodeTextStream");
        throw null;
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called right after super.onCreate, before the streams and listeners are set up.
        hideToolbarAndOverlays();

        TextInputEditText textInputEditText2 = ((AddNameBinding) getActivityBinding()).editFirstName;
        // Each stream is built from the bound edit text and a label naming that binding field.
        firstNameTextStream = TextInputObservables.textChanges(textInputEditText2, "activityBinding.editFirstName", textInputEditText2);

        TextInputEditText textInputEditText3 = ((AddNameBinding) getActivityBinding()).editLastName;
        lastNameTextStream = TextInputObservables.textChanges(textInputEditText3, "activityBinding.editLastName", textInputEditText3);

        TextInputEditText textInputEditText4 = ((AddNameBinding) getActivityBinding()).editEmail;
        emailTextStream = TextInputObservables.textChanges(textInputEditText4, "activityBinding.editEmail", textInputEditText4);

        TextInputEditText textInputEditText5 = ((AddNameBinding) getActivityBinding()).editZipCode;
        // The zip code stream is the last of the four; the listeners attached next use index 0 for
        // the submit button and 1 for the info icon.
        zipCodeTextStream = TextInputObservables.textChanges(textInputEditText5, "activityBinding.editZipCode", textInputEditText5);

        ((AddNameBinding) getActivityBinding()).btnCreateAccountSubmit.setOnClickListener(
                new AddNameClickListener(this, 0));

        ((AddNameBinding) getActivityBinding()).zipCodeInfo.setOnClickListener(new AddNameClickListener(this, 1));
    }

    /**
     * Called by the presenter; a false value disables the submit button, so its listener receives
     * no clicks.
     */
    @Override public void setFormValid(boolean z) {
        ((AddNameBinding) getActivityBinding()).btnCreateAccountSubmit.setEnabled(z);
    }

    /**
     * Passing null to setError clears the error; the clear*Error methods all work this way.
     */
    @Override public void clearZipCodeError() {
        ((AddNameBinding) getActivityBinding()).inputZipCode.setError(null);
    }

    /**
     * The argument is a string resource id resolved with getString; an id missing from the
     * resources throws Resources.NotFoundException.
     */
    @Override public void showZipCodeError(int i) {
        ((AddNameBinding) getActivityBinding()).inputZipCode.setError(getString(i));
    }

    /**
     * Clears the email field's error the same way as for the zip code.
     */
    @Override public void clearEmailError() {
        ((AddNameBinding) getActivityBinding()).inputEmail.setError(null);
    }

    /**
     * Resolves the given string resource id and shows it under the email field.
     */
    @Override public void showEmailError(int i) {
        ((AddNameBinding) getActivityBinding()).inputEmail.setError(getString(i));
    }

    /**
     * Clears the last name field's error.
     */
    @Override public void clearLastNameError() {
        ((AddNameBinding) getActivityBinding()).inputLastName.setError(null);
    }

    /**
     * Resolves the given string resource id and shows it under the last name field.
     */
    @Override public void showLastNameError(int i) {
        ((AddNameBinding) getActivityBinding()).inputLastName.setError(getString(i));
    }

    /**
     * Clears the first name field's error.
     */
    @Override public void clearFirstNameError() {
        ((AddNameBinding) getActivityBinding()).inputFirstName.setError(null);
    }

    /**
     * Resolves the given string resource id and shows it under the first name field.
     */
    @Override public void showFirstNameError(int i) {
        ((AddNameBinding) getActivityBinding()).inputFirstName.setError(getString(i));
    }
}
