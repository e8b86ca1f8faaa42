/*
 * Routes a click to one of two actions, fixed when the listener is built. The constructor chosen
 * sets kind and fills the three untyped slots. onClick casts those slots back to the types that
 * constructor took. One action shows a resource alert through a trip-details screen's presenter
 * host. The other forwards a notification row click to a listener.
 */
package app.clicks;

import android.view.View;

import app.adapters.NotificationAdapter;
import app.config.TripNotification;
import app.dialog.DialogSnackbarHelper;
import app.screens.AuthViewModel;

import tech.calviren.gotoll.presentation.ui.activities.TripDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the trip-details alert, 1 for the notification click;
     * no other value is ever assigned.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; onClick casts them back, so their contents must
     * match the constructor that set kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Notification row variant: the slots hold the click listener, the row's view holder and the
     * notification the row shows.
     */
    public ActionClickListener(NotificationAdapter.NotificationClickListener notificationClickListener, NotificationAdapter.NotificationViewHolder notificationViewHolder, TripNotification tripNotification) {
        this.kind = 1;
        this.first = notificationClickListener;
        this.second = notificationViewHolder;
        this.third = tripNotification;
    }

    /**
     * Trip-details variant: title and message are string resource ids and either may be null.
     */
    public ActionClickListener(TripDetailsActivity tripDetailsActivity, Integer title, Integer message) {
        this.kind = 0;
        this.first = tripDetailsActivity;
        this.second = title;
        this.third = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            TripDetailsActivity tripDetailsActivity = (TripDetailsActivity) this.first;
            Integer title = (Integer) this.second;
            Integer message = (Integer) this.third;
            TripDetailsActivity.IntentFactory intentFactory = TripDetailsActivity.companion;
            // Throws if the captured screen is null, before the presenter is read.
            Intrinsics.checkNotNullParameter(tripDetailsActivity, "this$0");
            AuthViewModel presenter = tripDetailsActivity.getPresenter();
            // A null message means there is nothing to show, so the click does nothing; a null
            // title is still passed on to the alert helper.
            if (message != null) {
                int messageId = message.intValue();
                DialogSnackbarHelper.showResourceAlert$default(presenter.getHost(), title, messageId, 0, null, null, null, null, null, false, 508);
            }
        } else if (kind == 1) {
            NotificationAdapter.NotificationClickListener notificationClickListener = (NotificationAdapter.NotificationClickListener) this.first;
            NotificationAdapter.NotificationViewHolder notificationViewHolder = (NotificationAdapter.NotificationViewHolder) this.second;
            TripNotification tripNotification = (TripNotification) this.third;
            int defaultViewType = NotificationAdapter.NotificationViewHolder.DEFAULT_VIEW_TYPE;
            Intrinsics.checkNotNullParameter(notificationClickListener, "$listener");
            Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(tripNotification, "$data");
            View itemView = notificationViewHolder.itemView;
            // The row's itemView, not the clicked view argument, is what the listener receives
            // with the notification.
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            notificationClickListener.onNotificationClick(itemView, tripNotification);
        }
    }
}
