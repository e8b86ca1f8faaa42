/*
 * Domain error with code 1016; the no-argument form uses an empty message, and the other form
 * passes the caller's non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionCodeUsedException extends DomainException {
    public PromotionCodeUsedException() {
        super(1016, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public PromotionCodeUsedException(String message) {
        super(1016, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
