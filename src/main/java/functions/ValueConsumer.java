package functions;

import rx.functions.Action1;

/**
 * A callback that takes one value: the RxJava one-argument action.
 */
public interface ValueConsumer<T> extends Action1<T> {
}
