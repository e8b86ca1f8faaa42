/*
 * Passes the card tapped in the payment list back to whichever activity started
 * PaymentChooseActivity, as the "CARD" extra of its result, then closes that screen.
 */
package app.clicks;

import android.content.Intent;

import app.adapters.PaymentMethodAdapter;
import app.config.ObscuredPaymentCard;

import tech.calviren.gotoll.presentation.ui.activities.PaymentChooseActivity;

public final class PaymentChooseCardListener implements PaymentMethodAdapter.OnCardSelectedListener {
    public final PaymentChooseActivity activity;

    public PaymentChooseCardListener(PaymentChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardSelected(ObscuredPaymentCard card, int position) {
        Intent intent = new Intent();
        intent.putExtra("CARD", card);
        // -1 is Activity.RESULT_OK, so the caller sees a successful result that carries the card.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
