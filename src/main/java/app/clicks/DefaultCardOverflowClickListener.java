package app.clicks;

import android.view.View;

import app.adapters.PaymentMethodAdapter;
import app.config.ObscuredPaymentCard;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click on the overflow button of the default-card row: hands the row's current card to the card click
 * listener, which opens the card menu. A row with no card bound does nothing.
 */
public final class DefaultCardOverflowClickListener implements View.OnClickListener {
    public final PaymentMethodAdapter.DefaultCardViewHolder holder;
    public final PaymentMethodAdapter.OnCardClickListener listener;

    public DefaultCardOverflowClickListener(PaymentMethodAdapter.DefaultCardViewHolder holder, PaymentMethodAdapter.OnCardClickListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        ObscuredPaymentCard card = this.holder.selectedCard;
        if (card != null) {
            this.listener.onCardClick(card);
        }
    }
}
