/*
 * Domain error whose code and non-null message are both chosen by the caller rather than fixed.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class GenericDomainException extends DomainException {
    public GenericDomainException(int errorCode, String message) {
        super(errorCode, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
