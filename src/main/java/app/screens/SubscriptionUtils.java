/*
 * Static helpers: one computes a Date a given number of seconds from now, and the other adds a
 * subscription to a composite so that it is released together with the composite.
 */
package app.screens;

import javax.inject.Provider;
import java.util.Date;
import rx.Subscription;
import rx.CompositeSubscription;

public final class SubscriptionUtils {

    public static final Date dateAfterSeconds(Long seconds) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null argument means one hour: 3600 seconds, so the result is now plus 3,600,000 ms; 60
        // seconds gives now plus 60,000 ms.
        if (seconds == null) {
            seconds = 3600L;
        }
        return new Date(currentTimeMillis + seconds * 1000L);
    }

    public static final void addSubscription(Subscription subscription, CompositeSubscription compositeSubscription) {
        compositeSubscription.add(subscription);
    }
}
