/*
 * Lists past trips grouped under their exit date; each row shows the toll road or exit name, the
 * exit time, the vehicle, and a status title with an amount. setItems drops resolved trips before
 * passing the rest to BaseTripAdapter. groupByDate sorts by exit time, newest first, and buckets
 * trips by formatted date, while createTripViewHolder and bindTripItem build and fill one trip
 * row. A row's selected state is read from selectedTrips, and each row's clicks go to a
 * MultiModeClickListener that receives the holder, the trip, this adapter and the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.binding.PastTripItemBinding;
import app.common.DateExtensionsKt;
import app.common.ViewExtensionsKt;
import app.dialog.MultiModeClickListener;
import app.config.Trip;
import app.clicks.ParcelUtilsKt;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.Vehicle;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PastTripAdapter extends BaseTripAdapter {

    /**
     * The label strings are read once here and reused on every bind; paidLabel, rejectedLabel and
     * refundedLabel are format strings that take one formatted amount.
     */
    public final String accessibilityLabel;
    public final Context context;
    /**
     * Kept in its own field for bindTripItem, which null-checks it and hands it to each row's
     * click listener.
     */
    public final BaseTripAdapter.TripActionListener listener2;
    public final String paidLabel;
    public final String refundedLabel;
    public final String rejectedLabel;
    public final int typeHeader;
    public final int typeTrip;
    public int sortMode;
    /**
     * Trips currently selected; bindTripItem marks a row selected when this list contains its
     * trip, as decided by Trip's equals.
     */
    public List<Trip> selectedTrips;

    public PastTripAdapter(Context context, BaseTripAdapter.TripActionListener listener) {
        super(context, listener);
        this.context = context;
        this.listener2 = listener;

        String s = context.getString(R.string.label_trip_title_paid);
        Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.string.label_trip_title_paid)");
        this.paidLabel = s;

        s = context.getString(R.string.label_trip_title_rejected);
        Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.stri\u2026abel_trip_title_rejected)");
        this.rejectedLabel = s;

        s = context.getString(R.string.label_trip_title_refunded);
        Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.stri\u2026abel_trip_title_refunded)");
        this.refundedLabel = s;

        s = context.getString(R.string.accessibility_past_trip);
        Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.stri\u2026.accessibility_past_trip)");
        this.accessibilityLabel = s;

        this.typeTrip = 1;
        this.typeHeader = 2;
        this.sortMode = 1;
        this.selectedTrips = new ArrayList();
        this.trips = this.selectedTrips;
    }

    /**
     * The same list as selectedTrips, under the name the send-receipts click reads it by.
     */
    public final List<Trip> trips;

    // Trips for which isResolved() is true are left out.
    @Override
    public void setItems(List<Trip> trips) {
        // Builds a new list, so the caller's list is left unchanged and order is kept. Example: [A
        // resolved, B, C resolved] hands [B] to the base class.
        List<Trip> selectedTrips = new ArrayList();

        for (Trip trip : trips) {
            if (!trip.isResolved()) {
                selectedTrips.add(trip);
            }
        }

        super.setItems(selectedTrips);
    }

    @Override
    public void bindTripItem(RecyclerView.ViewHolder holder, int position, Trip trip) {
        Intrinsics.checkNotNullParameter(trip, "trip");

        PastTripViewHolder viewHolder = (PastTripViewHolder) holder;
        BaseTripAdapter.TripActionListener listener = this.listener2;
        Intrinsics.checkNotNullParameter(listener, "listener");

        // The first toll's location supplies the toll road name; with no tolls, no location or a
        // null tollWay, the exit display name is shown instead.
        Trip.Toll toll = CollectionsKt.firstOrNull(trip.tolls);
        Trip.Location location;
        String formattedTollway;
        String s;

        if (toll != null && (location = toll.location) != null) {
            formattedTollway = location.tollWay;
        } else {
            formattedTollway = null;
        }
        TextView temp = viewHolder.exitLabel;
        s = formattedTollway;
        if (formattedTollway == null) {
            s = trip.exit.displayName;
        }
        temp.setText((CharSequence) s);

        TextView exitTimeText = viewHolder.exitTimeText;
        Date exitTime = trip.exit.time;
        // A null exit time clears the text instead of keeping a recycled row's time.
        exitTimeText.setText(exitTime == null ? null : DateExtensionsKt.formatTime(exitTime));

        // The exit icon is one of two drawables, chosen by isDelayedDetection.
        ViewExtensionsKt.applyImageResource(viewHolder.exitIcon, trip.isDelayedDetection ? 2131230842 : 2131230884);

        // Cleared first, so a reused holder does not show the previous trip's vehicle when this
        // trip has none.
        viewHolder.regoText.setText("");
        Vehicle vehicle = trip.vehicle;
        if (vehicle != null) {
            TextView regoText = viewHolder.regoText;
            s = vehicle.nickname;
            // The nickname is used when it is non-null and StringsKt.isBlank(nickname) is false; otherwise
            // the rego is shown.
            regoText.setText(s != null && !StringsKt.isBlank(s) ? vehicle.nickname : vehicle.rego);
        }

        // Tests the text just set, so one rule covers both the no-vehicle case and an empty value;
        if (viewHolder.regoText.getText() == null || StringsKt.isBlank(viewHolder.regoText.getText())) {
            viewHolder.regoText.setVisibility(View.GONE);
        } else {
            viewHolder.regoText.setVisibility(View.VISIBLE);
        }

        // Every row gets the same accessibility description and is made clickable and focusable on
        // each bind.
        viewHolder.itemView.setContentDescription((CharSequence) this.accessibilityLabel);
        viewHolder.itemView.setClickable(true);
        viewHolder.itemView.setFocusable(true);
        // Reflects the current selection each time the row is bound, so a reused holder drops an
        // earlier trip's selected state.
        viewHolder.itemView.setSelected(this.selectedTrips.contains(trip));

        // A new listener is attached on each bind, replacing the one set for the holder's previous
        // trip.
        viewHolder.itemView.setOnClickListener(new MultiModeClickListener(viewHolder, trip, this, listener));
        BigDecimal total;
        Trip.Status status = trip.status;

        // Icon, label and title colour follow the status class: Disputed uses paidLabel and
        // primary_light, Rejected uses rejectedLabel and red, Overdue uses refundedLabel and blue,
        // each with trip.cost.total formatted into the label. No branch runs for any other status.
        if (status instanceof Trip.Status.Disputed) {
            viewHolder.iconView.setImageResource(2131230931);
            s = this.paidLabel;
            BigDecimal cost = trip.cost.total;

            s = String.format(s, Arrays.copyOf(new Object[] {ParcelUtilsKt.formatCurrency$default(cost, null, 1)}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
            viewHolder.titleText.setText((CharSequence) s);
            viewHolder.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.primary_light));
        } else if (status instanceof Trip.Status.Rejected) {
            viewHolder.iconView.setImageResource(2131230941);
            s = this.rejectedLabel;
            total = trip.cost.total;
            s = String.format(s,
                    Arrays.copyOf(new Object[] {ParcelUtilsKt.formatCurrency$default(total, null, 1)}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
            viewHolder.titleText.setText((CharSequence) s);
            viewHolder.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.red));
        } else if (status instanceof Trip.Status.Overdue) {
            viewHolder.iconView.setImageResource(2131230940);
            s = this.refundedLabel;
            total = trip.cost.total;
            s = String.format(s,
                    Arrays.copyOf(new Object[] {ParcelUtilsKt.formatCurrency$default(total, null, 1)}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
            viewHolder.titleText.setText((CharSequence) s);
            viewHolder.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
        }
    }

    // Sorts by exit time, newest first, then groups the trips under their formatted exit date.
    @Override
    public Map<String, List<Trip>> groupByDate(List<Trip> trips) {
        Intrinsics.checkNotNullParameter(trips, "trips");

        Date date;
        // Lists of zero or one trip are not sorted; sortWith reorders the caller's list in place.
        if (trips.size() > 1) {
            CollectionsKt.sortWith(trips, new DateComparator<Trip>());
        }
        // LinkedHashMap keeps keys in insertion order, so groups come out newest date first and
        // trips within a group stay newest first. Example: trips exiting at 17:00 and 09:00 whose
        // dates format to the same string share one group in that order, ahead of any group whose
        // trips exited earlier.
        Map<String, List<Trip>> groups = new LinkedHashMap<>();
        for (Trip item : trips) {
            date = item.exit.time;

            // Every trip must have an exit time here; checkNotNull throws on a null one.
            Intrinsics.checkNotNull(date);
            String dateFormatted = formatDate(date);
            List<Trip> tripsForDate = groups.get(dateFormatted);
            if (tripsForDate == null) {
                tripsForDate = new ArrayList();
                groups.put(dateFormatted, tripsForDate);
            }
            tripsForDate.add(item);
        }
        return groups;
    }

    // Looks up each required child view; the ID of the first missing one is reported.
    @Override
    public RecyclerView.ViewHolder createTripViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_past_trip_item, parent, false);
        // missingId is set before each lookup, so a null result leaves it naming that view; for
        // example, a layout without R.id.txt_rego throws with txt_rego's resource name.
        int missingId = R.id.barrier1;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier1);
        if (barrier != null) {
            missingId = R.id.ic_exit;
            ImageView exitIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_exit);
            if (exitIcon != null) {
                missingId = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    missingId = R.id.separator;
                    View separator = ViewBindings.findChildViewById(view, R.id.separator);
                    if (separator != null) {
                        missingId = R.id.txt_exit;
                        TextView exitText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_exit);
                        if (exitText != null) {
                            missingId = R.id.txt_exit_time;
                            TextView exitTimeText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_exit_time);
                            if (exitTimeText != null) {
                                missingId = R.id.txt_rego;
                                TextView regoText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_rego);
                                if (regoText != null) {
                                    missingId = R.id.txt_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title);
                                    if (titleText != null) {
                                        // The layout's root must be a CardView for this cast to
                                        // succeed.
                                        PastTripItemBinding binding = new PastTripItemBinding((CardView) view, barrier,
                                                exitIcon, icon, separator, exitText, exitTimeText, regoText, titleText);
                                        return new PastTripViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Orders trips by exit time, latest first.
    public static final class DateComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // The arguments are swapped, with b's time compared to a's. Example: a at 10:00 and b
            // at 12:00 give a positive result, so a sorts after b. A null exit time on either trip
            // throws.
            Date date = ((Trip) b).exit.time;

            Intrinsics.checkNotNull(date);
            Date compareTo = ((Trip) a).exit.time;
            Intrinsics.checkNotNull(compareTo);
            return ComparisonsKt.compareValues(date, compareTo);
        }
    }

    public final class PastTripViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;

        public final ImageView exitIcon;
        public final TextView exitLabel;
        public final TextView exitTimeText;
        public final ImageView iconView;
        public final TextView regoText;
        public final TextView titleText;
        // The adapter of this row, read by its click listener.
        public final PastTripAdapter adapter = PastTripAdapter.this;

        public PastTripViewHolder(PastTripItemBinding binding) {
            // The binding's root becomes itemView, which bindTripItem makes clickable, focusable
            // and selectable.
            super(binding.getRoot());

            // Each binding view is null-checked before it is stored; only the six views that
            // bindTripItem writes are kept.
            ImageView temp = binding.icExit;
            Intrinsics.checkNotNullExpressionValue(temp, "binding.icExit");

            this.exitIcon = temp;

            TextView temp2 = binding.txtExit;
            Intrinsics.checkNotNullExpressionValue(temp2, "binding.txtExit");
            this.exitLabel = temp2;

            TextView exitTime = binding.txtExitTime;
            Intrinsics.checkNotNullExpressionValue(exitTime, "binding.txtExitTime");
            this.exitTimeText = exitTime;

            TextView txt_rego = binding.txtRego;
            Intrinsics.checkNotNullExpressionValue(txt_rego, "binding.txtRego");
            this.regoText = txt_rego;

            TextView txt_title = (TextView) binding.txtTitle;
            Intrinsics.checkNotNullExpressionValue(txt_title, "binding.txtTitle");
            this.titleText = txt_title;

            ImageView txt_icon = (ImageView) binding.icon;
            Intrinsics.checkNotNullExpressionValue(txt_icon, "binding.icon");
            this.iconView = txt_icon;
        }
    }
}
