/*
 * Domain error with code 10 that can wrap a cause; the no-argument form uses an empty message and
 * no cause.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class UnexpectedInternalException extends DomainException {
    public UnexpectedInternalException() {
        this("", null);
    }

    public UnexpectedInternalException(String message, Throwable throwable) {
        super(10, message, throwable);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
