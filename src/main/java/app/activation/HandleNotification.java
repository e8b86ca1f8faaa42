package app.activation;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import kotlin.Unit;

import app.collections.LambdaBase;

/**
 * Shows the given notification at once, without storing it or registering a fence.
 */
public final class HandleNotification extends LambdaBase implements Function0<Unit> {
    public final NotificationHelper owner;
    public final Map<String, String> notification;

    public HandleNotification(NotificationHelper notificationHelper, Map<String, String> map) {
        super(0);
        this.owner = notificationHelper;
        this.notification = map;
    }

    @Override
    public Unit a() {
        this.owner.showNotification(this.notification);
        return Unit.INSTANCE;
    }
}
