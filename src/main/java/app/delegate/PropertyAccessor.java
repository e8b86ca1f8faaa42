package app.delegate;

import reflect.DelegatedProperty;

/**
 * Reads and writes a delegated property's value on behalf of the owning object thisRef.
 */
public interface PropertyAccessor<T, V> {
    V getValue(T thisRef, DelegatedProperty<?> property);
    void setValue(T thisRef, DelegatedProperty<?> property, V value);
}
