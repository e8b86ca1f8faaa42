/*
 * Groups child subscriptions so they can be released together. A lazily created set, guarded by
 * this object's lock, holds the children. The volatile unsubscribed flag lets fast paths skip the
 * lock, and each method checks it again inside. unsubscribe is final and releases every child,
 * while clear releases the children but leaves the group open for later adds. Child unsubscribe
 * calls run after the lock is released.
 */
package rx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription {

    public Set<Subscription> subscriptions;
    public volatile boolean unsubscribed;

    public CompositeSubscription() {
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * A child that is already unsubscribed is ignored; if the group itself is unsubscribed, the
     * child is unsubscribed at once instead of being stored. The set keeps duplicates only once.
     */
    public void add(final Subscription s) {
        if (s.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    /**
     * Unsubscribes the child only when it was actually in the set.
     */
    public void remove(final Subscription s) {
        if (unsubscribed) return;
        boolean unsubscribe = false;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            }
            boolean contains = subscriptions.remove(s);
            if (contains) {
                unsubscribe = true;
            }
        }
        if (unsubscribe) {
            s.unsubscribe();
        }
    }

    @Override
    public void unsubscribe() {
        if (!unsubscribed) {
            Set<Subscription> subs;
            synchronized (this) {
                if (unsubscribed) {
                    return;
                }
                unsubscribed = true;
                subs = subscriptions;
                subscriptions = null;
            }
            unsubscribeAll(subs);
        }
    }

    /**
     * Every subscription is tried even if earlier ones throw; errors are collected and passed to
     * Exceptions.throwIfAny after the loop. A null collection does nothing.
     */
    public static void unsubscribeAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }
        Exceptions.throwIfAny(errors);
    }

    public void clear() {
        if (!unsubscribed) {
            Set<Subscription> subs;
            synchronized (this) {
                if (unsubscribed || subscriptions == null) {
                    return;
                }
                subs = subscriptions;
                subscriptions = null;
            }
            unsubscribeAll(subs);
        }
    }
}
