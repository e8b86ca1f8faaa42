package app.screens;

import kotlin.Unit;

import app.collections.LambdaBase;
import app.functions.NoArgFunction;

public final class NotificationsGenericRetryAction extends LambdaBase implements NoArgFunction {
    public final NotificationsScreen presenter;

    public NotificationsGenericRetryAction(NotificationsScreen presenter) {
        super(0);
        this.presenter = presenter;
    }

    /**
     * Passes false but with flag 1, so the reload always runs with refresh true.
     */
    @Override
    public Object invoke() {

        NotificationsScreen.refreshNotifications(presenter, false, 1);

        return Unit.INSTANCE;
    }
}
