/*
 * Shows one row per group of trips. Each row shows the card name taken from the group's first
 * trip, the summed cost of every trip in the group formatted as US currency, and the card brand
 * icon. Callers assign `groups`, and getItemCount and onBindViewHolder both read it, so the list
 * redraws only after the caller makes a notify call. onCreateViewHolder inflates the row and wraps
 * its binding in ChargeViewHolder, which onBindViewHolder then fills.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.common.ViewExtensionsKt;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.ui.binding.PromptCardBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.CardType;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ChargeListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before any data is assigned; each inner list becomes
     * one row.
     */
    public List<? extends List<Trip>> groups = CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ChargeViewHolder.
        ChargeViewHolder chargeViewHolder = (ChargeViewHolder) holder;
        Intrinsics.checkNotNullParameter(chargeViewHolder, "holder");
        // Every group must hold at least one trip, because Kotlin's first() throws on an empty
        // list.
        List<Trip> tripGroup = this.groups.get(position);
        Intrinsics.checkNotNullParameter(tripGroup, "trips");
        // The whole row uses the first trip's card; the cards of the other trips in the group are
        // not read.
        ObscuredPaymentCard card = CollectionsKt.first(tripGroup).getCard();
        chargeViewHolder.binding.messageText.setText(card.getDisplayName());
        // Presized to the group's size; collectionSizeOrDefault falls back to 10 only for a
        // non-collection iterable.
        ArrayList<Double> amounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tripGroup, 10));
        Iterator<Trip> iterator = tripGroup.iterator();
        while (iterator.hasNext()) {
            amounts.add(Double.valueOf(iterator.next().getCost().getAmount().doubleValue()));
        }

        // Example: trip amounts 2.5 and 3.75 sum to 6.25, which the US currency format below shows
        // as $6.25.
        double totalCost = 0.0;
        for (Number amount : amounts) {
            totalCost += amount.doubleValue();
        }

        // Locale.US is fixed, so the symbol and separators do not follow the device locale.
        chargeViewHolder.binding.titleText.setText(NumberFormat.getCurrencyInstance(Locale.US).format(totalCost));
        // A null result means the brand has no icon, and the image view then keeps whatever
        // drawable it already had.
        Number iconRes = CardType.getIconResDefault(card.getBrand(), null, 1, null);
        if (iconRes != null) {
            int imageRes = iconRes.intValue();
            ImageView cardBrand = (ImageView) chargeViewHolder.binding.cardBrand;
            Intrinsics.checkNotNullExpressionValue(cardBrand, "binding.cardBrand");
            ViewExtensionsKt.applyImageResource(cardBrand, imageRes);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_payment_charge_item, parent, false);
        // missingId always holds the ID currently being looked up, so the exception below names
        // the first view that could not be found, and lookups stop there.
        int missingId = R.id.card_brand;
        ImageView cardBrand = (ImageView) ViewBindings.findChildViewById(view, R.id.card_brand);
        if (cardBrand != null) {
            missingId = R.id.card_due;
            TextView cardDue = (TextView) ViewBindings.findChildViewById(view, R.id.card_due);
            if (cardDue != null) {
                missingId = R.id.card_nickname;
                TextView cardNickname = (TextView) ViewBindings.findChildViewById(view, R.id.card_nickname);
                if (cardNickname != null) {
                    PromptCardBinding binding = new PromptCardBinding((RelativeLayout) view, cardBrand, cardDue, cardNickname);
                    return new ChargeViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three required child views is absent from the inflated
        // layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Carries the row binding from onCreateViewHolder to onBindViewHolder; the binding's container
     * is the row root given to RecyclerView.
     */
    public static final class ChargeViewHolder extends RecyclerView.ViewHolder {
        public final PromptCardBinding binding;

        public ChargeViewHolder(PromptCardBinding binding) {
            super((RelativeLayout) binding.container);
            this.binding = binding;
        }
    }
}
