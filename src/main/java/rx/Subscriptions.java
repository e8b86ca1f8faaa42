/*
 * Holds one shared empty subscription that reports itself already unsubscribed and does nothing on
 * unsubscribe.
 */
package rx;

import rx.Subscription;

public final class Subscriptions {

    public static final class EmptySubscription implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }

    public static final EmptySubscription empty = new EmptySubscription();
}
