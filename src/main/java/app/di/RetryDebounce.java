package app.di;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

import app.functions.Func1;

import schedulers.SchedulersProvider;

import operators.DebounceOperator;
import operators.LiftOnSubscribe;
import operators.RetryCounter;

/**
 * Transforms an Observable by lifting a RetryCounter built from retryCount, then a
 * DebounceOperator.
 */
public final class RetryDebounce implements Func1 {
    public final int retryCount;

    @Override
    public final Object call(Object obj) {
        int retryCount = this.retryCount;
        Observable observable = (Observable) obj;
        RetryCounter retryCounter = new RetryCounter<>(retryCount);
        Observable retried = Observable.p(new LiftOnSubscribe<>(observable.m, retryCounter));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = SchedulersProvider.defaultScheduler();
        // The 300 ms window is lifted onto the retried stream, so it only sees items after the
        // retry step.
        DebounceOperator debounce = new DebounceOperator<>(300L, unit, scheduler);
        return Observable.p(new LiftOnSubscribe<>(retried.m, debounce));
    }

    public RetryDebounce(int retryCount) {
        this.retryCount = retryCount;
    }
}
