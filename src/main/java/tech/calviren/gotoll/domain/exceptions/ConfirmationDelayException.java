/*
 * Domain error raised with the fixed code 21 and an empty message; it takes no arguments.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationDelayException extends DomainException {
    public ConfirmationDelayException() {
        super(21, "");
        Intrinsics.checkNotNullParameter("", "message");
    }
}
