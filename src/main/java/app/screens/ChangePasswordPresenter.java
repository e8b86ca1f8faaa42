/*
 * Drives the change-password form by tracking the value typed into the new-password field, reading
 * the password and its confirmation from the view's EnterPasswordFragment, and enabling the view's
 * button only when isFormValid passes. onStart subscribes to debounced password changes, stores
 * each value in mNewPassword and revalidates. onValidityChanged combines an outside validity
 * signal with the same form checks. A view must be attached before any of this runs, because every
 * check reads it through getView.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import app.common.StringValidatorsKt;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.UserUseCaseFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.Subscription;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.fragments.EnterPasswordFragment;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordPresenter extends BasePresenter<ChangePasswordPresenter.ChangePasswordView> implements ChangePasswordPresenter2.PasswordValidityListener {
    public final String title;
    public final UserUseCaseFactory userUseCaseFactory;
    public final LoadingViewsController loadingComponent;
    public final String screenName;

    public ChangePasswordPresenter(UserUseCaseFactory userUseCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();
        Intrinsics.checkNotNullParameter(userUseCaseFactory, "userUseCaseFactory");

        Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        this.userUseCaseFactory = userUseCaseFactory;
        this.loadingComponent = loadingComponent;
        this.title = resourcesComponent.getString(R.string.title_change_password);
        this.screenName = "ChangePassword";
        // Starts empty, so isFormValid fails its first check until a password change has arrived.
        this.mNewPassword = "";
    }

    /**
     * Latest text from the view's passwordChanges stream, written only by NewPasswordListener in
     * onStart.
     */
    public String mNewPassword;

    /**
     * Valid only when none of the three values fails the StringsKt.isBlank check, the password and its
     * confirmation match, they differ from mNewPassword, and they pass isStrongPassword. The first
     * failing check decides the result.
     */
    public final boolean isFormValid() {
        boolean valid = true;
        String repeatedPassword = getView().enterPasswordFragment().getConfirmPassword();
        String password = getView().enterPasswordFragment().getPassword();
        // Example: mNewPassword "old1" with password and confirmation both "New#Pass9" passes the
        // blank checks, matches, differs from "old1", and so the result depends only on
        // isStrongPassword.
        if (StringsKt.isBlank(mNewPassword)) {
            valid = false;
        } else if (StringsKt.isBlank(repeatedPassword)) {
            valid = false;
        } else if (StringsKt.isBlank(password)) {
            valid = false;
        } else if (!Intrinsics.areEqual(repeatedPassword, password)) {
            valid = false;
        } else if (Intrinsics.areEqual(mNewPassword, repeatedPassword)) {
            valid = false;
        } else if (!StringValidatorsKt.isStrongPassword(repeatedPassword)) {
            valid = false;
        }
        // keeps the button in step with the result of every check
        getView().setButtonEnabled(valid);
        return valid;
    }

    @Override
    public void onValidityChanged(boolean isValid) {
        // The listener's result counts only together with the whole form's checks.
        getView().setButtonEnabled(isValid && isFormValid());
    }

    @Override
    public void onStart() {
    	class NewPasswordListener extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    		public NewPasswordListener() {
				super(1);
			}

			@Override
			public Unit invoke(CharSequence p1) {
				Intrinsics.checkNotNullParameter(p1, "it");
                // Stored before validating, because isFormValid reads mNewPassword.
                mNewPassword = p1.toString();
                isFormValid();
                return Unit.INSTANCE;
			}
    		
    	};

        // Tracked in the inherited subscriptions composite along with the presenter's other
        // subscriptions.
        Subscription changesSub = ViewUtils.debounced(getView().passwordChanges(), new NewPasswordListener());
        SubscriptionUtils.addSubscription(changesSub, subscriptions);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * Runs the same checks as isFormValid, including its side effect of updating the button.
     */
    public final boolean isInputValid() {
        return isFormValid();
    }

    public interface ChangePasswordView extends BasePresenter.PresenterView {
        EnterPasswordFragment enterPasswordFragment();

        Observable<CharSequence> passwordChanges();

        void setButtonEnabled(boolean z);
    }

}
