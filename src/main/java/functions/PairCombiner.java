package functions;

import rx.functions.Func2;

/**
 * Combines two values into one, as the RxJava two-argument function that zip takes.
 */
public interface PairCombiner<T1, T2, R> extends Func2<T1, T2, R> {
    R combine(T1 first, T2 second);

    @Override
    default R call(T1 first, T2 second) {
        return combine(first, second);
    }
}
