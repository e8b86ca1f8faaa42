/*
 * Subscription whose cleanup runs at most once and always on the Android main thread; subclasses
 * supply onUnsubscribe, and ensureMainThread lets callers assert they are on that thread.
 */
package app.subscription;

import android.os.Looper;

import rx.functions.Action0;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

public abstract class MainThreadSubscription implements Subscription {
    public final AtomicBoolean unsubscribed = new AtomicBoolean();

    public abstract void onUnsubscribe();

    /**
     * Throws IllegalStateException naming the current thread whenever the caller's looper is not
     * the main looper.
     */
    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(new StringBuilder("Expected to be called on the main thread but was ")
                    .append(Thread.currentThread().getName()).toString());
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed.get();
    }

    @Override
    public final void unsubscribe() {
        // compareAndSet lets only the first caller through, so repeated or concurrent unsubscribe
        // calls run onUnsubscribe once.
        if (unsubscribed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.onUnsubscribe();
            } else {
                // Off the main thread the cleanup is posted to it instead, so isUnsubscribed can
                // already report true before onUnsubscribe has run.
                AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        onUnsubscribe();
                    }
                });
            }
        }
    }
}
