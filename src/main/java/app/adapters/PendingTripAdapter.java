/*
 * Adapts BaseTripAdapter to show pending toll trips as cards. setItems first keeps only resolved
 * trips before handing them to the base adapter, and groupByDate sorts trips newest exit first and
 * buckets them by formatted exit date. createTripViewHolder inflates the card layout, checks that
 * every required child view exists, and wraps it in a PendingTripViewHolder. bindTripItem then
 * fills that holder from one Trip: exit place and time, vehicle name, totals and discount, payment
 * and reject controls, and a status label and colour. Every click is routed to the single
 * PendingTripListener passed in at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import app.clicks.MultiClickListener;
import app.clicks.ParcelUtilsKt;
import app.common.DateExtensionsKt;
import app.common.ViewExtensionsKt;
import app.config.Trip;
import app.ui.binding.PendingTripItemBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.Vehicle;

import widgetutil.WidgetUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PendingTripAdapter extends BaseTripAdapter {

    /**
     * Kept for resolving strings and colours in bindTripItem; it is the same context the base
     * adapter receives.
     */
    public final Context context;

    /**
     * Receives every click from bound rows; the pay, reject, card, status and whole-card listeners
     * are all built around it.
     */
    public final PendingTripListener listener;

    public final String accessibilityLabel;

    public PendingTripAdapter(Context context, PendingTripListener listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
        Intrinsics.checkNotNullExpressionValue(context.getString(R.string.label_trip_overdue), "context.getString(R.string.label_trip_overdue)");
        Intrinsics.checkNotNullExpressionValue(context.getString(R.string.btn_pay_amount), "context.getString(R.string.btn_pay_amount)");
        // Resolved once here so that each bound row reuses the same content description instead of
        // reading the resource again.
        String string = context.getString(R.string.accessibility_pending_trip);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026cessibility_pending_trip)");
        this.accessibilityLabel = string;
    }

    @Override // BaseTripAdapter
    public void setItems(List<Trip> itemList) {
        // Only trips whose isResolved is true reach the base adapter; the others are dropped, and
        // an empty or fully filtered input passes an empty list on.
        List arrayList = new ArrayList();
        Iterator<Trip> iterator2 = itemList.iterator();
        while (iterator2.hasNext()) {
            Trip trip = (Trip) iterator2.next();
            if (trip.isResolved()) {
                arrayList.add(trip);
            }
        }
        super.setItems((List) arrayList);
    }

    @Override // BaseTripAdapter
    public void bindTripItem(RecyclerView.ViewHolder holder, int position, Trip trip) {
        Number number;
        Integer string;
        Intrinsics.checkNotNullParameter(trip, "trip");
        // The cast needs a holder made by createTripViewHolder; any other holder type fails with
        // ClassCastException.
        PendingTripViewHolder pendingTripViewHolder = (PendingTripViewHolder) holder;
        Context context2 = this.context;
        PendingTripListener pendingTripListener = this.listener;
        Intrinsics.checkNotNullParameter(pendingTripListener, "listener");
        // Listeners are replaced on every bind because holders are recycled, so a reused row never
        // calls back with an earlier trip. The pay button and card text share TripClickListener,
        // and the reject button and status container share TripActionListener; the trailing
        // integer selects between the two uses of each class.
        pendingTripViewHolder.payButton.setOnClickListener(new TripClickListener(pendingTripListener, trip, 0));
        pendingTripViewHolder.rejectButton.setOnClickListener(new app.adapters.TripActionListener(pendingTripListener, trip, 0));
        pendingTripViewHolder.cardText.setOnClickListener(new TripClickListener(pendingTripListener, trip, 1));
        pendingTripViewHolder.statusContainer.setOnClickListener(new app.adapters.TripActionListener(pendingTripListener, trip, 1));
        PendingTripListener pendingTripListener2 = this.listener;
        Intrinsics.checkNotNullParameter(pendingTripListener2, "listener");
        TextView textView = pendingTripViewHolder.exitLabel;
        // The label prefers the toll way of the first toll's location. With no tolls, or a first
        // toll without a location, tollWay stays null and the exit's display name is shown
        // instead.
        Trip.Toll toll = (Trip.Toll) CollectionsKt.firstOrNull(trip.tolls);
        Trip.Location location;
        String tollWay;
        if (toll != null && (location = toll.location) != null) {
            tollWay = location.tollWay;
        } else {
            tollWay = null;
        }
        textView.setText(tollWay == null ? trip.exit.displayName : tollWay);
        TextView exitTime = pendingTripViewHolder.exitTime;
        Date exitTime2 = trip.exit.time;
        // A trip without an exit time gets null text, which clears the time from a recycled row.
        exitTime.setText(exitTime2 == null ? null : DateExtensionsKt.formatTime(exitTime2));
        // A delayed detection swaps the exit icon for the car-warning drawable; otherwise the
        // location pin is used.
        ViewExtensionsKt.applyImageResource(pendingTripViewHolder.exitIcon, trip.isDelayedDetection ? R.drawable.ic_car_warning : R.drawable.ic_location);
        // Cleared first so that a recycled row doesn't keep the previous trip's registration when
        // this trip has no vehicle.
        pendingTripViewHolder.regoText.setText("");
        Vehicle vehicle = trip.vehicle;
        if (vehicle != null) {
            TextView textView2 = pendingTripViewHolder.regoText;
            // A null or blank nickname falls back to the registration, so a vehicle with nickname
            // "  " and rego "ABC123" shows "ABC123".
            textView2.setText((vehicle.nickname == null || StringsKt.isBlank(vehicle.nickname)) ? vehicle.rego : vehicle.nickname);
        }
        boolean showStatusIcon = true;
        CharSequence regoValue = pendingTripViewHolder.regoText.getText();
        // The registration line collapses whenever the text is empty or only whitespace, including
        // when no vehicle was set.
        if (regoValue == null || StringsKt.isBlank(regoValue)) {
            pendingTripViewHolder.regoText.setVisibility(View.GONE);
        } else {
            pendingTripViewHolder.regoText.setVisibility(View.VISIBLE);
        }
        // The whole card is made clickable and focusable with one description so accessibility
        // services treat it as a single item. MultiClickListener then routes its taps to the
        // listener.
        pendingTripViewHolder.itemView.setContentDescription(this.accessibilityLabel);
        pendingTripViewHolder.itemView.setClickable(true);
        pendingTripViewHolder.itemView.setFocusable(true);
        pendingTripViewHolder.itemView.setOnClickListener(new MultiClickListener(pendingTripListener2, trip));
        pendingTripViewHolder.estimatedTotal.setVisibility(View.VISIBLE);
        // Payable trips show the card, separator and pay button, and the headline total uses
        // amountDue rather than totalAmount.
        if (trip.payable) {
            pendingTripViewHolder.cardIcon.setVisibility(View.VISIBLE);
            pendingTripViewHolder.cardText.setVisibility(View.VISIBLE);
            pendingTripViewHolder.cardSeparator.setVisibility(View.VISIBLE);
            pendingTripViewHolder.payButton.setVisibility(View.VISIBLE);
            TextView textView5 = pendingTripViewHolder.estimatedTotal;
            // formatCurrency$default is called with a null second argument and mask 1, so the
            // helper's default for that argument applies.
            textView5.setText(context2.getString(R.string.label_total_due, ParcelUtilsKt.formatCurrency$default(trip.cost.amountDue, null, 1)));
            TextView textView6 = pendingTripViewHolder.cardText;
            textView6.setText(trip.card.getDisplayName());
            // The discount row appears only for a strictly positive discount. The trip total shown
            // there is totalAmount plus discount, so totalAmount 8.00 with discount 2.00 shows
            // 10.00 beside a 2.00 discount line.
            if (trip.cost.discount.compareTo(BigDecimal.ZERO) > 0) {
                TextView textView7 = pendingTripViewHolder.summaryTripTotal;
                BigDecimal totalAmount = trip.cost.totalAmount.add(trip.cost.discount);
                Intrinsics.checkNotNullExpressionValue(totalAmount, "trip.cost.totalAmount.add(trip.cost.discount)");
                textView7.setText(ParcelUtilsKt.formatCurrency$default(totalAmount, null, 1));
                TextView textView8 = pendingTripViewHolder.summaryDiscountApplied;
                textView8.setText(context2.getString(R.string.label_currency_discount, ParcelUtilsKt.formatCurrency$default(trip.cost.discount, null, 1)));
                pendingTripViewHolder.discountContainer.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly so a recycled row that previously showed a discount loses it.
                pendingTripViewHolder.discountContainer.setVisibility(View.GONE);
            }
        } else {
            // Non-payable trips hide all payment controls and the discount row, and show an
            // estimated amount taken from totalAmount.
            pendingTripViewHolder.cardIcon.setVisibility(View.GONE);
            pendingTripViewHolder.cardText.setVisibility(View.GONE);
            pendingTripViewHolder.cardSeparator.setVisibility(View.GONE);
            pendingTripViewHolder.payButton.setVisibility(View.GONE);
            pendingTripViewHolder.discountContainer.setVisibility(View.GONE);
            TextView textView10 = pendingTripViewHolder.estimatedTotal;
            textView10.setText(context2.getString(R.string.label_estimated_due, ParcelUtilsKt.formatCurrency$default(trip.cost.totalAmount, null, 1)));
        }
        // The error container's visibility follows isReconciled: shown when true, hidden when
        // false.
        if (trip.isReconciled) {
            pendingTripViewHolder.paymentErrorContainer.setVisibility(View.VISIBLE);
        } else {
            pendingTripViewHolder.paymentErrorContainer.setVisibility(View.GONE);
        }
        // The reject button appears only for trips flagged rejectable, and is hidden again on
        // recycled rows otherwise.
        if (trip.isRejectable) {
            pendingTripViewHolder.rejectButton.setVisibility(View.VISIBLE);
        } else {
            pendingTripViewHolder.rejectButton.setVisibility(View.GONE);
        }
        // The status is reduced to an optional colour resource and an optional label resource. For
        // Unpaid, the colour depends on payable. The label is "verified" only when the trip is
        // both payable and delayed, none when payable and not delayed, and "pending" when not
        // payable.
        if (trip.status instanceof Trip.Status.Unpaid) {
            number = trip.payable ? Integer.valueOf(R.color.notice_verified) : Integer.valueOf(R.color.notice_pending);
            if (trip.payable) {
                if (trip.isDelayedDetection) {
                    string = Integer.valueOf(R.string.label_status_verified);
                } else {
                    string = null;
                }
            } else {
                string = Integer.valueOf(R.string.label_status_pending);
            }
        } else if (trip.status instanceof Trip.Status.Paid) {
            number = Integer.valueOf(R.color.notice_overdue);
            string = Integer.valueOf(R.string.label_status_overdue);
        } else {
            number = null;
            string = null;
            showStatusIcon = false;
        }
        // Hidden first and shown only when a label resource was chosen, so a payable, non-delayed
        // Unpaid trip ends up with no visible status row.
        pendingTripViewHolder.statusContainer.setVisibility(View.GONE);
        if (string != null) {
            Context context6 = this.context;
            int intValue = string.intValue();
            pendingTripViewHolder.statusContainer.setVisibility(View.VISIBLE);
            pendingTripViewHolder.statusText.setText(context6.getString(intValue));
        }
        // The XOR with true negates the flag, giving View.GONE (8) when showStatusIcon is false
        // and View.VISIBLE (0) otherwise.
        pendingTripViewHolder.statusIcon.setVisibility(showStatusIcon ^ true ? 8 : 0);
        // The colour is applied even when the label was not set, as in the payable, non-delayed
        // Unpaid case.
        if (number != null) {
            Context context7 = this.context;
            int intValue2 = number.intValue();
            ViewExtensionsKt.applyTextColor(pendingTripViewHolder.statusText, ContextCompat.getColor(context7, intValue2));
        }
    }

    @Override // BaseTripAdapter
    public Map<String, List<Trip>> groupByDate(List<Trip> list) {
        Intrinsics.checkNotNullParameter(list, "trips");
        // The passed list is sorted in place, so the caller's list is reordered.
        // TripDateComparator puts the latest exit time first, and lists of zero or one item skip
        // the sort.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new TripDateComparator());
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Trip obj : list) {
            Date date = obj.exit.time;
            // Every trip must have an exit time here; a null one makes checkNotNull throw and
            // aborts grouping.
            Intrinsics.checkNotNull(date);
            // The key comes from the inherited formatDate, and trips whose exit dates format to
            // the same string share one list.
            String formatDate = formatDate(date);
            // LinkedHashMap keeps keys in first-seen order, so groups follow the sorted order and
            // each group keeps its trips newest first. For example, exits at 10:00 and 08:00 on
            // one date and 09:00 on an earlier date give two groups: the first holds the 10:00 and
            // 08:00 trips in that order.
            Object obj2 = linkedHashMap.get(formatDate);
            if (obj2 == null) {
                obj2 = (List) new ArrayList();
                linkedHashMap.put(formatDate, obj2);
            }
            ((List) obj2).add(obj);
        }
        return linkedHashMap;
    }

    @Override // BaseTripAdapter
    public RecyclerView.ViewHolder createTripViewHolder(ViewGroup parent) {
        int i;
        // Inflated without attaching, as RecyclerView requires; the parent is used only for layout
        // parameters.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pending_trip_item, parent, false);
        // i2 always holds the ID being looked up, so when a lookup returns null the exception
        // below names that exact missing view.
        int i2 = R.id.btn_pay;
        // Each lookup runs only if every earlier one succeeded. All twenty child views must be
        // present, including several the holder does not keep.
        Button button = (Button) WidgetUtils.findChildViewById(inflate, R.id.btn_pay);
        if (button != null) {
            i2 = R.id.btn_reject;
            Button button2 = (Button) WidgetUtils.findChildViewById(inflate, R.id.btn_reject);
            if (button2 != null) {
                i2 = R.id.container_automatic_payment;
                LinearLayout linearLayout = (LinearLayout) WidgetUtils.findChildViewById(inflate, R.id.container_automatic_payment);
                if (linearLayout != null) {
                    i2 = R.id.container_payment_error;
                    LinearLayout linearLayout2 = (LinearLayout) WidgetUtils.findChildViewById(inflate, R.id.container_payment_error);
                    if (linearLayout2 != null) {
                        i2 = R.id.container_status;
                        ConstraintLayout constraintLayout = (ConstraintLayout) WidgetUtils.findChildViewById(inflate, R.id.container_status);
                        if (constraintLayout != null) {
                            i2 = R.id.container_summary_discount;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) WidgetUtils.findChildViewById(inflate, R.id.container_summary_discount);
                            if (constraintLayout2 != null) {
                                i2 = R.id.ic_card;
                                ImageView imageView = (ImageView) WidgetUtils.findChildViewById(inflate, R.id.ic_card);
                                if (imageView != null) {
                                    i2 = R.id.ic_exit;
                                    ImageView imageView2 = (ImageView) WidgetUtils.findChildViewById(inflate, R.id.ic_exit);
                                    if (imageView2 != null) {
                                        i2 = R.id.img_automatic_payment;
                                        ImageView imageView3 = (ImageView) WidgetUtils.findChildViewById(inflate, R.id.img_automatic_payment);
                                        if (imageView3 != null) {
                                            i2 = R.id.img_payment_error;
                                            ImageView imageView4 = (ImageView) WidgetUtils.findChildViewById(inflate, R.id.img_payment_error);
                                            if (imageView4 != null) {
                                                i2 = R.id.img_status_info;
                                                ImageView imageView5 = (ImageView) WidgetUtils.findChildViewById(inflate, R.id.img_status_info);
                                                if (imageView5 != null) {
                                                    i2 = R.id.separator_button;
                                                    View findChildViewById = WidgetUtils.findChildViewById(inflate, R.id.separator_button);
                                                    if (findChildViewById != null) {
                                                        i2 = R.id.separator_card;
                                                        View findChildViewById2 = WidgetUtils.findChildViewById(inflate, R.id.separator_card);
                                                        if (findChildViewById2 != null) {
                                                            i2 = R.id.txt_automatic_payment;
                                                            TextView textView = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_automatic_payment);
                                                            if (textView != null) {
                                                                i2 = R.id.txt_card;
                                                                TextView textView2 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_card);
                                                                if (textView2 != null) {
                                                                    i2 = R.id.txt_estimated_total;
                                                                    TextView textView3 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_estimated_total);
                                                                    if (textView3 != null) {
                                                                        i2 = R.id.txt_exit;
                                                                        TextView textView4 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_exit);
                                                                        if (textView4 != null) {
                                                                            i2 = R.id.txt_exit_time;
                                                                            TextView textView5 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_exit_time);
                                                                            if (textView5 != null) {
                                                                                i2 = R.id.txt_payment_error;
                                                                                TextView textView6 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_payment_error);
                                                                                if (textView6 != null) {
                                                                                    i2 = R.id.txt_rego;
                                                                                    TextView textView7 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_rego);
                                                                                    if (textView7 != null) {
                                                                                        i2 = R.id.txt_status;
                                                                                        TextView textView8 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_status);
                                                                                        if (textView8 != null) {
                                                                                            i2 = R.id.txt_summary_discount_applied;
                                                                                            TextView textView9 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_summary_discount_applied);
                                                                                            if (textView9 != null) {
                                                                                                i2 = R.id.txt_summary_trip_total;
                                                                                                TextView textView10 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.txt_summary_trip_total);
                                                                                                if (textView10 != null) {
                                                                                                    // The layout's root is assumed to be a CardView; a
                                                                                                    // different root type throws ClassCastException
                                                                                                    // here.
                                                                                                    CardView cardView = (CardView) inflate;
                                                                                                    PendingTripItemBinding binding = new PendingTripItemBinding(cardView, button, button2, linearLayout, linearLayout2, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, imageView4, imageView5, findChildViewById, findChildViewById2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
                                                                                                    return new PendingTripViewHolder(binding);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into a
        // readable resource name for the message.
        i = i2;
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Extends the base adapter's TripActionListener with four trip callbacks, so one object serves
     * both the base adapter and this one.
     */
    public interface PendingTripListener extends BaseTripAdapter.TripActionListener {
        void onChoosePaymentClick(Trip trip);

        void onPayClick(Trip trip);

        void onRejectClick(Trip trip);

        void onInfoClick(Trip trip);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. Its fields are the
     * subset of binding views that bindTripItem reads or changes.
     */
    public final class PendingTripViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cardIcon;
        public final View cardSeparator;
        public final TextView cardText;
        public final ConstraintLayout discountContainer;
        public final TextView estimatedTotal;
        public final ImageView exitIcon;
        public final TextView exitLabel;
        public final TextView exitTime;
        public final ViewGroup paymentErrorContainer;
        public final Button payButton;
        public final TextView regoText;
        public final Button rejectButton;
        public final ConstraintLayout statusContainer;
        public final ImageView statusIcon;
        public final TextView statusText;
        public final TextView summaryDiscountApplied;
        public final TextView summaryTripTotal;

        /**
         * Each binding view is null-checked before being stored, so a binding built with a null
         * view fails here rather than later during bind.
         */
        public PendingTripViewHolder(PendingTripItemBinding binding) {
            super(binding.rootView);
            TextView textView2 = binding.txtExit;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.txtExit");
            this.exitLabel = textView2;
            TextView textView3 = binding.txtExitTime;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.txtExitTime");
            this.exitTime = textView3;
            TextView textView4 = binding.txtRego;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.txtRego");
            this.regoText = textView4;
            TextView textView5 = binding.txtCard;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.txtCard");
            this.cardText = textView5;
            ImageView imageView = binding.icCard;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.icCard");
            this.cardIcon = imageView;
            View view = binding.separatorCard;
            Intrinsics.checkNotNullExpressionValue(view, "binding.separatorCard");
            this.cardSeparator = view;
            ImageView imageView2 = binding.icExit;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.icExit");
            this.exitIcon = imageView2;
            LinearLayout linearLayout = binding.containerAutomaticPayment;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.containerAutomaticPayment");
            ImageView imageView3 = binding.imgAutomaticPayment;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.imgAutomaticPayment");
            TextView textView6 = binding.txtAutomaticPayment;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.txtAutomaticPayment");
            ConstraintLayout constraintLayout = binding.containerStatus;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.containerStatus");
            this.statusContainer = constraintLayout;
            TextView textView7 = binding.txtStatus;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.txtStatus");
            this.statusText = textView7;
            ImageView imageView4 = binding.imgStatusInfo;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.imgStatusInfo");
            this.statusIcon = imageView4;
            ConstraintLayout constraintLayout2 = binding.containerStatus;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.containerStatus");
            TextView textView8 = binding.txtEstimatedTotal;
            Intrinsics.checkNotNullExpressionValue(textView8, "binding.txtEstimatedTotal");
            this.estimatedTotal = textView8;
            LinearLayout linearLayout2 = binding.containerPaymentError;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.containerPaymentError");
            this.paymentErrorContainer = linearLayout2;
            Button button = binding.btnPay;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnPay");
            this.payButton = button;
            Button button2 = binding.btnReject;
            Intrinsics.checkNotNullExpressionValue(button2, "binding.btnReject");
            this.rejectButton = button2;
            ConstraintLayout constraintLayout3 = binding.containerSummaryDiscount;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.containerSummaryDiscount");
            this.discountContainer = constraintLayout3;
            TextView textView9 = binding.txtSummaryTripTotal;
            Intrinsics.checkNotNullExpressionValue(textView9, "binding.txtSummaryTripTotal");
            this.summaryTripTotal = textView9;
            TextView textView10 = binding.txtSummaryDiscountApplied;
            Intrinsics.checkNotNullExpressionValue(textView10, "binding.txtSummaryDiscountApplied");
            this.summaryDiscountApplied = textView10;
        }
    }
}
