/*
 * Drives the login screen. It keeps the typed username and password, re-validates both on each
 * debounced text change, and enables submit only when both pass. onStart subscribes to the view's
 * two change streams. onLoginClicked runs the login use case, observed on the main thread, with
 * LoginActionCall hooks for loading and a PhoneVerificationSubscriber for the result. Every
 * subscription goes into the inherited composite.
 */
package app.screens;

import app.usecases.PhoneValidator;
import app.common.StringValidatorsKt;
import app.dialog.LoadingViewsController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class LoginPresenter extends AuthViewModel<LoginPresenter.LoginView> {
    public final String screenName = "LoginScreen";
    public final String title;
    public final PhoneValidator authUseCases;
    public final LoadingViewsController loading;
    /**
     * Also returned by getShowsBackButton; starts true.
     */
    public boolean keepSignedIn = true;
    /**
     * Holds only digits, because the username listener strips the raw input with stripToDigits
     * before storing it.
     */
    public String username = "";
    public String password = "";

    public LoginPresenter(PhoneValidator useCaseFactory, LoadingViewsController loadingComponent) {
        this.authUseCases = useCaseFactory;
        this.loading = loadingComponent;
        this.title = "";
    }

    @Override
    public boolean getShowsBackButton() {
        return keepSignedIn;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public final void updateButtonStates() {
        // The username is accepted only as a valid phone number. An invalid but non-blank value
        // shows an error, while a blank one shows none, so an untouched field stays free of
        // errors.
        boolean isPhoneNumber = StringValidatorsKt.isValidPhone(username);
        if (!isPhoneNumber) {
            view().setUsernameError(!StringsKt.isBlank(username));
        } else {
            view().setUsernameError(false);
        }
        String str = password;
        boolean passwordBlank = StringsKt.isBlank(str);
        // A password of only spaces, such as "  ", is blank with length 2 and shows an error; an
        // empty one shows no error but still keeps submit disabled.
        if (passwordBlank) {
            view().setPasswordError(str.length() > 0);
        } else {
            view().setPasswordError(false);
        }
        // Submitting needs a valid username and a non-blank password
        view().setSubmitEnabled(isPhoneNumber && !passwordBlank);
    }

    public final void onLoginClicked() {
        // observeOn moves the terminal hooks and the subscriber onto the Android main thread.
        // doOnTerminate runs after either completion or error, so the loading views are hidden in
        // both cases.
        Subscription subscribe = this.authUseCases.login(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoginActionCall(this, 0))
                .doOnCompleted(new LoginActionCall(this, 1))
                .doOnTerminate(new LoginActionCall(this, 2))
                .subscribe(new PhoneVerificationSubscriber(this));
        SubscriptionUtils.addSubscription(subscribe, this.subscriptions);
    }

    @Override
    public void onStart() {
        // The base presenter's onStart runs before the view streams are subscribed.
        super.onStart();
        final class UsernameChangeListener extends Lambda implements Function1 {
            UsernameChangeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                CharSequence sequence = (CharSequence) o;
                LoginPresenter presenter = LoginPresenter.this;
                String s = sequence.toString();
                presenter.username = StringValidatorsKt.stripToDigits(s);
                presenter.updateButtonStates();
                return Unit.INSTANCE;
            }
        }
        SubscriptionUtils.addSubscription(ViewUtils.debounced(view().usernameChanges(), new UsernameChangeListener()), this.subscriptions);
        final class PasswordChangeListener extends Lambda implements Function1 {
            PasswordChangeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                CharSequence sequence = (CharSequence) o;
                LoginPresenter presenter = LoginPresenter.this;
                presenter.password = sequence.toString();
                presenter.updateButtonStates();
                return Unit.INSTANCE;
            }
        }
        SubscriptionUtils.addSubscription(ViewUtils.debounced(view().passwordChanges(), new PasswordChangeListener()), this.subscriptions);
    }

    /**
     * Runs the action once the login result has been handled.
     */
    public final void postAction(Function0<Unit> action) {
        // The action runs at once on the calling thread; nothing is queued or deferred.
        action.invoke();
    }

    public interface LoginView extends AuthViewModel.PresenterView {
        void setPasswordError(boolean z);

        void setUsernameError(boolean z);

        Observable<CharSequence> passwordChanges();

        Observable<CharSequence> usernameChanges();

        void setSubmitEnabled(boolean z);
    }
}
