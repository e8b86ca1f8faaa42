/*
 * Domain error with code 26; the no-argument form leaves the message empty, and the other form
 * takes a non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class EmailExistsException extends DomainException {
    public EmailExistsException() {
        super(26, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public EmailExistsException(String message) {
        super(26, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
