/*
 * Domain error with code 22; the no-argument form leaves the message empty, and the other form
 * takes a non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidCodeException extends DomainException {
    public InvalidCodeException() {
        super(22, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public InvalidCodeException(String message) {
        super(22, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
