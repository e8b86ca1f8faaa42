package persistence;

import app.logging.Logger;
import rx.functions.Action1;

/**
 * The result callback of the marketing list subscription: the contact is on the list, which is
 * logged.
 */
public final class SubscriptionCallbacks implements Action1<Object> {
    public static final SubscriptionCallbacks ON_RESULT = new SubscriptionCallbacks();

    private SubscriptionCallbacks() {
    }

    @Override
    public void call(Object result) {
        Logger.log("[ActiveCampaign] subscribed contact to list");
    }
}
