package tech.calviren.gotoll.domain.exceptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error code 16. The no-argument form carries a fixed text about invalid server data.
 */
public final class InvalidDataException extends DomainException {
    public InvalidDataException() {
        super(16, "Invalid data retrieved from server");
    }

    public InvalidDataException(String message, int mask) {
        // The default-argument mask selects the fixed text; otherwise the given message is used.
        super(16, (mask & 1) != 0 ? "Invalid data retrieved from server" : message);
        Intrinsics.checkNotNullParameter(getMessage(), "message");
    }
}
