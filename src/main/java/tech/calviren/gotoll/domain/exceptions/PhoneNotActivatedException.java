/*
 * Domain error with code 25; the no-argument form uses an empty message, and the other form passes
 * the caller's non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNotActivatedException extends DomainException {
    public PhoneNotActivatedException() {
        super(25, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public PhoneNotActivatedException(String message) {
        super(25, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
