/*
 * FilenameFilter that accepts names ending in .json regardless of letter case; INSTANCE is a
 * shared stateless instance.
 */
package app.usecases;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JsonFileFilter implements FilenameFilter {

    public static final JsonFileFilter INSTANCE = new JsonFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        Intrinsics.checkNotNullExpressionValue(name, "s");
        // Lowercasing with Locale.US keeps the check independent of the device locale, so
        // "DATA.JSON" matches too.
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerName = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase(locale)");
        return StringsKt.endsWith(lowerName, ".json", false);
    }
}
