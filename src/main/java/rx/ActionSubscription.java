/*
 * Subscription that runs a stored action on the first unsubscribe and then holds the shared empty
 * sentinel to mark itself unsubscribed.
 */
package rx;

import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action0;
import rx.Subscription;

public final class ActionSubscription implements Subscription {

    public static final Action0 emptyAction = new Action0() { public void call() {} };
    public final AtomicReference<Action0> actionRef;

    public ActionSubscription() {
        actionRef = new AtomicReference<>();
    }

    public ActionSubscription(Action0 func) {
        actionRef = new AtomicReference<>(func);
    }

    public boolean isUnsubscribed() {
        return actionRef.get() == emptyAction;
    }

    public void unsubscribe() {
        Action0 action = actionRef.get();
        if (action != emptyAction) {
            // getAndSet lets exactly one concurrent caller receive the real action, so it runs at
            // most once; a null action from the no-argument constructor is just marked
            // unsubscribed.
            action = actionRef.getAndSet(emptyAction);
            if (action != null && action != emptyAction) {
                action.call();
            }
        }
    }
}
