package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Helpers for what the user typed.
 */
public final class InputUtils {
    private InputUtils() {
    }

    // The value without the spaces around it, as it is sent to the server.
    public static final String normalize(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return StringsKt.trim(input).toString();
    }
}
