package rx;

import java.util.concurrent.atomic.AtomicReference;

import functions.NoArgAction;
import rx.Subscription;

/**
 * Runs the given action once on the first unsubscribe. emptyAction marks the unsubscribed state,
 * so a subscription built with emptyAction already reads as unsubscribed.
 */
public final class ActionSubscription implements Subscription {

    public static final NoArgAction emptyAction = new NoArgAction() { public void call() {} };
    public final AtomicReference<NoArgAction> actionRef;

    public ActionSubscription() {
        actionRef = new AtomicReference<>();
    }

    public ActionSubscription(NoArgAction func) {
        actionRef = new AtomicReference<>(func);
    }

    public boolean isUnsubscribed() {
        return actionRef.get() == emptyAction;
    }

    public void unsubscribe() {
        NoArgAction action = actionRef.get();
        if (action != emptyAction) {
            // getAndSet hands the action to only one caller, even when calls race, so it runs at
            // most once. A null action only marks this unsubscribed.
            action = actionRef.getAndSet(emptyAction);
            if (action != null && action != emptyAction) {
                action.call();
            }
        }
    }
}
