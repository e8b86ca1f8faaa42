/*
 * Domain error with code 1006; the no-argument form uses an empty message, and the other form
 * passes the caller's non-null message text.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionProgramExpiredException extends DomainException {
    public PromotionProgramExpiredException() {
        super(1006, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public PromotionProgramExpiredException(String message) {
        super(1006, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
