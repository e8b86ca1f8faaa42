/*
 * Holds one replaceable subscription. Setting a new one unsubscribes the previous one, and once
 * the holder itself is unsubscribed, any newly set subscription is unsubscribed at once.
 */
package rx;

import java.util.concurrent.atomic.AtomicReference;

import rx.internal.subscriptions.SequentialSubscription;
import rx.internal.subscriptions.Unsubscribed;
import rx.Subscription;

public final class SerialSubscription implements Subscription {

    public final SequentialSubscription holder = new SequentialSubscription();

    public void set(Subscription subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        AtomicReference<Subscription> holder = this.holder;
        // Retries when another thread changes the holder between get and compareAndSet; the old
        // subscription is unsubscribed only after a successful swap, so each replaced subscription
        // is released by exactly one caller.
        for (;;) {
            Subscription current = holder.get();
            if (current == Unsubscribed.INSTANCE) {
                subscription.unsubscribe();
                return;
            }
            if (holder.compareAndSet(current, subscription)) {
                if (current != null) {
                    current.unsubscribe();
                }
                return;
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return holder.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        holder.unsubscribe();
    }
}
