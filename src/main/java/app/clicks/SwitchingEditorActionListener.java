/*
 * Handles the keyboard editor action for three screens: changing the phone number, logging in and
 * entering card details. Each constructor fixes kind and stores its screen in target, which
 * onEditorAction casts back. Each branch acts only on action id 6. It returns true when it handled
 * the action and false otherwise, so other actions keep their default behaviour.
 */
package app.clicks;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.screens.CardPaymentPresenter;
import app.screens.ViewUtils;
import app.config.ExpiryDate;
import app.ui.binding.ChangePhoneActivityBinding;

import tech.calviren.gotoll.presentation.ui.activities.ChangePhoneActivity;
import tech.calviren.gotoll.presentation.ui.activities.LoginActivity;
import tech.calviren.gotoll.presentation.ui.fragments.EnterCardDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * The screen the listener acts on; its type must match kind, since onEditorAction casts it by
     * kind.
     */
    public final Object target;

    public SwitchingEditorActionListener(ChangePhoneActivity changePhoneActivity) {
        this.kind = 0;
        this.target = changePhoneActivity;
    }

    public SwitchingEditorActionListener(EnterCardDetailsFragment enterCardDetailsFragment) {
        this.kind = 2;
        this.target = enterCardDetailsFragment;
    }

    public SwitchingEditorActionListener(LoginActivity loginActivity) {
        this.kind = 1;
        this.target = loginActivity;
    }

    // Action id 6 is the IME "done" action.
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        // Starts true; each branch clears it when it does not act, and the value tells the
        // framework whether the action was consumed.
        boolean handled = true;
        if (kind == 0) {
            ChangePhoneActivity changePhoneActivity = (ChangePhoneActivity) this.target;
            int defaultValue = ChangePhoneActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(changePhoneActivity, "this$0");
            // The presenter is only triggered when the screen's button is enabled, so the keyboard
            // cannot submit what the button would not allow.
            if (actionId == 6 && ((ChangePhoneActivityBinding) changePhoneActivity.getActivityBinding()).button.isEnabled()) {
                changePhoneActivity.getPresenter().onButtonClicked();
            } else {
                handled = false;
            }
        } else if (kind != 1) {
            EnterCardDetailsFragment enterCardDetailsFragment = (EnterCardDetailsFragment) this.target;
            int defaultValue = EnterCardDetailsFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(enterCardDetailsFragment, "this$0");
            if (actionId == 6) {
                // The keyboard is hidden on "done" even when validation fails; a detached fragment
                // has no activity and skips this.
                FragmentActivity hostActivity = enterCardDetailsFragment.getActivity();
                if (hostActivity != null) {
                    ViewUtils.hideKeyboard(hostActivity);
                }
                CardPaymentPresenter presenter = enterCardDetailsFragment.getPresenter();
                // A validator returning null means the field passed; the checks short-circuit, so
                // the first failure stops the rest.
                boolean valid = presenter.validateNumber(presenter.cardNumber) == null && presenter.validateName(presenter.cardholderName) == null && presenter.validateExpiry(presenter.expiry) == null && presenter.validateCvv(presenter.cvv) == null && presenter.validateZip(presenter.zip) == null && presenter.validateEmail(presenter.email) == null;
                if (valid) {
                    // Parsed once and the same value is handed to every listener, in list order.
                    ExpiryDate parsedExpiry = presenter.parseExpiry(presenter.expiry);
                    for (CardPaymentPresenter.Listener listener : presenter.listeners) {
                        listener.onCardChanged(presenter.cardNumber, presenter.cardholderName, parsedExpiry, presenter.cvv, presenter.zip, presenter.cardname, presenter.email);
                    }
                }
            } else {
                handled = false;
            }
        } else {
            LoginActivity loginActivity = (LoginActivity) this.target;
            int defaultCode = LoginActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(loginActivity, "this$0");
            if (actionId == 6) {
                loginActivity.getPresenter().onLoginClicked();
            } else {
                handled = false;
            }
        }
        return handled;
    }
}
