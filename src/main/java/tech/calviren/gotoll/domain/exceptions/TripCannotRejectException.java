/*
 * Domain error with code 412; the no-argument form uses an empty message, and the other form
 * passes the caller's non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class TripCannotRejectException extends DomainException {
    public TripCannotRejectException() {
        super(412, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public TripCannotRejectException(String message) {
        super(412, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
