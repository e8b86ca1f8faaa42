package app.collections;

/**
 * Holds one value for a callback that runs later.
 */
public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
