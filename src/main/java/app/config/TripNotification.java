/*
 * Immutable description of a notification tied to a trip: id, priority, pinned flag, title and
 * message, an optional Intent, an optional list of IntentAction, an optional scheduled time and an
 * optional channel name.
 */
package app.config;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class TripNotification {
    public final int notificationId;
    public final int priority;
    public final boolean pinned;
    public final String title;
    public final String message;
    public final Intent intent;
    public final List<IntentAction> actions;
    public final Date scheduledAt;
    public final String tripId;
    public final String channelName;

    /**
     * title, message and tripId must be non-null, while every other reference may be null. tripId
     * comes before scheduledAt in the parameter list, the reverse of the field order, so
     * positional callers must follow the parameter order.
     */
    public TripNotification(
            int notificationId,
            int priority,
            boolean pinned,
            String title,
            String message,
            Intent intent,
            List<IntentAction> actions,
            String tripId,
            Date scheduledAt,
            String channelName
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        this.notificationId = notificationId;
        this.priority = priority;
        this.pinned = pinned;
        this.title = title;
        this.message = message;
        this.intent = intent;
        // The list and Date are kept as given rather than copied here, so later changes made by
        // the caller show through.
        this.actions = actions;
        this.scheduledAt = scheduledAt;
        this.tripId = tripId;
        this.channelName = channelName;
    }
}
