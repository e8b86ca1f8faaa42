/*
 * Read and write contract for a delegated property, given the owner object and the property.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyAccessor<T, V> {
    V getValue(T thisRef, KProperty<?> property);
    void setValue(T thisRef, KProperty<?> property, V value);
}
