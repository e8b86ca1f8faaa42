/*
 * Turns a list of trips into the flat row list of a RecyclerView, with a header row before each
 * group of trips. setItems passes the trips to the subclass's groupByDate, then emits one
 * DateHeaderItem per map entry followed by one TripItem per trip, and replaces `items`. Each Item
 * reports an int view type, and getItemViewType, onCreateViewHolder and onBindViewHolder switch on
 * that same number, so the holder built for a position is the one cast when binding it. Header and
 * prompt cards are built and bound here, while trip rows are left to the subclass through
 * createTripViewHolder and bindTripItem. formatDate gives subclasses a day label, with relative
 * wording for today and yesterday.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import app.ui.binding.HelpfulHintBinding;
import app.ui.binding.LinearTextBinding;
import app.ui.binding.PromptCardBinding;
import app.ui.binding.TripFrequencyCheckBinding;
import app.common.DateExtensionsKt;
import app.config.Trip;
import app.dialog.ClickActionListener;

import tech.calviren.gotoll.R;

import widgetutil.WidgetUtils;
import kotlin.collections.CollectionsKt;

public abstract class BaseTripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final TripActionListener listener;
    /**
     * Shared by every formatDate call; SimpleDateFormat keeps internal state, so it is meant for
     * the single thread that binds rows.
     */
    public final SimpleDateFormat dateFormat;

    /**
     * Rows in display order; an adapter position indexes straight into this list, so it starts
     * empty (count 0) and is swapped whole by setItems.
     */
    public List<Item> items;

    public BaseTripAdapter(Context context, TripActionListener listener) {
        this.listener = listener;

        // Locale.US keeps the three-letter month abbreviation in English whatever the device
        // language; the pattern gives month, two-digit day and four-digit year.
        dateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.US);
        // Uses the device time zone so the printed day matches the local calendar day that isToday
        // and isYesterday judge by.
        dateFormat.setTimeZone(TimeZone.getDefault());

        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so every number returned by an Item subclass must
        // have a matching case in onCreateViewHolder and onBindViewHolder.
        return items.get(position).getViewType();
    }

    // View types: 0 date header, 1 trip, 2 helpful hint, 3 add details, 4 trip frequency check, 5 add vehicle
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        // Each cast relies on RecyclerView handing back a holder created for this position's view
        // type; an item whose type and class disagree fails here with a ClassCastException.
        switch (items.get(position).getViewType()) {
            case 0 -> {
                DateHeaderItem item = (DateHeaderItem) items.get(position);
                DateHeaderViewHolder holder = (DateHeaderViewHolder) h;

                // The header shows the grouping key exactly as groupByDate returned it.
                holder.dateText.setText(item.date);
            }
            case 2 -> {
                HelpfulHintViewHolder holder = (HelpfulHintViewHolder) h;
                // The cast is the real check: it throws if the row is not a HelpfulHintItem, and
                // the item holds no data to bind.
                Objects.requireNonNull((HelpfulHintItem) items.get(position));

                holder.titleText.setText(null);
                holder.messageText.setText(null);
                // Each prompt button gets its own ClickActionListener with a distinct int code, 8
                // through 13 across the prompt cards, so clicks can be told apart.
                holder.dismissButton.setOnClickListener(new ClickActionListener(null, 9));
            }
            case 3 -> {
                AddDetailsViewHolder holder = (AddDetailsViewHolder) h;
                Objects.requireNonNull((AddDetailsItem) items.get(position));

                holder.addDetailsButton.setOnClickListener(new ClickActionListener(null, 10));
            }
            case 4 -> {
                TripFrequencyViewHolder holder = (TripFrequencyViewHolder) h;
                Objects.requireNonNull((TripFrequencyItem) items.get(position));

                holder.moreInfoButton.setOnClickListener(new ClickActionListener(null, 11));
                holder.optOutButton.setOnClickListener(new ClickActionListener(null, 12));
                holder.snoozeButton.setOnClickListener(new ClickActionListener(null, 13));
            }
            case 5 -> {
                AddVehiclePromptViewHolder holder = (AddVehiclePromptViewHolder) h;
                Objects.requireNonNull((AddVehicleItem) items.get(position));

                holder.container.setOnClickListener(new ClickActionListener(null, 8));
            }
            default -> {
                // Type 1 and any type without a case land here, so such an item must be a TripItem
                // or the cast throws.
                TripItem item = (TripItem) items.get(position);
                bindTripItem(h, position, item.trip);
            }
        }
    }

    /**
     * Called for trip rows only, with the holder that createTripViewHolder produced for the same
     * view type.
     */
    public abstract void bindTripItem(@NonNull RecyclerView.ViewHolder h, int position, Trip trip);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // The cases mirror those in onBindViewHolder; a type created here as one holder class but
        // bound as another throws on the cast.
        switch (viewType) {
            case 0 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_trip_header_item, parent, false);
                // The layout's root must itself be a TextView: the one view serves as both the
                // binding root and the date text.
                Objects.requireNonNull(view, "rootView");
                TextView textView = (TextView) view;
                LinearTextBinding binding = new LinearTextBinding(textView, textView);

                viewHolder = new DateHeaderViewHolder(binding);
            }
            case 2 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_helpful_hint_item, parent, false);
                // Records which child is being looked up, so the exception below names the first
                // one that is absent; lookups go dismiss button, then message, then title.
                int missingId = R.id.btn_helpful_hint_dismiss;
                Button dismissButton = (Button) WidgetUtils.findChildViewById(view, R.id.btn_helpful_hint_dismiss);
                if (dismissButton != null) {
                    missingId = R.id.txt_helpful_hint_message;
                    TextView messageText = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_helpful_hint_message);
                    if (messageText != null) {
                        missingId = R.id.txt_helpful_hint_title;
                        TextView titleText = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_helpful_hint_title);
                        if (titleText != null) {
                            // On success the holder is returned at once, skipping the shared
                            // return at the end of the method.
                            HelpfulHintBinding binding = new HelpfulHintBinding((CardView) view, dismissButton, messageText, titleText, 0);
                            return new HelpfulHintViewHolder(binding);
                        }
                    }
                }
                // Only reached when a lookup returned null; missingId still holds that child's id.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3 -> {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                PromptCardBinding binding = PromptCardBinding.inflate(inflater, parent, false);

                viewHolder = new AddDetailsViewHolder(binding);
            }
            case 4 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_trip_frequency_check_item, parent, false);
                // Same lookup chain as the hint card, over five children; the first missing one,
                // in the order written, is the one reported.
                int missingId = R.id.btn_trip_frequency_check_more_info;
                Button moreInfoButton = (Button) WidgetUtils.findChildViewById(view, R.id.btn_trip_frequency_check_more_info);
                if (moreInfoButton != null) {
                    missingId = R.id.btn_trip_frequency_check_opt_out;
                    Button optOutButton = (Button) WidgetUtils.findChildViewById(view, R.id.btn_trip_frequency_check_opt_out);
                    if (optOutButton != null) {
                        missingId = R.id.btn_trip_frequency_check_snooze;
                        Button snoozeButton = (Button) WidgetUtils.findChildViewById(view, R.id.btn_trip_frequency_check_snooze);
                        if (snoozeButton != null) {
                            missingId = R.id.txt_trip_frequency_check_message;
                            TextView messageText = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_trip_frequency_check_message);
                            if (messageText != null) {
                                missingId = R.id.txt_trip_frequency_check_title;
                                TextView titleText = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_trip_frequency_check_title);
                                if (titleText != null) {
                                    TripFrequencyCheckBinding binding = new TripFrequencyCheckBinding((CardView) view, moreInfoButton, optOutButton, snoozeButton, messageText, titleText);
                                    return new TripFrequencyViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_add_vehicle_prompt_item_trips, parent, false);
                Objects.requireNonNull(view, "rootView");
                // The root must be a LinearLayout; it is both the binding root and the clickable
                // container.
                LinearLayout layout = (LinearLayout) view;
                LinearTextBinding binding = new LinearTextBinding(layout, layout);

                viewHolder = new AddVehiclePromptViewHolder(binding);
            }
            // Type 1 and every type without a case get the subclass's trip holder.
            default -> viewHolder = createTripViewHolder(parent);
        }
        return viewHolder;
    }

    public abstract RecyclerView.ViewHolder createTripViewHolder(ViewGroup parent);

    /**
     * toMutableList gives groupByDate a fresh mutable list, so the subclass can sort or trim it
     * without touching the caller's list.
     */
    public void setItems(List<Trip> trips) {
        Map<String, List<Trip>> groupedTrips = groupByDate(CollectionsKt.toMutableList(trips));

        List<Item> newItems = new ArrayList<>();
        // Header order is whatever order the returned map iterates in; a LinkedHashMap keeps
        // insertion order, while a HashMap gives no fixed order.
        groupedTrips.forEach((date, value) -> {
            DateHeaderItem dateItem = new DateHeaderItem(date);
            newItems.add(dateItem);
            value.forEach(trip -> {
                TripItem item = new TripItem(trip);
                newItems.add(item);
                // The header also keeps its own trip rows: a group of three trips adds four rows
                // (header plus three) and leaves that header's trips at size three. Empty input
                // yields no rows.
                dateItem.trips.add(item);
            });
        });

        // The new list holds only headers and trip rows; no prompt items are added here.
        items = newItems;
        // A full data-set change rebinds every visible row, with no per-item animation.
        notifyDataSetChanged();
    }

    /**
     * Each key becomes a header's text and each value that header's trips, in list order.
     */
    public abstract Map<String, List<Trip>> groupByDate(List<Trip> trips);

    /**
     * Today and yesterday get a prefix on the DateExtensionsKt format; any other day uses the
     * fixed pattern of dateFormat with no prefix.
     */
    public final String formatDate(Date date) {
        if (DateExtensionsKt.isToday(date)) {
            return "Today, " + DateExtensionsKt.formatDate(date);
        } else if (DateExtensionsKt.isYesterday(date)) {
            return "Yesterday, " + DateExtensionsKt.formatDate(date);
        } else {
            return dateFormat.format(date);
        }
    }

    /**
     * The base of every row; its view type drives holder creation and binding.
     */
    public abstract static class Item {
        public abstract int getViewType();
    }

    public final static class DateHeaderItem extends Item {
        public final String date;
        /**
         * Filled by setItems with the rows that follow this header.
         */
        public final List<TripItem> trips;

        public DateHeaderItem(String date) {
            this.date = date;
            this.trips = new ArrayList<>();
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    public final static class TripItem extends Item {
        public final Trip trip;

        public TripItem(@NonNull Trip data) {
            this.trip = data;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    /**
     * The prompt items carry no data; only their view type, 2 to 5, matters.
     */
    public final static class HelpfulHintItem extends Item {

        @Override
        public int getViewType() {
            return 2;
        }
    }

    public final static class AddDetailsItem extends Item {

        @Override
        public int getViewType() {
            return 3;
        }
    }

    public final static class TripFrequencyItem extends Item {

        @Override
        public int getViewType() {
            return 4;
        }
    }

    public final static class AddVehicleItem extends Item {

        @Override
        public int getViewType() {
            return 5;
        }
    }

    public final static class DateHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateText;

        public DateHeaderViewHolder(LinearTextBinding b) {
            super((TextView) b.root);
            this.dateText = (TextView) b.view;
        }
    }

    public final static class HelpfulHintViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public final TextView titleText;
        public final TextView messageText;
        /**
         * Typed as TextView, which Button extends, so any button view fits here.
         */
        public final TextView dismissButton;

        public HelpfulHintViewHolder(HelpfulHintBinding b) {
            super(b.getRoot());
            this.titleText = b.titleText;
            this.messageText = b.messageText;
            this.dismissButton = b.dismissButton;
        }
    }

    public final static class AddDetailsViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public final TextView addDetailsButton;

        public AddDetailsViewHolder(PromptCardBinding b) {
            super((CardView) b.root);
            this.addDetailsButton = (AppCompatButton) b.button;
        }
    }

    public final static class TripFrequencyViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public final TextView moreInfoButton;
        public final TextView optOutButton;
        public final TextView snoozeButton;

        public TripFrequencyViewHolder(TripFrequencyCheckBinding b) {
            super(b.getRoot());
            this.moreInfoButton = (Button) b.moreInfoButton;
            this.optOutButton = (Button) b.optOutButton;
            this.snoozeButton = (Button) b.snoozeButton;
        }
    }

    public final static class AddVehiclePromptViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public final ViewGroup container;

        public AddVehiclePromptViewHolder(LinearTextBinding b) {
            super((LinearLayout) b.root);
            this.container = (LinearLayout) b.view;
        }
    }

    /**
     * Implemented by the owner of the adapter and passed in through the constructor.
     */
    public interface TripActionListener {
        void onTripSelected(Trip trip);
    }
}
