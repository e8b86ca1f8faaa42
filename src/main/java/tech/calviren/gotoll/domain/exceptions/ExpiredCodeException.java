/*
 * Domain error with code 23; the no-argument form leaves the message empty, and the other form
 * takes a non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiredCodeException extends DomainException {
    public ExpiredCodeException() {
        super(23, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public ExpiredCodeException(String message) {
        super(23, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
