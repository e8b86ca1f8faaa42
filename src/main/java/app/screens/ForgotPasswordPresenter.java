/*
 * Validates the number typed into a forgot-password screen and toggles its submit button. onStart
 * subscribes to the view's debounced text changes. Each change runs EmailInputAction, which strips
 * the input to digits, stores it in the email field, shows an empty or invalid error, and enables
 * submit only for a valid phone number. The constructor builds a PasswordResetUseCase on the
 * validator's auth repository.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import kotlin.jvm.internal.Lambda;
import app.auth.PasswordResetUseCase;
import app.common.StringValidatorsKt;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.PhoneValidator;
import tech.calviren.gotoll.R;

public final class ForgotPasswordPresenter extends AuthViewModel<ForgotPasswordPresenter.ForgotPasswordView> {

    public final PhoneValidator useCaseFactory;

    // The reset request's use cases, on the same repository.
    public final PasswordResetUseCase passwordResetUseCase;

    public final LoadingViewsController loadingComponent;

    public final String title;

    public final String screenName;

    /**
     * isTrackable returns this flag, which starts true.
     */
    public boolean submitEnabled;

    /**
     * Starts empty; after each text change it holds only the digits of the input.
     */
    public String email;

    public ForgotPasswordPresenter(PhoneValidator useCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();

        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        this.useCaseFactory = useCaseFactory;
        this.passwordResetUseCase = new PasswordResetUseCase(useCaseFactory.authRepository);
        this.loadingComponent = loadingComponent;

        this.title = resourcesComponent.getString(R.string.title_forgot_password);
        this.screenName = "ForgotPassword";
        this.submitEnabled = true;
        this.email = "";
    }

    public interface ForgotPasswordView extends AuthViewModel.AuthView {
        void setSubmitEnabled(boolean enabled);

        void showEmptyEmailError();

        Observable<CharSequence> emailChanges();

        void showInvalidEmailError();
    }

    @Override
    public void onStart() {
        // The debounced subscription is added to the inherited collection so it ends with the
        // presenter's other subscriptions; getView must already return the view when onStart runs.
        super.onStart();

        SubscriptionUtils.addSubscription(
                ViewUtils.debounced(
                        ((ForgotPasswordPresenter.ForgotPasswordView) this.getView()).emailChanges(),
                        new EmailInputAction()
                ),
                this.subscriptions
        );
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean isTrackable() {
        return submitEnabled;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * An inner class, so it writes the enclosing presenter's email field and drives its view.
     */
    final class EmailInputAction extends Lambda<Unit> implements Function1<CharSequence, Unit> {
        public EmailInputAction() {
            super(1);
        }

        @Override
        public Unit invoke(CharSequence charSequence) {
            Intrinsics.checkNotNullParameter(charSequence, "it");

            // Stripping to digits turns "(555) 01-23" into "5550123"; input with no digits becomes
            // empty and takes the empty-input branch.
            email = StringValidatorsKt.stripToDigits(charSequence.toString());
            int length = email.length();
            boolean isValid = false;

            if (length == 0) {
                getView().showEmptyEmailError();
            } else if (!StringValidatorsKt.isValidPhone(email)) {
                getView().showInvalidEmailError();
            } else {
                getView().showEmptyEmailError();
                isValid = true;
            }

            // Submit is enabled only when the third branch set isValid, so empty and invalid input
            // both disable it.
            getView().setSubmitEnabled(isValid);
            return Unit.INSTANCE;
        }
    }
}
