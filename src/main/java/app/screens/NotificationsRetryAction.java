/*
 * Retry callback for the no-network state of the notifications list. Like the generic retry, it
 * reloads with mask 1, so the list's refresh indicator is shown.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NotificationsRetryAction extends Lambda implements Function0 {
    public final NotificationsScreen presenter;

    public NotificationsRetryAction(NotificationsScreen presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {

        NotificationsScreen.refreshNotifications(presenter, false, 1);

        return Unit.INSTANCE;
    }
}
