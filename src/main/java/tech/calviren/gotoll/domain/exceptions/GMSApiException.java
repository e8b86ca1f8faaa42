/*
 * Domain error with the fixed code 100 and an empty message.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class GMSApiException extends DomainException {
    public GMSApiException() {
        super(100, "");
        Intrinsics.checkNotNullParameter("", "message");
    }
}
