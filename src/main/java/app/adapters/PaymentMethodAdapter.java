/*
 * Lists payment cards in a RecyclerView, optionally led by a disclaimer row, and draws default
 * cards in their own layout. The constructor calls populateItems, which fills `items` with
 * ListItem entries. Their getViewType value (0 ordinary card, 1 disclaimer, 2 default card) drives
 * both onCreateViewHolder's layout choice and onBindViewHolder's binding. Each card bind fills the
 * holder's views, hooks the overflow button to cardClickListener and attaches a
 * PaymentCardClickListener. While selectionMode is true, that listener moves selectedIndex and
 * reports to cardSelectedListener. selectedIndex is shared state that every bind reads to decide
 * whether its row is shown as selected.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.clicks.CardOverflowClickListener;
import app.clicks.DefaultCardOverflowClickListener;
import app.config.ObscuredPaymentCard;
import app.ui.binding.CardRelativeBinding;
import app.ui.binding.DefaultPaymentMethodItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.CardType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to inflate the disclaimer row; card rows inflate from the parent's context.
     */
    public final Context context;
    /**
     * When true, populateItems puts one DisclaimerItem at position 0, but only if the card list is
     * not empty.
     */
    public final boolean showDisclaimer;
    /**
     * Read on every card bind: the overflow button is VISIBLE when true and INVISIBLE, still
     * taking its space, when false.
     */
    public final boolean showSelectButton;
    /**
     * Starts false and nothing in this class sets it; while it is false, PaymentCardClickListener
     * ignores row clicks, so tapping cannot change the selection.
     */
    public boolean selectionMode;
    /**
     * Position in items of the selected row, counting the disclaimer, or -1 when there is no card.
     * populateItems presets it, clicks and the per-bind selected listener overwrite it, and each
     * bind compares its own position against it.
     */
    public int selectedIndex;
    /**
     * Mixed list of DisclaimerItem and CardItem entries; getItemCount, getItemViewType and
     * onBindViewHolder all index it directly.
     */
    public List<ListItem> items;
    /**
     * Outer callbacks that may stay null, in which case the forwarding listeners built in
     * onBindViewHolder skip the call. Both are read at click time, so they can be assigned after
     * the rows are bound.
     */
    public PaymentMethodAdapter.OnCardSelectedListener cardSelectedListener;
    public PaymentMethodAdapter.OnCardClickListener cardClickListener;

    /**
     * populateItems runs on the freshly created list, so the adapter is fully populated as soon as
     * it is constructed.
     */
    public PaymentMethodAdapter(Context context, boolean showDisclaimer, boolean showSelectButton, List<ObscuredPaymentCard> paymentMethods) {
        this.context = context;
        this.showDisclaimer = showDisclaimer;
        this.showSelectButton = showSelectButton;
        items = new ArrayList<>();
        populateItems(paymentMethods);
    }

    /**
     * Wraps the disclaimer view as it is; onBindViewHolder binds nothing for view type 1.
     */
    public static final class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        public DisclaimerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Reports view type 1, which makes onCreateViewHolder inflate the disclaimer layout.
     */
    public static final class DisclaimerItem extends PaymentMethodAdapter.ListItem {
        @Override
        public int getViewType() {
            return 1;
        }
    }

    /**
     * Base of every row entry; getViewType is handed straight to RecyclerView as the row's view
     * type.
     */
    public abstract static class ListItem {
        public abstract int getViewType();
    }

    /**
     * Holder for view type 2. It copies the binding's child views into fields for direct access.
     * It also carries selectedCard and cardSelectedListener, which onBindViewHolder sets on every
     * bind and PaymentCardClickListener reads on a click.
     */
    public static final class DefaultCardViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public ObscuredPaymentCard selectedCard;
        public PaymentMethodAdapter.OnCardSelectedListener cardSelectedListener;
        public final DefaultPaymentMethodItemBinding binding;
        public final ImageView brandImage;
        public final TextView nicknameView;
        public final TextView cardNumberView;
        public final TextView defaultLabelView;
        public final ImageButton overflowButton;
        public final TextView expirationView;

        public DefaultCardViewHolder(DefaultPaymentMethodItemBinding binding) {
            // The root given to RecyclerView is the binding root, which onCreateViewHolder built
            // from the inflated CardView.
            super(binding.getRoot());
            this.binding = binding;
            ImageView imgCardBrand = binding.imgCardBrand;
            Intrinsics.checkNotNullExpressionValue(imgCardBrand, "binding.imgCardBrand");
            this.brandImage = imgCardBrand;
            TextView txtCardNickname = binding.txtCardNickname;
            Intrinsics.checkNotNullExpressionValue(txtCardNickname, "binding.txtCardNickname");
            this.nicknameView = txtCardNickname;
            TextView txtObscuredCardNumber = (TextView) binding.txtObscuredCardNumber;
            Intrinsics.checkNotNullExpressionValue(txtObscuredCardNumber, "binding.txtObscuredCardNumber");
            this.cardNumberView = txtObscuredCardNumber;
            TextView txtDefaultCard = binding.txtDefaultCard;
            Intrinsics.checkNotNullExpressionValue(txtDefaultCard, "binding.txtDefaultCard");
            this.defaultLabelView = txtDefaultCard;
            ImageButton btnOverflow = (ImageButton) binding.btnOverflow;
            Intrinsics.checkNotNullExpressionValue(btnOverflow, "binding.btnOverflow");
            this.overflowButton = btnOverflow;
            TextView txtExpiration = binding.txtExpiration;
            Intrinsics.checkNotNullExpressionValue(txtExpiration, "binding.txtExpiration");
            this.expirationView = txtExpiration;
        }
    }

    /**
     * Holder for view type 0 and any unknown type. It has the same fields and role as
     * DefaultCardViewHolder, but over CardRelativeBinding, whose `primary` view is the row root.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public ObscuredPaymentCard selectedCard;
        public PaymentMethodAdapter.OnCardSelectedListener cardSelectedListener;
        public final CardRelativeBinding binding;
        public final ImageView brandImage;
        public final TextView nicknameView;
        public final TextView cardNumberView;
        public final TextView defaultLabelView;
        public final ImageButton overflowButton;
        public final TextView expirationView;

        public CardViewHolder(CardRelativeBinding binding) {
            super((CardView) binding.primary);
            this.binding = binding;
            ImageView imgCardBrand = binding.imgCardBrand;
            Intrinsics.checkNotNullExpressionValue(imgCardBrand, "binding.imgCardBrand");
            this.brandImage = imgCardBrand;
            TextView txtCardNickname = binding.txtCardNickname;
            Intrinsics.checkNotNullExpressionValue(txtCardNickname, "binding.txtCardNickname");
            this.nicknameView = txtCardNickname;
            TextView txtObscuredCardNumber = (TextView) binding.txtObscuredCardNumber;
            Intrinsics.checkNotNullExpressionValue(txtObscuredCardNumber, "binding.txtObscuredCardNumber");
            this.cardNumberView = txtObscuredCardNumber;
            TextView txtDefaultCard = binding.txtDefaultCard;
            Intrinsics.checkNotNullExpressionValue(txtDefaultCard, "binding.txtDefaultCard");
            this.defaultLabelView = txtDefaultCard;
            ImageButton btnOverflow = (ImageButton) binding.btnOverflow;
            Intrinsics.checkNotNullExpressionValue(btnOverflow, "binding.btnOverflow");
            this.overflowButton = btnOverflow;
            TextView txtExpiration = (TextView) binding.txtExpiration;
            Intrinsics.checkNotNullExpressionValue(txtExpiration, "binding.txtExpiration");
            this.expirationView = txtExpiration;
        }
    }

    /**
     * Wraps one card and fixes its view type at construction, so a later change to the card's
     * default flag does not move it to the other layout.
     */
    public static final class CardItem extends PaymentMethodAdapter.ListItem {
        public final ObscuredPaymentCard paymentMethod;
        public final int viewType;

        @Override
        public int getViewType() {
            return this.viewType;
        }

        public CardItem(ObscuredPaymentCard paymentMethod) {
            Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
            this.paymentMethod = paymentMethod;
            // Example: a card whose getDefaultCard() is true gets type 2 and the default layout;
            // every other card gets 0.
            this.viewType = paymentMethod.getDefaultCard() ? 2 : 0;
        }
    }

    /**
     * Receives the chosen card and its adapter position when a row is selected.
     */
    public interface OnCardSelectedListener {
        void onCardSelected(ObscuredPaymentCard obscuredPaymentCard, int selectedPosition);
    }

    /**
     * Outer callback to which the forwarding OnCardClickListener built in onBindViewHolder passes
     * a card.
     */
    public interface OnCardClickListener {
        void onCardClick(ObscuredPaymentCard obscuredPaymentCard);
    }

    /**
     * Picks the layout by view type. Type 2 inflates the default-card layout and requires eight
     * child views. Type 1 inflates the disclaimer with no lookups. Every other value, 0 included,
     * inflates the ordinary card layout and requires six child views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 2: {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_default_payment_method_item, parent, false);
                // missingId always holds the ID currently being looked up, so the exception below
                // names the first view that is absent, and lookups stop there.
                int missingId = R.id.btn_overflow;
                ImageButton btnOverflow = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_overflow);
                if (btnOverflow != null) {
                    missingId = R.id.img_card_brand;
                    ImageView imgCardBrand = (ImageView) ViewBindings.findChildViewById(view, R.id.img_card_brand);
                    if (imgCardBrand != null) {
                        missingId = R.id.img_help_default_card;
                        ImageView imgHelpDefaultCard = (ImageView) ViewBindings.findChildViewById(view, R.id.img_help_default_card);
                        if (imgHelpDefaultCard != null) {
                            missingId = R.id.stripe;
                            ImageView stripe = (ImageView) ViewBindings.findChildViewById(view, R.id.stripe);
                            if (stripe != null) {
                                missingId = R.id.txt_card_nickname;
                                TextView txtCardNickname = (TextView) ViewBindings.findChildViewById(view, R.id.txt_card_nickname);
                                if (txtCardNickname != null) {
                                    missingId = R.id.txt_default_card;
                                    TextView txtDefaultCard = (TextView) ViewBindings.findChildViewById(view, R.id.txt_default_card);
                                    if (txtDefaultCard != null) {
                                        missingId = R.id.txt_expiration;
                                        TextView txtExpiration = (TextView) ViewBindings.findChildViewById(view, R.id.txt_expiration);
                                        if (txtExpiration != null) {
                                            missingId = R.id.txt_obscured_card_number;
                                            TextView txtObscuredCardNumber = (TextView) ViewBindings.findChildViewById(view, R.id.txt_obscured_card_number);
                                            if (txtObscuredCardNumber != null) {
                                                DefaultPaymentMethodItemBinding binding = new DefaultPaymentMethodItemBinding((CardView) view, btnOverflow, imgCardBrand,
                                                        imgHelpDefaultCard, stripe, txtCardNickname, txtDefaultCard, txtExpiration, txtObscuredCardNumber);
                                                return new PaymentMethodAdapter.DefaultCardViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child view is absent from the default-card layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                // Uses the adapter's own context, unlike the card layouts, and wraps the view
                // without any binding.
                View view = LayoutInflater.from(this.context).inflate(R.layout.layout_auto_debit_disclaimer_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n \u2026imer_item, parent, false)");
                return new PaymentMethodAdapter.DisclaimerViewHolder(view);
            }
            // Handles type 0 and also any value not matched above.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_payment_method_item, parent, false);
                int missingId = R.id.btn_overflow;
                ImageButton btnOverflow = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_overflow);
                if (btnOverflow != null) {
                    missingId = R.id.img_card_brand;
                    ImageView imgCardBrand = (ImageView) ViewBindings.findChildViewById(view, R.id.img_card_brand);
                    if (imgCardBrand != null) {
                        missingId = R.id.txt_card_nickname;
                        TextView txtCardNickname = (TextView) ViewBindings.findChildViewById(view, R.id.txt_card_nickname);
                        if (txtCardNickname != null) {
                            missingId = R.id.txt_default_card;
                            TextView txtDefaultCard = (TextView) ViewBindings.findChildViewById(view, R.id.txt_default_card);
                            if (txtDefaultCard != null) {
                                missingId = R.id.txt_expiration;
                                TextView txtExpiration = (TextView) ViewBindings.findChildViewById(view, R.id.txt_expiration);
                                if (txtExpiration != null) {
                                    missingId = R.id.txt_obscured_card_number;
                                    TextView txtObscuredCardNumber = (TextView) ViewBindings.findChildViewById(view, R.id.txt_obscured_card_number);
                                    if (txtObscuredCardNumber != null) {
                                        // This binding holds six child views; the ordinary layout
                                        // has no help icon or stripe.
                                        CardRelativeBinding binding = new CardRelativeBinding((CardView) view, btnOverflow, imgCardBrand,
                                                txtCardNickname, txtDefaultCard, txtExpiration, txtObscuredCardNumber);
                                        return new PaymentMethodAdapter.CardViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child view is absent from the ordinary card layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts disclaimer rows and card rows alike.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder receives.
        return this.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Branches on the item's type, which is the type the holder was created for, so each cast
        // below matches the holder class that onCreateViewHolder built.
        int itemViewType = this.items.get(position).getViewType();
        switch (itemViewType) {
            // The disclaimer row has no data to bind.
            case 1:
                break;
            case 2: {
                PaymentMethodAdapter.DefaultCardViewHolder defaultHolder = (PaymentMethodAdapter.DefaultCardViewHolder) holder;
                // Types 0 and 2 come only from CardItem, so this cast holds.
                ObscuredPaymentCard obscuredPaymentCard = ((CardItem) this.items.get(position)).paymentMethod;
                // Example: with a disclaimer at 0 and selectedIndex 1, the first card row binds as
                // selected and every other row binds as not selected.
                boolean selected = position == this.selectedIndex;
                Intrinsics.checkNotNullParameter(obscuredPaymentCard, "obscuredPaymentCard");
                // Stored so PaymentCardClickListener can report this card when the row is clicked.
                defaultHolder.selectedCard = obscuredPaymentCard;
                defaultHolder.binding.getRoot().setSelected(selected);
                // 0 is VISIBLE and 8 is GONE. A CardItem gets type 2 only for a default card, so
                // this branch shows the label unless the flag changed after the item was built.
                defaultHolder.defaultLabelView.setVisibility(obscuredPaymentCard.getDefaultCard() ? 0 : 8);
                defaultHolder.nicknameView.setText(obscuredPaymentCard.getBrandName());
                defaultHolder.cardNumberView.setText(obscuredPaymentCard.getMaskedNumber());
                // The content description is the format string filled with the brand's display
                // name, so screen readers announce the card type.
                defaultHolder.brandImage.setContentDescription(defaultHolder.binding.getRoot().getContext()
                        .getString(R.string.description_card_type_format, obscuredPaymentCard.getBrand().displayName));
                // A null result means no icon for this brand, and the image view then keeps its
                // previous drawable.
                Number iconRes = CardType.getIconResDefault(obscuredPaymentCard.getBrand(), null, 1, null);
                if (iconRes != null) {
                    int imageRes = iconRes.intValue();
                    ImageView brandImage = defaultHolder.brandImage;
                    Context context = defaultHolder.binding.getRoot().getContext();
                    brandImage.setImageDrawable(ContextCompat.getDrawable(context, imageRes));
                }
                // Expired cards use the card_expired wording and all others use card_expiration;
                // both are filled with the same expiry text.
                defaultHolder.expirationView.setText(obscuredPaymentCard.isExpired()
                        ? defaultHolder.binding.getRoot().getContext().getString(R.string.card_expired, obscuredPaymentCard.getExpiryDateText())
                        : defaultHolder.binding.getRoot().getContext().getString(R.string.card_expiration, obscuredPaymentCard.getExpiryDateText()));
                // Gray only when the card is neither expired nor expiring soon. Example: a card
                // expiring soon but not yet expired keeps the card_expiration wording but is shown
                // in red.
                defaultHolder.expirationView.setTextColor(!obscuredPaymentCard.isExpired() && !obscuredPaymentCard.isExpiringSoon()
                        ? ContextCompat.getColor(defaultHolder.binding.getRoot().getContext(), R.color.gray_dark)
                        : ContextCompat.getColor(defaultHolder.binding.getRoot().getContext(), R.color.red));
                // Built fresh on every bind; it records the reported position in selectedIndex,
                // then forwards to the adapter's cardSelectedListener if one is set.
                OnCardSelectedListener selectedListener = new OnCardSelectedListener() {
                    @Override
                    public void onCardSelected(ObscuredPaymentCard card, int selectedPosition) {
                        PaymentMethodAdapter adapter = PaymentMethodAdapter.this;
                        adapter.selectedIndex = selectedPosition;
                        OnCardSelectedListener listener = adapter.cardSelectedListener;
                        if (listener != null) {
                            listener.onCardSelected(card, selectedPosition);
                        }
                    }
                };
                Intrinsics.checkNotNullParameter(selectedListener, "listener");
                defaultHolder.cardSelectedListener = selectedListener;
                // 4 is INVISIBLE, so the hidden button keeps its space and the row layout does not
                // shift.
                defaultHolder.overflowButton.setVisibility(this.showSelectButton ? 0 : 4);
                // Reads cardClickListener when invoked rather than when bound, so an outer
                // listener assigned later still takes effect.
                OnCardClickListener clickListener = new OnCardClickListener() {
                    @Override
                    public void onCardClick(ObscuredPaymentCard card) {
                        OnCardClickListener listener = PaymentMethodAdapter.this.cardClickListener;
                        if (listener != null) {
                            listener.onCardClick(card);
                        }
                    }
                };
                Intrinsics.checkNotNullParameter(clickListener, "listener");
                // Every bind gives the overflow button a new listener with this holder and the
                // forwarding listener, replacing the previous one.
                defaultHolder.overflowButton.setOnClickListener(new DefaultCardOverflowClickListener(defaultHolder, clickListener));
                // Captures this bind's position for comparison with selectedIndex at click time;
                // holder and defaultHolder are the same object, passed once untyped and once
                // typed.
                PaymentCardClickListener cardClick = new PaymentCardClickListener(this, holder, defaultHolder, position);
                Intrinsics.checkNotNullParameter(cardClick, "listener");
                defaultHolder.binding.getRoot().setOnClickListener(cardClick);
                break;
            }
            // Same steps as the default-card branch, applied to CardViewHolder, whose root view is
            // binding.primary; the default label here stays hidden unless the card's flag changed
            // after its item was built.
            default: {
                PaymentMethodAdapter.CardViewHolder cardHolder = (PaymentMethodAdapter.CardViewHolder) holder;
                ObscuredPaymentCard obscuredPaymentCard = ((CardItem) this.items.get(position)).paymentMethod;
                boolean selected = position == this.selectedIndex;
                Intrinsics.checkNotNullParameter(obscuredPaymentCard, "obscuredPaymentCard");
                cardHolder.selectedCard = obscuredPaymentCard;
                ((CardView) cardHolder.binding.primary).setSelected(selected);
                cardHolder.defaultLabelView.setVisibility(obscuredPaymentCard.getDefaultCard() ? 0 : 8);
                cardHolder.nicknameView.setText(obscuredPaymentCard.getBrandName());
                cardHolder.cardNumberView.setText(obscuredPaymentCard.getMaskedNumber());
                cardHolder.brandImage.setContentDescription(((CardView) cardHolder.binding.primary).getContext()
                        .getString(R.string.description_card_type_format, obscuredPaymentCard.getBrand().displayName));
                Number iconRes = CardType.getIconResDefault(obscuredPaymentCard.getBrand(), null, 1, null);
                if (iconRes != null) {
                    int imageRes = iconRes.intValue();
                    ImageView brandImage = cardHolder.brandImage;
                    Context context = ((CardView) cardHolder.binding.primary).getContext();
                    brandImage.setImageDrawable(ContextCompat.getDrawable(context, imageRes));
                }
                cardHolder.expirationView.setText(obscuredPaymentCard.isExpired()
                        ? ((CardView) cardHolder.binding.primary).getContext().getString(R.string.card_expired, obscuredPaymentCard.getExpiryDateText())
                        : ((CardView) cardHolder.binding.primary).getContext().getString(R.string.card_expiration, obscuredPaymentCard.getExpiryDateText()));
                cardHolder.expirationView.setTextColor(!obscuredPaymentCard.isExpired() && !obscuredPaymentCard.isExpiringSoon()
                        ? ContextCompat.getColor(((CardView) cardHolder.binding.primary).getContext(), R.color.gray_dark)
                        : ContextCompat.getColor(((CardView) cardHolder.binding.primary).getContext(), R.color.red));
                // Records the position in selectedIndex and forwards the card, as in the
                // default-card branch.
                OnCardSelectedListener selectedListener = new OnCardSelectedListener() {
                    @Override
                    public void onCardSelected(ObscuredPaymentCard card, int selectedPosition) {
                        PaymentMethodAdapter adapter = PaymentMethodAdapter.this;
                        adapter.selectedIndex = selectedPosition;
                        OnCardSelectedListener listener = adapter.cardSelectedListener;
                        if (listener != null) {
                            listener.onCardSelected(card, selectedPosition);
                        }
                    }
                };
                Intrinsics.checkNotNullParameter(selectedListener, "listener");
                cardHolder.cardSelectedListener = selectedListener;
                cardHolder.overflowButton.setVisibility(this.showSelectButton ? 0 : 4);
                OnCardClickListener clickListener = new OnCardClickListener() {
                    @Override
                    public void onCardClick(ObscuredPaymentCard card) {
                        OnCardClickListener listener = PaymentMethodAdapter.this.cardClickListener;
                        if (listener != null) {
                            listener.onCardClick(card);
                        }
                    }
                };
                Intrinsics.checkNotNullParameter(clickListener, "listener");
                // Ordinary rows use CardOverflowClickListener rather than the default-card
                // variant.
                cardHolder.overflowButton.setOnClickListener(new CardOverflowClickListener(cardHolder, clickListener));
                // Captures this bind's position; holder and cardHolder are the same object.
                PaymentCardClickListener cardClick = new PaymentCardClickListener(this, holder, cardHolder, position);
                Intrinsics.checkNotNullParameter(cardClick, "listener");
                ((CardView) cardHolder.binding.primary).setOnClickListener(cardClick);
                break;
            }
        }
    }

    /**
     * Appends to items without clearing it, so a second call on a filled adapter adds the cards
     * again, plus another disclaimer when that is enabled. Example: cards Visa (default), Amex and
     * Mastercard (default) with showDisclaimer become [Disclaimer, Mastercard, Visa, Amex], and
     * selectedIndex becomes 1.
     */
    public final void populateItems(List<ObscuredPaymentCard> paymentMethods) {
        // From the constructor, an empty card list gets no disclaimer and leaves items empty, so
        // the search below sets selectedIndex to -1.
        if (this.showDisclaimer && !paymentMethods.isEmpty()) {
            this.items.add(new PaymentMethodAdapter.DisclaimerItem());
        }

        List<ListItem> currentItems = this.items;
        // sorted by name, then default cards first
        Iterable sortedCards = CollectionsKt.sortedWith(CollectionsKt.sortedWith(paymentMethods, new CardNameComparator<>()), new CardFlagComparator<>());
        ArrayList<CardItem> cardItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedCards, 10));
        for (ObscuredPaymentCard card : (Iterable<ObscuredPaymentCard>) sortedCards) {
            cardItems.add(new PaymentMethodAdapter.CardItem(card));
        }
        currentItems.addAll(cardItems);

        // preselect the first card item, or -1 when there is none
        int index = 0;
        // index counts the entries passed before the first CardItem: 1 when a disclaimer leads, 0
        // otherwise.
        Iterator<ListItem> iterator = this.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (iterator.next() instanceof PaymentMethodAdapter.CardItem) {
                break;
            }
            index++;
        }
        this.selectedIndex = index;
    }
}
