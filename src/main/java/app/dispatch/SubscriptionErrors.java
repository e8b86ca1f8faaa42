package app.dispatch;

import app.logging.Logger;
import rx.functions.Action1;

/**
 * The error callback of the marketing list subscription: the failure is logged and nothing else
 * happens.
 */
public final class SubscriptionErrors implements Action1<Throwable> {
    public static final SubscriptionErrors ON_ERROR = new SubscriptionErrors();

    private SubscriptionErrors() {
    }

    @Override
    public void call(Throwable error) {
        Logger.error(error, "[ActiveCampaign] could not subscribe contact to list");
    }
}
