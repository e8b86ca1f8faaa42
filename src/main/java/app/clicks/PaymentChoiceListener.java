/*
 * Records the card the user picks in the payment-method list as the presenter's selected payment
 * method. The list position is ignored, and each new pick replaces the previous one.
 */
package app.clicks;

import app.adapters.PaymentMethodAdapter;
import app.config.ObscuredPaymentCard;

import tech.calviren.gotoll.presentation.ui.activities.PaymentActivity;

public final class PaymentChoiceListener implements PaymentMethodAdapter.OnCardSelectedListener {

    public final PaymentActivity activity;

    public PaymentChoiceListener(final PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardSelected(final ObscuredPaymentCard card, final int position) {
        activity.getPresenter().selectedPaymentMethod = card;
    }
}
