/*
 * Binds a list of payment charges to receipt cards in a RecyclerView. The owner replaces the
 * charges list and the shared date string. The list calls onCreateViewHolder to inflate the card
 * and check its layout, then onBindViewHolder to fill each card with amount, date, receipt id and
 * card details. Each card's email button passes that row's charge to the callback given at
 * construction, through a MultiClickListener built at bind time.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clicks.MultiClickListener;
import app.config.ObscuredPaymentCard;
import app.ui.binding.ReceiptItemBinding;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity;
import tech.calviren.gotoll.util.CardType;

import widgetutil.WidgetUtils;

/**
 * Adapter used in PaymentReceiptActivity to display one receipt item per payment charge.
 */
public final class PaymentReceiptAdapter
        extends RecyclerView.Adapter {

    /**
     * Receives the charge of the card whose email receipt button was tapped.
     */
    public final Function1<PaymentReceiptActivity.PaymentCharge, Unit> onItemClick;
    /**
     * Starts empty, so getItemCount is 0 until the owner assigns a list. Assigning this public
     * field does not redraw anything, so the owner must also call a notify method on the adapter.
     */
    public List<PaymentReceiptActivity.PaymentCharge> charges;
    /**
     * A single date is shown on every card rather than one per charge. It starts as an empty
     * string so the null check during binding passes before the owner sets it.
     */
    public String date;

    public PaymentReceiptAdapter(Function1<? super PaymentReceiptActivity.PaymentCharge, Unit> onItemClick) {
        // The cast only narrows the generic type, which is erased at runtime, so nothing is
        // checked here.
        this.onItemClick = (Function1<PaymentReceiptActivity.PaymentCharge, Unit>) onItemClick;
        this.charges = EmptyList.INSTANCE;
        this.date = "";
    }

    @Override
    public int getItemCount() {
        return this.charges.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ReceiptViewHolder.
        PaymentReceiptAdapter.ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) holder;
        Intrinsics.checkNotNullParameter(receiptViewHolder, "holder");
        // The position must fall inside the current list, so a list swapped without a notify call
        // can make get throw.
        PaymentReceiptActivity.PaymentCharge paymentCharge = charges.get(position);
        String dateForCharge = date;
        Function1<PaymentReceiptActivity.PaymentCharge, Unit> expenditureOnItemClick = onItemClick;
        // The charge, date and callback are copied into locals and then null-checked; any null
        // value throws before the card is changed.
        Intrinsics.checkNotNullParameter(paymentCharge, "charge");
        Intrinsics.checkNotNullParameter(dateForCharge, "date");
        Intrinsics.checkNotNullParameter(expenditureOnItemClick, "itemClick");
        ObscuredPaymentCard obscuredCard = paymentCharge.getCard();
        double amount = paymentCharge.getAmount();
        String charge = paymentCharge.getTransactionId();
        // US currency formatting adds the dollar sign and two decimals, so an amount of 12.5 shows
        // as $12.50.
        receiptViewHolder.binding.txtPaymentAmount.setText(NumberFormat.getCurrencyInstance(Locale.US).format(amount));
        receiptViewHolder.binding.txtPaymentDate.setText(dateForCharge);
        TextView textView = (TextView) receiptViewHolder.binding.txtPaymentReceiptId;
        textView.setText(charge);
        receiptViewHolder.binding.txtPaymentMethod.setText(obscuredCard.getDisplayName());
        // A new listener is made on each bind, so a recycled card reports the charge it currently
        // shows rather than an earlier one.
        receiptViewHolder.binding.btnEmailReceipt.setOnClickListener(new MultiClickListener(expenditureOnItemClick, paymentCharge));
        TextView textView2 = receiptViewHolder.binding.txtPaymentMethod;
        // A null result means no icon is known for the brand, and then no drawable is set on the
        // payment method text.
        Number iconResDefault = CardType.getIconResDefault(obscuredCard.brand, null, 1, null);
        if (iconResDefault != null) {
            int iconRes = iconResDefault.intValue();
            // The icon goes at the start side of the text; the zeros leave the top, end and bottom
            // sides empty.
            textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int p2) {
        Intrinsics.checkNotNullParameter(p, "parent");
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.view_receipt_item, p, false);

        // ff holds the id of the lookup that failed. The first lookup's id is set here, and each
        // else branch below replaces it with the id of its own lookup. The exception therefore
        // names the first missing view in lookup order.
        int ff = R.id.btn_email_receipt;
        Button emailreceipt = (Button) WidgetUtils.findChildViewById(v, R.id.btn_email_receipt);
        if (emailreceipt != null) {

            int abnCode = R.id.layout_payment_abn;
            LinearLayout receiptView = (LinearLayout) WidgetUtils.findChildViewById(v, R.id.layout_payment_abn);
            if (receiptView != null) {

                int id = R.id.layout_payment_amount;
                LinearLayout amtview = (LinearLayout) WidgetUtils.findChildViewById(v, R.id.layout_payment_amount);
                if (amtview != null) {

                    int ly = R.id.layout_payment_date;
                    LinearLayout dateicon = (LinearLayout) WidgetUtils.findChildViewById(v, R.id.layout_payment_date);
                    if (dateicon != null) {

                        int lml = R.id.layout_payment_method;
                        LinearLayout paymentmethod = (LinearLayout) WidgetUtils.findChildViewById(v, R.id.layout_payment_method);
                        if (paymentmethod != null) {

                            int payid = R.id.layout_receipt_id;
                            LinearLayout millisec = (LinearLayout) WidgetUtils.findChildViewById(v, R.id.layout_receipt_id);
                            if (millisec != null) {

                                int sfp = R.id.separator_first;
                                Space seperator1 = (Space) WidgetUtils.findChildViewById(v, R.id.separator_first);
                                if (seperator1 != null) {

                                    int id4 = R.id.separator_second;
                                    Space seperator2 = (Space) WidgetUtils.findChildViewById(v, R.id.separator_second);
                                    if (seperator2 != null) {

                                        int dop = R.id.txt_abn;
                                        TextView formDate = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_abn);
                                        if (formDate != null) {

                                            int idm = R.id.txt_payment_amount;
                                            TextView textamt = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_payment_amount);
                                            if (textamt != null) {

                                                int cdis = R.id.txt_payment_date;
                                                TextView dob= (TextView) WidgetUtils.findChildViewById(v, R.id.txt_payment_date);
                                                if (dob != null) {

                                                    int txtpym = R.id.txt_payment_method;
                                                    TextView irre = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_payment_method);
                                                    if (irre != null) {

                                                        int tranid = R.id.txt_payment_receipt_id;
                                                        TextView transactionID = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_payment_receipt_id);
                                                        if (transactionID != null) {

                                                            // The binding is built only after all thirteen child
                                                            // views are found. The root must be a CardView, or
                                                            // the cast throws.
                                                            ReceiptItemBinding binding = new ReceiptItemBinding(
                                                                    (CardView) v, emailreceipt, receiptView, amtview, dateicon, paymentmethod, millisec, seperator1, seperator2, formDate, textamt, dob, irre, transactionID
                                                            );
                                                            return new ReceiptViewHolder(binding);
                                                        }
                                                        ff = tranid;
                                                    }
                                                    else ff = txtpym;
                                                }
                                                else ff = cdis;
                                            }
                                            else ff = idm;
                                        }
                                        else ff = dop;
                                    }
                                    else ff = id4;
                                }
                                else ff = sfp;
                            }
                            else ff = payid;
                        }
                        else ff = lml;
                    }
                    else ff = ly;
                }
                else ff = id;
            }
            else ff = abnCode;
        }

        // Example: if txt_payment_date is absent, ff holds cdis and the message ends with that
        // id's full resource name.
        String missingId = v.getResources().getResourceName(ff);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Holds the bound views of one receipt item.
     */
    public static final class ReceiptViewHolder
            extends RecyclerView.ViewHolder {

        public final ReceiptItemBinding binding;

        public static final int viewType = 0;

        public ReceiptViewHolder(ReceiptItemBinding binding) {
            // The card root becomes the holder's item view, so the RecyclerView recycles the whole
            // card.
            super((CardView) binding.rootView);
            this.binding = binding;
        }
    }
}
