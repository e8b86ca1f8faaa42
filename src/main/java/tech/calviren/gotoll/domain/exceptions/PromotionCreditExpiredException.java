/*
 * Domain error with code 1029; the no-argument form uses an empty message, and the other form
 * passes the caller's non-null message text.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionCreditExpiredException extends DomainException {
    public PromotionCreditExpiredException() {
        super(1029, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public PromotionCreditExpiredException(String message) {
        super(1029, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
