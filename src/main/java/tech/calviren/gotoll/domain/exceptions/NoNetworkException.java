package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error code 11. The no-argument form sets mask bit 1, giving an empty message.
 */
public final class NoNetworkException extends DomainException {
    public NoNetworkException() {
        this(null, 1);
    }

    public NoNetworkException(String message, int mask) {
        // Mask bit 1 replaces the message with the default empty one.
        super(11, (mask & 1) != 0 ? "" : message);
        Intrinsics.checkNotNullParameter(getMessage(), "message");
    }
}
