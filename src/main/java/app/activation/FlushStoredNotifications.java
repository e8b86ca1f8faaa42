/*
 * Replays notifications saved in settings by showing each one in stored order, then clears the
 * saved list so they are not shown again on the next flush.
 */
package app.activation;

import kotlin.jvm.functions.Function0;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FlushStoredNotifications extends Lambda<Unit> implements Function0<Unit> {
    public final NotificationHelper owner;

    public FlushStoredNotifications(NotificationHelper notificationHelper) {
        super(0);
        this.owner = notificationHelper;
    }

    @Override
    public Unit invoke() {
        NotificationHelper notificationHelper = this.owner;
        List<Map<String, String>> storedNotifications = notificationHelper.settings.getStoredNotifications();
        // With nothing stored, nothing is shown and settings are left untouched.
        if (!storedNotifications.isEmpty()) {
            Iterator<Map<String, String>> it = storedNotifications.iterator();
            while (it.hasNext()) {
                notificationHelper.showNotification(it.next());
            }
            // The key is overwritten with an empty JSON array only after every entry was shown, so
            // if a show throws, the list stays saved.
            notificationHelper.settings.putString("stored_notifications", new Gson().toJson(new ArrayList<>()));
        }
        return Unit.INSTANCE;
    }
}
