/*
 * Domain error with the fixed code 35 and an empty message; it takes no arguments.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleLimitException extends DomainException {
    public VehicleLimitException() {
        super(35, "");
        Intrinsics.checkNotNullParameter("", "message");
    }
}
