/*
 * Wraps a given Observable so it passes on at most retryCount items. Of those, only items followed
 * by 300 ms of quiet on the computation scheduler get through, and the count is fixed per
 * instance.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

import rx.functions.Func1;

import rx.schedulers.Schedulers;

import rx.internal.operators.OperatorDebounceWithTime;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.operators.OperatorTake;

public final class RetryDebounce implements Func1 {
    public final int retryCount;

    @Override
    public final Object call(Object obj) {
        int retryCount = this.retryCount;
        Observable observable = (Observable) obj;
        // OperatorTake completes the stream after retryCount items, so 3 lets three through. Take
        // runs before debounce, so the limit counts raw items.
        OperatorTake retryCounter = new OperatorTake<>(retryCount);
        Observable retried = observable.lift(retryCounter);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        OperatorDebounceWithTime debounce = new OperatorDebounceWithTime<>(300L, unit, scheduler);
        return retried.lift(debounce);
    }

    public RetryDebounce(int retryCount) {
        this.retryCount = retryCount;
    }
}
