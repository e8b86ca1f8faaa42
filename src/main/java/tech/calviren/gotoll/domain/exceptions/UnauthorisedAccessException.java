/*
 * Domain error with code 12; the no-argument constructor delegates with an empty message, and a
 * null message fails the check.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class UnauthorisedAccessException extends DomainException {
    public UnauthorisedAccessException() {
        this("");
    }

    public UnauthorisedAccessException(String message) {
        super(12, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
