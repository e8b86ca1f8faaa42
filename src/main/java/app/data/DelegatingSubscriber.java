package app.data;

import kotlin.Unit;

import rx.Subscriber;

/**
 * Forwards every event to delegate unchanged and in the order received.
 */
public final class DelegatingSubscriber extends Subscriber<Unit> {
    public final nb.c_2<Unit> delegate;

    public DelegatingSubscriber(nb.c_2<Unit> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCompleted() {
        this.delegate.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        this.delegate.onError(e);
    }

    @Override
    public void onNext(Unit unit) {
        this.delegate.onNext(unit);
    }
}
