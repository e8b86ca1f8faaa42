/*
 * Domain error with code 1017; the no-argument form uses an empty message, and the other form
 * passes the caller's non-null message text.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionCodeExpiredException extends DomainException {
    public PromotionCodeExpiredException() {
        super(1017, "");
        Intrinsics.checkNotNullParameter("", "message");
    }

    public PromotionCodeExpiredException(String message) {
        super(1017, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
