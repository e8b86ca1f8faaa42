/*
 * Phone-number and password login screen. inflateBaseLayout binds the six required views of
 * activity_login, injectComponent builds a LoginPresenter from a phone validator and a
 * loading-views controller, and initViews registers this activity as its view. onCreate hides the
 * toolbar, starts with the submit button disabled, turns both text fields into Observable text
 * streams and wires the buttons. The presenter reads those streams through usernameChanges and
 * passwordChanges and answers through setUsernameError, setPasswordError and setSubmitEnabled.
 * Both stream getters throw until onCreate has created the streams.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.clicks.BaseActivity;
import app.clicks.LoginClickListener;
import app.clicks.SwitchingEditorActionListener;
import app.clicks.TextInputObservables;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.screens.LoginPresenter;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.LoginBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.telephony.PhoneNumberFormattingTextWatcher;
import rx.Observable;
import session.AuthPreferences;
import tracking.EventTracker;
import app.usecases.PhoneValidator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

public final class LoginActivity extends BaseActivity<BaseActivityBinding, LoginBinding> implements LoginPresenter.LoginView {
   public static final int $stable = 0;
   public static final int DEFAULT_CODE = 0;
   public LoginPresenter presenter;
   /**
    * Created in onCreate from editPhoneNumber and null before that; usernameChanges exposes it.
    */
   public Observable<CharSequence> phoneNumberTextStream;
   /**
    * Created in onCreate from editPassword and null before that; passwordChanges exposes it.
    */
   public Observable<CharSequence> passwordTextStream;

   @Override
   public LoginPresenter getPresenter() {
      LoginPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         return currentPresenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   @Override
   public void setPasswordError(boolean error) {
      String errorText;
      // true shows the invalid-password text; false passes null, which clears any error currently
      // shown on the TextInputLayout.
      if (error) {
         errorText = this.getString(R.string.error_password_invalid);
      } else {
         errorText = null;
      }

      this.getActivityBinding().inputPassword.setError(errorText);
   }

   @Override
   public void setUsernameError(boolean error) {
      String errorText;
      // The same true/false rule as setPasswordError, applied to the phone-number input with the
      // invalid-phone text.
      if (error) {
         errorText = this.getString(R.string.error_invalid_phone);
      } else {
         errorText = null;
      }

      this.getActivityBinding().inputPhoneNumber.setError(errorText);
   }

   @Override
   public Observable<CharSequence> passwordChanges() {
      Observable<CharSequence> stream = this.passwordTextStream;
      if (stream != null) {
         return stream;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("passwordTextStream");
         return null;
      }
   }

   @Override
   public Observable<CharSequence> usernameChanges() {
      // The username stream is backed by the phone-number field, the only identifier this screen
      // collects.
      Observable<CharSequence> stream = this.phoneNumberTextStream;
      if (stream != null) {
         return stream;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("phoneNumberTextStream");
         return null;
      }
   }

   @Override
   public void setSubmitEnabled(boolean isEnabled) {
      // The presenter is the one that decides when submission is allowed; onCreate only sets the
      // starting state.
      this.getActivityBinding().btnGo.setEnabled(isEnabled);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.hideToolbarAndOverlays();
      // The button starts disabled and stays that way until the presenter calls
      // setSubmitEnabled(true).
      this.getActivityBinding().btnGo.setEnabled(false);
      TextInputEditText editPhoneNumber = this.getActivityBinding().editPhoneNumber;
      // Both streams are created here, and usernameChanges and passwordChanges throw if they are
      // called before this point.
      this.phoneNumberTextStream = TextInputObservables.textChanges(editPhoneNumber, "activityBinding.editPhoneNumber", editPhoneNumber);
      TextInputEditText editPassword = this.getActivityBinding().editPassword;
      this.passwordTextStream = TextInputObservables.textChanges(editPassword, "activityBinding.editPassword", editPassword);
      // PhoneNumberFormattingTextWatcher with no arguments formats the number as it is typed,
      // using the current locale's country conventions.
      this.getActivityBinding().editPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
      // The IME action from the password field, such as pressing done, goes to
      // SwitchingEditorActionListener with this activity.
      this.getActivityBinding().editPassword.setOnEditorActionListener(new SwitchingEditorActionListener(this));
      // btnGo and txtForgotPassword share the LoginClickListener class, told apart by the second
      // argument, 0 and 1.
      this.getActivityBinding().btnGo.setOnClickListener(new LoginClickListener(this, 0));
      this.getActivityBinding().txtForgotPassword.setOnClickListener(new LoginClickListener(this, 1));
   }

   @Override
   public void inflateBaseLayout() {
      super.inflateBaseLayout();
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ViewGroup container = this.getBaseBinding().container;
      View view = layoutInflater.inflate(R.layout.activity_login, container, false);
      container.addView(view);
      // Tracks the view being looked up, for the error message
      int missingId = R.id.btn_go;
      // Six lookups run in order and stop at the first miss; for example, if btn_go, edit_password
      // and edit_phone_number are found but input_password is not, missingId holds
      // R.id.input_password at the throw.
      Button btnGo = (Button)ViewBindings.findChildViewById(view, missingId);
      if (btnGo != null) {
         missingId = R.id.edit_password;
         TextInputEditText editPassword = (TextInputEditText)ViewBindings.findChildViewById(view, missingId);
         if (editPassword != null) {
            missingId = R.id.edit_phone_number;
            TextInputEditText editPhoneNumber = (TextInputEditText)ViewBindings.findChildViewById(view, missingId);
            if (editPhoneNumber != null) {
               missingId = R.id.input_password;
               TextInputLayout inputPassword = (TextInputLayout)ViewBindings.findChildViewById(view, missingId);
               if (inputPassword != null) {
                  missingId = R.id.input_phone_number;
                  TextInputLayout inputPhoneNumber = (TextInputLayout)ViewBindings.findChildViewById(view, missingId);
                  if (inputPhoneNumber != null) {
                     missingId = R.id.txt_forgot_password;
                     TextView txtForgotPassword = (TextView)ViewBindings.findChildViewById(view, missingId);
                     if (txtForgotPassword != null) {
                        // This layout's root must be a FrameLayout, unlike the LinearLayout roots
                        // of the other screens, or the cast throws ClassCastException.
                        LoginBinding binding = new LoginBinding((FrameLayout)view, btnGo, editPassword, editPhoneNumber, inputPassword, inputPhoneNumber, txtForgotPassword);
                        this.setActivityBinding(binding);
                        return;
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void injectComponent(ScreenComponent screenComponent) {
      Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
      ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl)screenComponent;
      this.permissionsComponent = subComponent.parent.cacheProvider.get();
      // The value from getRouteConfig is the constructor's PhoneValidator argument, and the same
      // getter is called again below to fill routeConfig.
      PhoneValidator phoneValidator = subComponent.parent.getRouteConfig();
      LoadingViewsController loadingViewsController = subComponent.bundleProvider.get();
      LoginPresenter loginPresenter = new LoginPresenter(phoneValidator, loadingViewsController);
      AnalyticsTracker analytics = subComponent.parent.parent.getAnalytics();
      Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
      loginPresenter.analyticsComponent = analytics;
      EventTracker eventTracker = subComponent.parent.parent.getEventTracker();
      Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
      loginPresenter.analyticsTracker = eventTracker;
      loginPresenter.routeConfig = subComponent.parent.getRouteConfig();
      loginPresenter.storage = subComponent.parent.storageProvider.get();
      loginPresenter.session = subComponent.parent.sessionProvider.get();
      loginPresenter.network = subComponent.parent.networkProvider.get();
      loginPresenter.snapshot = subComponent.parent.snapshotProvider.get();
      AuthPreferences authPreferences = subComponent.parent.parent.getAuthPreferences();
      Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
      loginPresenter.authPreferences = authPreferences;
      // Obtained from the provider but not used further
      PermissionChecker permissionChecker = subComponent.parent.cacheProvider.get();
      // Stored last, so a failure above leaves presenter null.
      this.presenter = loginPresenter;
   }

   @Override
   public void initViews() {
      // Must follow injectComponent; getPresenter throws until presenter is set.
      LoginPresenter loginPresenter = this.getPresenter();
      loginPresenter.setView(this);
   }
}
