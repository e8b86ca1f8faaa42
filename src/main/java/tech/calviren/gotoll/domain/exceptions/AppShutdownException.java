/*
 * Domain error with the fixed code 14 and an empty message; it takes no arguments.
 */
package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class AppShutdownException extends DomainException {
    public AppShutdownException() {
        super(14, "");
        Intrinsics.checkNotNullParameter("", "message");
    }
}
