/*
 * Domain error with code 1028; the no-argument form uses an empty message, and the other form
 * passes the caller's non-null message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionCreditUsedException extends DomainException {
    public PromotionCreditUsedException() {
        super(1028, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public PromotionCreditUsedException(String message) {
        super(1028, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
