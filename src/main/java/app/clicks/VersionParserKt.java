/*
 * Turns version text into a Version by splitting it on "." and "-" and parsing up to three numeric
 * parts.
 */
package app.clicks;

import java.util.List;

import app.common.Version;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VersionParserKt {
    // Missing minor and patch parts default to 0.
    public static final Version parseVersion(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Both separators count equally, so "3.2.1-beta" gives four parts and only the first three
        // are used, while "3-beta" gives two parts and parseInt("beta") throws
        // NumberFormatException.
        List parts = StringsKt.split(str, new String[]{".", "-"}, false, 0);
        int size = parts.size();
        // One part gives (3,0,0) for "3", two give (3,2,0) for "3.2", and three or more use the
        // first three; "" splits to one empty part and parseInt throws.
        return size != 1 ? size != 2 ? new Version(Integer.parseInt((String) parts.get(0)), Integer.parseInt((String) parts.get(1)), Integer.parseInt((String) parts.get(2))) : new Version(Integer.parseInt((String) parts.get(0)), Integer.parseInt((String) parts.get(1)), 0, 4) : new Version(Integer.parseInt((String) parts.get(0)), 0, 0, 6);
    }
}
