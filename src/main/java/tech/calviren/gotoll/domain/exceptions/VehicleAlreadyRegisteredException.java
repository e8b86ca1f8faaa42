/*
 * Domain error with the fixed code 34 and an empty message; it takes no arguments at all.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleAlreadyRegisteredException extends DomainException {
    public VehicleAlreadyRegisteredException() {
        super(34, "");
        Intrinsics.checkNotNullParameter("", "message");
    }
}
