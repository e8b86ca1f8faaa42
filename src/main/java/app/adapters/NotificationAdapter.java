/*
 * Shows a list of TripNotification items as RecyclerView rows, each with a message, a formatted
 * schedule date and an icon whose image and background depend on notificationId.
 * onCreateViewHolder inflates the row layout and looks up its three child views once, and fails
 * with the resource name of the first view it cannot find. onBindViewHolder reads the item at each
 * position and fills those cached views. Clicks go to the NotificationClickListener given at
 * construction, through a click listener built on each bind that carries the holder and the bound
 * notification.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.clicks.ActionClickListener;
import app.common.DateExtensionsKt;
import app.config.TripNotification;
import app.ui.binding.ConstraintImageBinding;

import tech.calviren.gotoll.R;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final NotificationAdapter.NotificationClickListener listener;
    /**
     * getItemCount and onBindViewHolder read this list directly; it starts as Kotlin's read-only
     * empty list, so a caller assigns a new list and notifies the adapter rather than adding to
     * it.
     */
    public List<TripNotification> items;

    public NotificationAdapter(Context context, NotificationAdapter.NotificationClickListener listener) {
        this.listener = listener;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        Intrinsics.checkNotNullParameter(h, "h");
        NotificationAdapter.NotificationViewHolder vh = (NotificationAdapter.NotificationViewHolder) h;
        TripNotification data = this.items.get(position);
        NotificationAdapter.NotificationClickListener listener = this.listener;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        vh.messageText.setText(data.message);
        TextView dateText = vh.dateText;
        Date scheduledAt = data.scheduledAt;
        String formattedDate;
        // A null scheduledAt leaves formattedDate null, which TextView.setText shows as empty
        // text.
        if (scheduledAt == null) {
            formattedDate = null;
        } else {
            SimpleDateFormat dateFormat = DateExtensionsKt.dateFormat;
            Intrinsics.checkNotNullParameter(scheduledAt, "<this>");
            // When isToday holds, the text is "Today " followed by the time only; any other date
            // uses the long date-time format.
            if (DateExtensionsKt.isToday(scheduledAt)) {
                formattedDate = "Today " + DateExtensionsKt.timeFormat.format(scheduledAt);
            } else {
                formattedDate = DateExtensionsKt.longDateTimeFormat.format(scheduledAt);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "longDateTimeFormat.format(this)");
            }
        }

        dateText.setText(formattedDate);
        int iconRes;
        // Id 2 and every unlisted id share one image resource, 4 and 5 share a second, and 7 has
        // its own; e.g. id 5 gets the same image as id 4.
        switch (data.notificationId) {
            case 2: {
                iconRes = 2131230922;
                break;
            }
            case 7: {
                iconRes = 2131230924;
                break;
            }
            case 4:
            case 5: {
                iconRes = 2131230962;
                break;
            }
            default: {
                iconRes = 2131230922;
            }
        }

        vh.iconView.setImageResource(iconRes);
        int backgroundRes;
        // Unlike the image, the background tells 4 from 5: 2 and any unlisted id get
        // round_icon_bg_green, 4 gets due, 5 gets overdue and 7 gets refunded.
        switch (data.notificationId) {
            case 2: {
                backgroundRes = R.drawable.round_icon_bg_green;
                break;
            }
            case 4: {
                backgroundRes = R.drawable.round_icon_bg_due;
                break;
            }
            case 5: {
                backgroundRes = R.drawable.round_icon_bg_overdue;
                break;
            }
            case 7: {
                backgroundRes = R.drawable.round_icon_bg_refunded;
                break;
            }
            default: {
                backgroundRes = R.drawable.round_icon_bg_green;
            }
        }

        vh.iconView.setBackgroundResource(backgroundRes);
        // The click listener is rebuilt with the current data on every bind, so a recycled row
        // never keeps the listener of the notification it showed before.
        vh.itemView.setOnClickListener(new ActionClickListener(listener, vh, data));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_notifications_center_item, parent, false);
        // Tracks which child view was missing for the error message
        int missingId = com.appsflyer.R.id.icon;
        // Lookups run in the order icon, txt_date, txt_message, and missingId moves on before each
        // one; if all three succeed a holder is returned, otherwise control falls through to the
        // throw, which names the first view that was not found.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.icon);
        if (icon != null) {
            missingId = R.id.txt_date;
            TextView txtDate = (TextView) ViewBindings.findChildViewById(view, R.id.txt_date);
            if (txtDate != null) {
                missingId = R.id.txt_message;
                TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, R.id.txt_message);
                if (txtMessage != null) {
                    ConstraintImageBinding vob = new ConstraintImageBinding((ConstraintLayout) view, icon, txtDate, txtMessage, 1);
                    return new NotificationAdapter.NotificationViewHolder(vob);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Always 0, so every row uses NotificationViewHolder and the cast in onBindViewHolder holds.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Callback given at construction; the adapter never calls it directly and only hands it to
     * each row's click listener.
     */
    public interface NotificationClickListener {

        void onNotificationClick(View view, TripNotification notification);
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final TextView messageText;
        public final TextView dateText;
        public final ImageView iconView;
        public static final int DEFAULT_VIEW_TYPE = 0;

        /**
         * Caches the three row views from the binding once, so binding a row needs no view
         * lookups; each checkNotNullExpressionValue fails at once if the binding holds a null
         * view.
         */
        public NotificationViewHolder(ConstraintImageBinding binding) {
            super(binding.getRootLayout());
            TextView textView = binding.annotMediumBlack;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtMessage");
            this.messageText = textView;
            textView = binding.annotLightRed;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtDate");
            this.dateText = textView;
            ImageView imageView = binding.imgReqErr;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.icon");
            this.iconView = imageView;
        }
    }
}
