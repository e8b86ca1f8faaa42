/*
 * Relays each onNext, onError and onCompleted from an Rx subscription to the wrapped Emitter, so a
 * subscribed Observable can feed a stream built with Observable.create.
 */
package app.data;

import rx.Emitter;
import kotlin.Unit;

import rx.Subscriber;

public final class DelegatingSubscriber extends Subscriber<Unit> {
    public final Emitter<Unit> delegate;

    public DelegatingSubscriber(Emitter<Unit> delegate) {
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
