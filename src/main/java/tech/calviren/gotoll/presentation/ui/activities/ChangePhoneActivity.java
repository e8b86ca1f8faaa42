/*
 * Lets the user enter a new phone number. The activity builds its layout binding, wires up a
 * ChangePhonePresenter and then serves as that presenter's view. Text changes in the number field
 * are exposed as an observable stream, which the presenter reads through phoneInputChanges. The
 * presenter drives the screen back through setPhoneError and setInputValid. The current phone
 * number arrives as an intent extra and is stored on the presenter in onCreate, so injectComponent
 * must have set the presenter first; getPresenter throws otherwise.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import tracking.EventTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import app.clicks.BaseActivity;
import app.clicks.SwitchingEditorActionListener;
import app.clicks.ViewClickHandler;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ChangePhoneActivityBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import kotlin.jvm.internal.Intrinsics;

import app.screens.ChangePhonePresenter;

import rx.Observable;

import com.jakewharton.rxbinding.widget.RxTextView;

import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;

import session.AuthPreferences;

import tech.calviren.gotoll.R;

import android.telephony.PhoneNumberFormattingTextWatcher;

import java.util.Objects;

public final class ChangePhoneActivity extends BaseActivity<BaseActivityBinding, ChangePhoneActivityBinding> implements ChangePhonePresenter.ChangePhoneView {
    /**
     * All three int constants are 0, and DEFAULT_FLAG is defined through NONE, so changing NONE
     * changes it too.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int NONE = 0;
    public static final int DEFAULT_FLAG = NONE;
    /**
     * Assigned only at the end of injectComponent and read through getPresenter, which refuses a
     * null value.
     */
    public ChangePhonePresenter presenter;
    /**
     * Null until onCreate assigns it, so phoneInputChanges returns null if it is asked earlier.
     */
    public Observable<CharSequence> phoneNumberTextStream;

    @Override
    public void setPhoneError(boolean shown) {
        TextInputLayout textInputLayout = ((ChangePhoneActivityBinding) getActivityBinding()).inputPhoneNumber;
        String string;
        // Passing true shows the invalid-phone error and passing false clears it.
        if (shown) {
            string = getString(R.string.error_invalid_phone);
        } else {
            string = null;
        }
        textInputLayout.setError(string);
    }

    /**
     * The presenter enables or disables the submit button through this method; onCreate starts the
     * button disabled, so it stays off until the presenter passes true.
     */
    @Override
    public void setInputValid(boolean valid) {
        ((ChangePhoneActivityBinding) getActivityBinding()).button.setEnabled(valid);
    }

    @Override
    public Observable<CharSequence> phoneInputChanges() {
        return phoneNumberTextStream;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lines below use both the activity binding and the presenter, so both must exist once
        // the superclass call returns; getPresenter throws if injectComponent has not run.
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ChangePhoneActivityBinding) getActivityBinding()).button.setEnabled(false);
        final TextInputEditText textInputEditText = ((ChangePhoneActivityBinding) getActivityBinding()).editPhoneNumber;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "activityBinding.editPhoneNumber");
        // RxTextView.textChanges emits the field's current text when subscribed and then every
        // later change.
        Observable observable = RxTextView.textChanges(textInputEditText);
        // The formatting watcher is added after the stream is created, and each rewrite it makes
        // is itself a text change, so subscribers can see the number with the separators the
        // watcher inserts.
        phoneNumberTextStream = observable;
        ((ChangePhoneActivityBinding) getActivityBinding()).editPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        ((ChangePhoneActivityBinding) getActivityBinding()).editPhoneNumber.setOnEditorActionListener(new SwitchingEditorActionListener(this));
        ((ChangePhoneActivityBinding) getActivityBinding()).button.setOnClickListener(new ViewClickHandler(this));
        ChangePhonePresenter presenter = getPresenter();
        // A missing extra becomes an empty string, so currentPhone is never null and the null
        // check that follows cannot fail.
        String stringExtra = getIntent().getStringExtra("EXTRA_USER_DATA");
        if (stringExtra == null) {
            stringExtra = "";
        }
        Intrinsics.checkNotNullParameter(stringExtra, "phone");
        presenter.currentPhone = stringExtra;
    }

    @Override
    public ChangePhonePresenter getPresenter() {
        ChangePhonePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            return currentPresenter;
        }
        // Intrinsics throws UninitializedPropertyAccessException here; the throw null only gives
        // the method the terminating statement Java requires.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup viewGroup = ((BaseActivityBinding) getBaseBinding()).container;
        // The view is inflated without attaching, so it takes the container's layout params, and
        // is then added once by hand.
        View view = layoutInflater.inflate(R.layout.activity_change_phone, viewGroup, false);
        viewGroup.addView(view);
        // id always holds the view currently being looked up, so the first null lookup is the one
        // reported. If edit_phone_number is absent, for example, the message ends with its full
        // name in the package:type/entry form that getResourceName returns.
        int id = R.id.btn_change_phone;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_change_phone);
        if (button != null) {
            id = R.id.edit_phone_number;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_phone_number);
            if (textInputEditText != null) {
                id = R.id.input_phone_number;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_phone_number);
                if (textInputLayout != null) {
                    // The root is cast to ScrollView, so the layout's root element must be one.
                    setActivityBinding(new ChangePhoneActivityBinding((ScrollView) view, button, textInputEditText, textInputLayout));
                    return;
                }
            }
        }
        String str = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(str.concat(resourceName));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // The cast needs the concrete ScreenComponentImpl; any other ScreenComponent fails with
        // ClassCastException.
        ActivityComponent.ScreenComponentImpl changePhoneActivityComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = changePhoneActivityComponent.appComponent.permissionCheckerProvider.get();
        // Constructor dependencies come from the screen component and the rest are assigned as
        // fields below. The three dependency-method results are required non-null and throw
        // NullPointerException with the given message if the component returns null.
        ChangePhonePresenter changePhonePresenter = new ChangePhonePresenter(changePhoneActivityComponent.userUseCaseFactory(), changePhoneActivityComponent.loadingViewsControllerProvider.get(), changePhoneActivityComponent.appComponent.resourceProviderProvider.get());
        AnalyticsTracker analyticsTracker = changePhoneActivityComponent.appComponent.dependencies.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        changePhonePresenter.analytics = analyticsTracker;
        EventTracker analyticsTracker2 = changePhoneActivityComponent.appComponent.dependencies.analyticsManager();
        Objects.requireNonNull(analyticsTracker2, "Cannot return null from a non-@Nullable component method");
        changePhonePresenter.analyticsTracker = analyticsTracker2;
        changePhonePresenter.routeConfig = changePhoneActivityComponent.appComponent.routeConfig();
        changePhonePresenter.storage = changePhoneActivityComponent.appComponent.storageProvider.get();
        changePhonePresenter.session = changePhoneActivityComponent.appComponent.sessionProvider.get();
        changePhonePresenter.network = changePhoneActivityComponent.appComponent.networkProvider.get();
        changePhonePresenter.snapshot = changePhoneActivityComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = changePhoneActivityComponent.appComponent.dependencies.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        changePhonePresenter.authPreferences = authPreferences;
        // Resolved from the provider but not used further
        PermissionChecker value = changePhoneActivityComponent.appComponent.permissionCheckerProvider.get();
        // Assigned last, so if any step above throws, presenter stays null and getPresenter keeps
        // throwing.
        this.presenter = changePhonePresenter;
    }

    @Override
    public void initViews() {
        // Registers this activity as the presenter's view, after which the presenter can call back
        // into setPhoneError, setInputValid and phoneInputChanges.
        getPresenter().attach(this);
    }
}
