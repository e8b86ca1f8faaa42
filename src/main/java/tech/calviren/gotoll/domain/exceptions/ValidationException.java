/*
 * Domain error with code 17; the no-argument form leaves the message empty, and the other form
 * takes a non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationException extends DomainException {
    public ValidationException() {
        super(17, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public ValidationException(String message) {
        super(17, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
