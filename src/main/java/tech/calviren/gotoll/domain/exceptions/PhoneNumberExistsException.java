/*
 * Domain error with code 20; the no-argument form uses an empty message, and the other form passes
 * the caller's non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberExistsException extends DomainException {
    public PhoneNumberExistsException() {
        super(20, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public PhoneNumberExistsException(String message) {
        super(20, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
