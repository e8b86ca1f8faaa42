package app.functions;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Holds an {@link Action0} that does nothing and an adapter that lets an
 * {@link Action0} be used where an {@link Action1} is expected.
 */
public final class Actions {

    /**
     * An {@link Action0} and {@link Action1} which does nothing.
     */
    @SuppressWarnings("rawtypes")
    public static final EmptyAction EMPTY = new EmptyAction();

    /**
     * Wraps an {@link Action0} in an {@link Action1}; the argument is ignored.
     *
     * @param <T>
     *            type of {@link Action1} argument (is ignored)
     */
    public static final class Action1Adapter<T> implements Action1<T> {

        public final Action0 action;

        public Action1Adapter(Action0 action) {
            this.action = action;
        }

        @Override
        public void call(T t) {
            action.call();
        }

    }

    /**
     * One shared instance serves as both an Action0 and an Action1. Both calls return without
     * effect and ignore any argument, so it can fill any callback slot where nothing should
     * happen.
     */
    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements Action0, Action1<T0> {

        @Override
        public void call() {
            // do nothing
        }

        @Override
        public void call(T0 t) {
            // do nothing
        }
    }

}
