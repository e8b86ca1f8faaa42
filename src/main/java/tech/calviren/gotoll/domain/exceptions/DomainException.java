/*
 * Base for the app's unchecked errors, pairing an integer error code with the usual message and
 * optional cause. Both constructors hand the code to errorCodeDelegate, a LateinitProperty, keyed
 * by the single property reference that the static block builds.
 */
package tech.calviren.gotoll.domain.exceptions;

import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.delegate.LateinitProperty;
import app.delegate.PropertyAccessor;

import kotlin.reflect.KProperty;

public abstract class DomainException extends RuntimeException {
    public static final KProperty[] delegatedProperties;
    public final PropertyAccessor errorCodeDelegate = new LateinitProperty<>();

    static {
        KProperty[] properties = new KProperty[1];
        // Built once at class load, before any constructor can run, so delegatedProperties[0] is
        // already set whenever a constructor stores the code.
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(DomainException.class, "errorCode", "getErrorCode()I", 0);
        Objects.requireNonNull(Reflection.mutableProperty1(property));
        properties[0] = property;
        delegatedProperties = properties;
    }

    public DomainException(int errorCode, String message, Throwable throwable) {
        super(message, throwable);
        ((LateinitProperty) errorCodeDelegate).setValue(this, delegatedProperties[0], errorCode);
    }

    public DomainException(int errorCode, String message) {
        super(message);
        ((LateinitProperty) errorCodeDelegate).setValue(this, delegatedProperties[0], errorCode);
    }
}
