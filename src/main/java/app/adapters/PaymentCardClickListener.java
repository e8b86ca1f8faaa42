/*
 * Handles a tap on a card row of PaymentMethodAdapter; onBindViewHolder creates a new one on every
 * bind, with the adapter, the holder and the bind-time position. The constructor used sets mode,
 * which picks the holder class that onClick casts to; both branches run the same steps. A tap does
 * nothing unless the adapter's selectionMode is true. Otherwise it moves the adapter's
 * selectedIndex to the row's current position, highlights the row, reports the card through the
 * holder's cardSelectedListener and refreshes the list.
 */
package app.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ObscuredPaymentCard;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardClickListener implements View.OnClickListener {
    // 0 for a DefaultCardViewHolder, 1 for a CardViewHolder
    public final int mode;
    public final PaymentMethodAdapter adapter;
    /**
     * In the adapter's bind code this is the same object as viewHolder, kept here under its
     * general type.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * Typed Object because it holds either holder class; onClick casts it according to mode.
     */
    public final Object viewHolder;
    /**
     * Position captured at bind time; on a click it is compared with the holder's current adapter
     * position.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        boolean selected = false;
        // Any mode other than 0 takes the second branch; the two constructors set only 0 or 1.
        switch (mode) {
            case 0: {
                PaymentMethodAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                PaymentMethodAdapter.DefaultCardViewHolder viewHolder = (PaymentMethodAdapter.DefaultCardViewHolder) this.viewHolder;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                if (adapter.selectionMode) {
                    // selectedIndex becomes the row's current adapter position, and only that row
                    // is marked changed here.
                    adapter.notifyItemChanged(adapter.selectedIndex = ((PaymentMethodAdapter.DefaultCardViewHolder) holder).getAdapterPosition());
                    // Example: a row bound at 3 that is still at 3 gives selectedIndex 3 and a
                    // match. If the row moved to 4 without a rebind, selectedIndex becomes 4, the
                    // captured 3 no longer matches and no card is reported.
                    if (position == adapter.selectedIndex) {
                        selected = true;
                    }
                    // Sets the highlight at once, before the refresh below rebinds the row from
                    // selectedIndex.
                    viewHolder.binding.getRoot().setSelected(selected);
                    if (selected) {
                        ObscuredPaymentCard card = viewHolder.selectedCard;
                        if (card != null) {
                            PaymentMethodAdapter.OnCardSelectedListener listener = viewHolder.cardSelectedListener;
                            if (listener != null) {
                                // The holder's listener, set in onBindViewHolder, writes the same
                                // position back into selectedIndex and forwards the card to the
                                // adapter's outer listener.
                                listener.onCardSelected(card, viewHolder.getAdapterPosition());
                            }
                        }
                    }
                    // Rebinding every row lets the previously selected row compare unequal with
                    // the new selectedIndex and drop its highlight; the notifyItemChanged above
                    // covers only the new row.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // Same steps as mode 0, applied to a CardViewHolder whose root view is
            // binding.primary.
            default: {
                PaymentMethodAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                PaymentMethodAdapter.CardViewHolder viewHolder = (PaymentMethodAdapter.CardViewHolder) this.viewHolder;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                if (adapter.selectionMode) {
                    adapter.notifyItemChanged(adapter.selectedIndex = ((PaymentMethodAdapter.CardViewHolder) holder).getAdapterPosition());
                    if (position == adapter.selectedIndex) {
                        selected = true;
                    }
                    ((CardView) viewHolder.binding.primary).setSelected(selected);
                    if (selected) {
                        ObscuredPaymentCard card = viewHolder.selectedCard;
                        if (card != null) {
                            PaymentMethodAdapter.OnCardSelectedListener listener = viewHolder.cardSelectedListener;
                            if (listener != null) {
                                listener.onCardSelected(card, viewHolder.getAdapterPosition());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    public PaymentCardClickListener(PaymentMethodAdapter adapter, RecyclerView.ViewHolder holder, PaymentMethodAdapter.DefaultCardViewHolder viewHolder, int position) {
        mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    public PaymentCardClickListener(PaymentMethodAdapter adapter, RecyclerView.ViewHolder holder, PaymentMethodAdapter.CardViewHolder viewHolder, int position) {
        mode = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
