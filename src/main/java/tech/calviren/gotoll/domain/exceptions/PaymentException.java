/*
 * Domain error with the fixed code 50 and an empty message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentException extends DomainException {
    public PaymentException() {
        super(50, "");
        Intrinsics.checkNotNullParameter("", "message");
    }
}
