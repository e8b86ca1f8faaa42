/*
 * Shows a list of trips as cost rows in a RecyclerView: each row gives the entry and exit points
 * with times, the toll road, the exit date, the vehicle, and the toll, service, refund and
 * discount amounts. onCreateViewHolder inflates the row layout, checks that every required child
 * view exists and wraps the views in a CostTripViewHolder. onBindViewHolder then fills those views
 * from the Trip at the row's position in the public trips list. RecyclerView reuses holders, so
 * each bind sets both the shown and the hidden state of every optional view instead of relying on
 * the layout's defaults.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.CostTripItemBinding;
import app.common.DateExtensionsKt;
import app.common.ViewExtensionsKt;
import app.config.Trip;
import app.clicks.ParcelUtilsKt;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.Vehicle;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class CostTripAdapter extends RecyclerView.Adapter {
    /**
     * Source of the label and currency format strings read at bind time; onBindViewHolder rejects
     * a null value with a Kotlin null check, so it must be non-null before the first row is bound.
     */
    public final Context context;
    /**
     * Rows shown, one per trip in list order; getItemCount and onBindViewHolder both read this
     * field directly, so RecyclerView sees a new list only after it is told the data changed.
     */
    public List<Trip> trips;

    public CostTripAdapter(Context context) {
        this.context = context;
        // Starts as an empty list, so getItemCount returns 0 and nothing is bound until trips is
        // replaced.
        this.trips = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        // Row count equals trip count; this adapter adds no header or footer rows.
        return this.trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder either returns a CostTripViewHolder or throws.
        CostTripViewHolder viewHolder = (CostTripViewHolder) holder;

        Trip trip = this.trips.get(position);
        // Copied to a local so it can be null-checked once; every getString call below uses this
        // copy.
        Context context = this.context;

        Intrinsics.checkNotNullParameter(trip, "trip");
        Intrinsics.checkNotNullParameter(context, "context");

        // The entry icon is one of two drawables, picked by isDelayedDetection; the same flag
        // later picks the exit icon.
        ViewExtensionsKt.applyImageResource(viewHolder.entryIcon, trip.isDelayedDetection ? 2131230841 : 2131230882);
        viewHolder.entryText.setText(trip.entry.displayName);
        // A missing entry time sets null text, which leaves the TextView empty instead of keeping
        // a recycled row's earlier time.
        viewHolder.entryTimeText.setText((CharSequence) (trip.entry.time == null ? null : DateExtensionsKt.formatTime(trip.entry.time)));

        // When StringsKt.isBlank is true for the exit display name, all four exit views are hidden
        // together. The other branch shows them again, because a recycled holder may have hidden
        // them.
        if (StringsKt.isBlank(trip.exit.displayName)) {
            viewHolder.exitIcon.setVisibility(View.GONE);
            viewHolder.exitText.setVisibility(View.GONE);
            viewHolder.exitHyphenLabel.setVisibility(View.GONE);
            viewHolder.exitTimeText.setVisibility(View.GONE);
        } else {
            viewHolder.exitIcon.setVisibility(View.VISIBLE);
            viewHolder.exitText.setVisibility(View.VISIBLE);
            viewHolder.exitHyphenLabel.setVisibility(View.VISIBLE);
            viewHolder.exitTimeText.setVisibility(View.VISIBLE);
            // The exit icon, name and time are written only in this branch; in the hidden branch
            // they keep older text, which cannot be seen while GONE.
            ViewExtensionsKt.applyImageResource(viewHolder.exitIcon, trip.isDelayedDetection ? 2131230842 : 2131230884);
            viewHolder.exitText.setText(trip.exit.displayName);
            viewHolder.exitTimeText.setText((CharSequence) (trip.exit.time == null ? null : DateExtensionsKt.formatTime(trip.exit.time)));
        }

        // The toll road name comes from the exit point, not the entry.
        viewHolder.cardText.setText(trip.exit.tollWay);
        // The date line also comes from the exit time, so a trip with no exit time shows no date
        // even when its entry time is known.
        viewHolder.dateText.setText((CharSequence) (trip.exit.time == null ? null : DateExtensionsKt.formatDate(trip.exit.time)));

        Vehicle vehicle = trip.vehicle;

        // With a null vehicle the vehicle views are hidden, so a recycled holder shows no stale
        // vehicle.
        if (vehicle != null) {
            // A vehicle whose vehicleId is null is handled like no vehicle at all: both views are
            // hidden.
            if (vehicle.vehicleId != null) {
                // Set back to VISIBLE because an earlier bind of this holder may have hidden these
                // views.
                viewHolder.vehicleIcon.setVisibility(View.VISIBLE);
                viewHolder.vehicleText.setVisibility(View.VISIBLE);
                ViewExtensionsKt.applyImageResource(viewHolder.vehicleIcon, 2131230906);

                String s;
                String s1;
                String w;
                s1 = vehicle.nickname;

                // Without a nickname the rego and state are shown instead.
                if (s1 == null || StringsKt.isBlank(s1)) {
                    w = context.getString(R.string.label_details_rego);

                    Intrinsics.checkNotNullExpressionValue(w, "context.getString(R.string.label_details_rego)");
                    // label_details_rego is used as a format string with rego as the first
                    // argument and state as the second; Arrays.copyOf only copies the two-element
                    // array, keeping both values.
                    s = String.format(w, Arrays.copyOf(new Object[] {vehicle.rego, vehicle.state}, 2));
                    Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
                } else {
                    // A nickname that is non-null and not blank takes the place of the rego text.
                    s = vehicle.nickname;
                }

                // At this point s holds either the nickname or the formatted rego and state.
                viewHolder.vehicleText.setText((CharSequence) s);
            } else {
                viewHolder.vehicleIcon.setVisibility(View.GONE);
                viewHolder.vehicleText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.vehicleIcon.setVisibility(View.GONE);
            viewHolder.vehicleText.setVisibility(View.GONE);
        }

        // Tolls and service are always shown, even when zero; each amount is run through
        // formatCurrency and then placed into the label_currency string.
        viewHolder.tollText.setText((CharSequence) context.getString(R.string.label_currency, new Object[] { ParcelUtilsKt.formatCurrency$default(trip.cost.tolls, null, 1) }));

        viewHolder.serviceText.setText((CharSequence) context.getString(R.string.label_currency, new Object[] { ParcelUtilsKt.formatCurrency$default(trip.cost.service, null, 1) }));

        // compareTo ignores scale, so a refund of 0.00 counts as zero and is hidden, whereas
        // equals would treat 0.00 and BigDecimal.ZERO as different; a negative refund is hidden
        // too. A refund of 1.50 shows both views, with label_currency_discount filled by the
        // formatted 1.50.
        if (trip.cost.refund.compareTo(BigDecimal.ZERO) > 0) {
            viewHolder.refundLabel.setVisibility(View.VISIBLE);
            viewHolder.refundText.setVisibility(View.VISIBLE);
            viewHolder.refundText.setText((CharSequence) context.getString(R.string.label_currency_discount, new Object[] { ParcelUtilsKt.formatCurrency$default(trip.cost.refund, null, 1) }));
        } else {
            viewHolder.refundLabel.setVisibility(View.GONE);
            viewHolder.refundText.setVisibility(View.GONE);
        }

        // Same rule as the refund: the discount pair appears only for amounts strictly above zero,
        // and is hidden otherwise so a reused holder does not keep an earlier trip's discount.
        if (trip.cost.discount.compareTo(BigDecimal.ZERO) > 0) {
            viewHolder.discountLabel.setVisibility(View.VISIBLE);
            viewHolder.discountText.setVisibility(View.VISIBLE);
            viewHolder.discountText.setText((CharSequence) context.getString(R.string.label_currency_discount, new Object[] { ParcelUtilsKt.formatCurrency$default(trip.cost.discount, null, 1) }));

        } else {
            viewHolder.discountLabel.setVisibility(View.GONE);
            viewHolder.discountText.setVisibility(View.GONE);
        }
    }

    // Looks up each required child view; the ID of the first missing one is reported.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // attachToRoot is false because RecyclerView adds the row view to its parent itself;
        // attaching it here as well would give the view two parents.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_cost_trip_item, viewGroup, false);
        // missingId is set just before each lookup, so when a lookup returns null and the nested
        // ifs fall through, it still holds that view's ID. Example: with R.id.ic_exit absent,
        // missingId was set to R.id.ic_exit at that step, and the throw below names it.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            missingId = R.id.ic_entry;
            ImageView entryIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_entry);
            if (entryIcon != null) {
                missingId = R.id.ic_exit;
                ImageView exitIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_exit);
                if (exitIcon != null) {
                    missingId = R.id.ic_tollway;
                    ImageView tollwayIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_tollway);
                    if (tollwayIcon != null) {
                        missingId = R.id.ic_vehicle;
                        ImageView vehicleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_vehicle);
                        if (vehicleIcon != null) {
                            missingId = R.id.label_discount;
                            TextView discountLabel = (TextView) ViewBindings.findChildViewById(view, R.id.label_discount);
                            if (discountLabel != null) {
                                missingId = R.id.label_hypen;
                                TextView hyphenLabel = (TextView) ViewBindings.findChildViewById(view, R.id.label_hypen);
                                if (hyphenLabel != null) {
                                    missingId = R.id.label_hypen_exit;
                                    TextView exitHyphenLabel = (TextView) ViewBindings.findChildViewById(view, R.id.label_hypen_exit);
                                    if (exitHyphenLabel != null) {
                                        missingId = R.id.label_refund;
                                        TextView refundLabel = (TextView) ViewBindings.findChildViewById(view, R.id.label_refund);
                                        if (refundLabel != null) {
                                            missingId = R.id.label_service;
                                            TextView serviceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.label_service);
                                            if (serviceLabel != null) {
                                                missingId = R.id.label_total_toll;
                                                TextView totalTollLabel = (TextView) ViewBindings.findChildViewById(view, R.id.label_total_toll);
                                                if (totalTollLabel != null) {
                                                    missingId = R.id.txt_card;
                                                    TextView cardText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_card);
                                                    if (cardText != null) {
                                                        missingId = R.id.txt_date;
                                                        TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_date);
                                                        if (dateText != null) {
                                                            missingId = R.id.txt_discount;
                                                            TextView discountText = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.txt_discount);
                                                            if (discountText != null) {
                                                                missingId = R.id.txt_entry;
                                                                TextView entryText = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.txt_entry);
                                                                if (entryText != null) {
                                                                    missingId = R.id.txt_entry_time;
                                                                    TextView entryTimeText = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.txt_entry_time);
                                                                    if (entryTimeText != null) {
                                                                        missingId = R.id.txt_exit;
                                                                        TextView exitText = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.txt_exit);
                                                                        if (exitText != null) {
                                                                            missingId = R.id.txt_exit_time;
                                                                            TextView exitTimeText = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.txt_exit_time);
                                                                            if (exitTimeText != null) {
                                                                                missingId = R.id.txt_refund;
                                                                                TextView refundText = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.txt_refund);
                                                                                if (refundText != null) {
                                                                                    missingId = R.id.txt_service;
                                                                                    TextView serviceText = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.txt_service);
                                                                                    if (serviceText != null) {
                                                                                        missingId = R.id.txt_toll;
                                                                                        TextView tollText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.txt_toll);
                                                                                        if (tollText != null) {
                                                                                            missingId = R.id.txt_vehicle;
                                                                                            TextView vehicleText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.txt_vehicle);
                                                                                            if (vehicleText != null) {
                                                                                                // The root is cast to RelativeLayout, so the
                                                                                                // layout's top-level element must be one; the
                                                                                                // binding receives the root and all twenty-two child
                                                                                                // views found above.
                                                                                                CostTripItemBinding binding = new CostTripItemBinding(
                                                                                                        (RelativeLayout) view,
                                                                                                        divider, entryIcon, exitIcon, tollwayIcon,
                                                                                                        vehicleIcon, discountLabel, hyphenLabel,
                                                                                                        exitHyphenLabel, refundLabel, serviceLabel,
                                                                                                        totalTollLabel, cardText, dateText,
                                                                                                        discountText, entryText, entryTimeText,
                                                                                                        exitText, exitTimeText, refundText,
                                                                                                        serviceText, tollText, vehicleText);
                                                                                                return new CostTripViewHolder(binding);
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
        // Reached only after a lookup failed; getResourceName turns the numeric ID into a readable
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout missing any of the twenty-two views therefore fails when the first row is
        // created, with a NullPointerException that names the view, rather than later during a
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds direct references to the child views that onBindViewHolder writes, so binding a row
     * needs no view lookups.
     */
    public static final class CostTripViewHolder extends RecyclerView.ViewHolder {

        public final TextView cardText;
        public final TextView dateText;
        public final TextView discountLabel;
        public final TextView discountText;

        public final ImageView entryIcon;
        public final TextView entryText;
        public final TextView entryTimeText;

        public final ImageView exitIcon;
        public final TextView exitText;
        public final TextView exitHyphenLabel;
        public final TextView exitTimeText;

        public final TextView refundLabel;
        public final TextView refundText;

        public final TextView serviceText;

        public final TextView tollText;

        public final ImageView vehicleIcon;
        public final TextView vehicleText;

        public CostTripViewHolder(CostTripItemBinding binding) {
            // The binding's root becomes itemView, the view RecyclerView places for this row.
            super(binding.root);

            // Each of the seventeen fields set here is written by onBindViewHolder; the other
            // views in the binding are not kept.
            dateText = binding.txtDate;
            entryIcon = binding.icEntry;
            entryTimeText = binding.txtEntryTime;
            entryText = binding.txtEntry;
            exitIcon = binding.icExit;
            exitTimeText = binding.txtExitTime;
            exitHyphenLabel = binding.labelHypenExit;
            exitText = binding.txtExit;
            vehicleIcon = binding.icVehicle;
            vehicleText = binding.txtVehicle;
            cardText = binding.txtCard;
            tollText = binding.txtToll;
            serviceText = binding.txtService;
            refundLabel = binding.labelRefund;
            refundText = binding.txtRefund;
            discountLabel = binding.labelDiscount;
            discountText = binding.txtDiscount;
        }
    }
}
