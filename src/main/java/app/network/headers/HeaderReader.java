package app.network.headers;

import java.io.IOException;

import okhttp3.Headers;

import okio.BufferedSource;

import text.l_2;

/**
 * Reads one header block under a shared size budget that every line read by this instance draws
 * down.
 */
public final class HeaderReader {
    public final BufferedSource source;
    public long bytesRemaining;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        // The budget is 256 * 1024 = 262144 for all lines of the instance together; it is never
        // reset.
        this.bytesRemaining = 256 * 1024;
    }

    /**
     * Reads header lines up to the first empty line and adds them leniently to a header set.
     */
    public final Headers readHeaders() throws IOException {
        Headers.Builder headers = new Headers.Builder();

        while(true) {
            String line = readLine();

            // an empty line ends the header block
            if (line.length() == 0) {
                return headers.build();
            }

            // the separator is searched from index 1, so a leading colon is not taken as one
            int index = l_2.D(line, ':', 1, false, 4);
            if (index != -1) {
                String name = line.substring(0, index);
                String value = line.substring(index + 1);
                headers.b(name, value);
            } else if (line.charAt(0) == ':') {
                // only a leading colon: the rest becomes a value with an empty name
                String value = line.substring(1);
                headers.b("", value);
            } else {
                // no separator at all: the whole line becomes a value with an empty name
                headers.b("", line);
            }
        }
    }

    /**
     * Reads one line and charges its length against the remaining header size budget.
     */
    public final String readLine() throws IOException {
        String line = source.L(bytesRemaining);
        // This subtracts the character count of the returned string, not an encoded byte count.
        bytesRemaining -= line.length();
        return line;
    }
}
