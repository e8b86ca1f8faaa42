/*
 * Validates a new password and its confirmation as the user types. onStart subscribes to both
 * debounced input streams. Each emission stores its text in password or confirmPassword, re-runs
 * the strength check on password and the match check on both, then tells the optional listener
 * whether the pair is acceptable. The two fields are the state both callbacks share, and onStop
 * drops the subscriptions.
 */
package app.screens;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.StringValidatorsKt;
import rx.CompositeSubscription;
import rx.Observable;
import rx.Subscription;
import tech.calviren.gotoll.R;

public final class ChangePasswordPresenter2 implements ScreenLifecycle {
    public final ChangePasswordView view;
    /**
     * May be null; when it is unset, validity changes are simply not reported.
     */
    public PasswordValidityListener listener;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Both fields start as empty strings rather than null, so the match check in onStart always
     * runs.
     */
    public String password;
    public String confirmPassword;

    public interface ChangePasswordView extends ScreenLifecycle.Callbacks {

        Observable<CharSequence> newPasswordInput();

        Observable<CharSequence> confirmPasswordInput();

        void showPasswordError(int resId);

        void showMismatchError(int resId);

        void showPasswordAccepted();

        void showPasswordsMatch();
    }

    public interface PasswordValidityListener {
        void onValidityChanged(boolean isValid);
    }

    /**
     * Checks run in order and only the first failure is shown. A blank or whitespace-only value
     * gives the required error; a non-blank value that fails isStrongPassword gives the invalid
     * error; anything else is accepted. For example "   " shows the required error, never the
     * invalid one.
     */
    public static final void validatePassword(ChangePasswordPresenter2 presenter, String newPassword) {
        Objects.requireNonNull(presenter);
        if (StringsKt.isBlank(newPassword)) {
            presenter.view.showPasswordError(R.string.error_password_required);
        } else if (!StringValidatorsKt.isStrongPassword(newPassword)) {
            presenter.view.showPasswordError(R.string.error_password_invalid);
        } else {
            presenter.view.showPasswordAccepted();
        }
    }

    public static final void checkPasswordsMatch(ChangePasswordPresenter2 presenter, String newPassword, String confirmPassword) {
        Objects.requireNonNull(presenter);
        // If either value is null, no match state is shown at all. Equality is by content, so ""
        // against "" counts as a match.
        if (newPassword != null && confirmPassword != null) {
            if (!Intrinsics.areEqual(newPassword, confirmPassword)) {
                presenter.view.showMismatchError(R.string.error_password_confirm_must_be_same);
            } else {
                presenter.view.showPasswordsMatch();
            }
        }
    }

    @Override
    public void onStart() {
        Subscription subscription = ViewUtils.debounced(view.newPasswordInput(), new Function1() {
            @Override
            public Object invoke(Object p0) {
                CharSequence it = (CharSequence) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                password = it.toString();
                // The strength check always runs on password, so the strength message and the
                // match state are refreshed together after each emission.
                validatePassword(ChangePasswordPresenter2.this, password);
                checkPasswordsMatch(ChangePasswordPresenter2.this, password, confirmPassword);

                PasswordValidityListener listener = ChangePasswordPresenter2.this.listener;
                if (listener != null) {
                    // Acceptable means strong and equal to the confirmation; for example, a strong
                    // password with an empty confirmation reports false.
                    boolean z = StringValidatorsKt.isStrongPassword(password) && Intrinsics.areEqual(ChangePasswordPresenter2.this.password, ChangePasswordPresenter2.this.confirmPassword);
                    listener.onValidityChanged(z);
                }
                return Unit.INSTANCE;
            }
        });
        SubscriptionUtils.addSubscription(subscription, subscriptions);

        Subscription subscription2 = ViewUtils.debounced(view.confirmPasswordInput(), new Function1() {
            @Override
            public Object invoke(Object p0) {
                CharSequence it = (CharSequence) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                confirmPassword = it.toString();
                // Password is re-checked here too, although only the confirmation changed, keeping
                // both messages in step with the latest pair.
                validatePassword(ChangePasswordPresenter2.this, password);
                checkPasswordsMatch(ChangePasswordPresenter2.this, password, confirmPassword);

                PasswordValidityListener listener = ChangePasswordPresenter2.this.listener;
                if (listener != null) {
                    // Same rule as the other stream, so the listener gets one consistent answer
                    // whichever field changed last.
                    boolean z = StringValidatorsKt.isStrongPassword(password) && Intrinsics.areEqual(ChangePasswordPresenter2.this.password, ChangePasswordPresenter2.this.confirmPassword);
                    listener.onValidityChanged(z);
                }
                return Unit.INSTANCE;
            }
        });
        SubscriptionUtils.addSubscription(subscription2, subscriptions);
    }

    @Override
    public void onStop() {
        // Both input subscriptions stop here. The fields keep their last values for the next
        // onStart.
        subscriptions.clear();
    }

    public ChangePasswordPresenter2(ChangePasswordView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        password = "";
        confirmPassword = "";
    }


}
