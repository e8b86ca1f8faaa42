/*
 * Domain error with code 24; the no-argument form uses an empty message, and the other form passes
 * the caller's non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNotRegisteredException extends DomainException {
    public PhoneNotRegisteredException() {
        super(24, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public PhoneNotRegisteredException(String message) {
        super(24, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
