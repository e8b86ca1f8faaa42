package app.subscribers;

import rx.Subscriber;
import timber.log.Timber;

/**
 * Subscriber whose callbacks do nothing by default, so a screen overrides only the ones it needs.
 * A failure that reaches onError is logged; subclasses call super.onError before their own
 * handling.
 */
public class CallbackSubscriber<T> extends Subscriber<T> {

    public CallbackSubscriber() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public void onNext(T t) {
    }
}
