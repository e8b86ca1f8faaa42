/*
 * Property delegate whose value must be set before it is read: reading throws until a non-null
 * value has been stored, and storing null through setValue is rejected.
 */
package app.delegate;


import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class LateinitProperty<T> implements PropertyAccessor<Object, T> {
    public T value;

    public LateinitProperty() {
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        T result = this.value;
        // For a property named token, a read before any set throws IllegalStateException with
        // "Property token should be initialized before get."
        if (result ==  null) {
            throw new IllegalStateException(new StringBuilder("Property ").append(property.getName())
                    .append(" should be initialized before get.").toString());
        }
        return result;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Null is refused here, so once a value has been set through this method every later read
        // succeeds.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
