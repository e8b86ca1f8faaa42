/*
 * Parses UTC server timestamps ending in a literal Z. It tries the form with milliseconds first
 * and falls back to the form with whole seconds. A string that fits neither form throws its
 * ParseException out of parseServerDate without the exception being declared.
 */
package trip;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ServerDateParser {
    /**
     * SimpleDateFormat keeps mutable state while parsing, so one parser should not be used by
     * several threads at once.
     */
    public final SimpleDateFormat withMillisFormat;
    public final SimpleDateFormat withoutMillisFormat;

    public ServerDateParser() {
        SimpleDateFormat withMillisFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The Z is quoted as literal text and not read as a zone, so the zone is set here to read
        // the time as UTC.
        withMillisFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.withMillisFormat = withMillisFormat2;
        SimpleDateFormat withoutMillisFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        withoutMillisFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.withoutMillisFormat = withoutMillisFormat2;
    }

    public final Date parseServerDate(String serverDate) {
        try {
            // A string without a fraction fails here at the point where the pattern expects a dot,
            // and then goes to the fallback.
            return this.withMillisFormat.parse(serverDate);
        } catch (ParseException e) {
            try {
                return this.withoutMillisFormat.parse(serverDate);
            } catch (ParseException fallbackError) {
                // The ParseException propagates without being declared
                throw ServerDateParser.<RuntimeException>rethrowUnchecked(fallbackError);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
