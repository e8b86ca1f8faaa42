/*
 * Defers showing one notification: the map captured at construction is passed to
 * NotificationHelper.showNotification each time invoke runs, with no storing or fence work.
 */
package app.activation;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class HandleNotification extends Lambda<Unit> implements Function0<Unit> {
    public final NotificationHelper owner;
    public final Map<String, String> notification;

    public HandleNotification(NotificationHelper notificationHelper, Map<String, String> map) {
        super(0);
        this.owner = notificationHelper;
        this.notification = map;
    }

    @Override
    public Unit invoke() {
        this.owner.showNotification(this.notification);
        return Unit.INSTANCE;
    }
}
