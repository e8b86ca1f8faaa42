/*
 * Domain error with code 15; the no-argument form leaves the message empty, and the other form
 * takes a non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class UserBlockedException extends DomainException {
    public UserBlockedException() {
        super(15, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public UserBlockedException(String message) {
        super(15, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
