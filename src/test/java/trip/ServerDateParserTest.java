/*
 * Checks that ServerDateParser turns UTC timestamps ending in Z into epoch milliseconds, with and
 * without a fraction.
 */
package trip;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerDateParserTest {
    @Test
    public void parsesServerDatesWithAndWithoutMillisecondsInUtc() {
        ServerDateParser parser = new ServerDateParser();
        assertEquals(1614834367890L, parser.parseServerDate("2021-03-04T05:06:07.890Z").getTime());
        // Same instant without the fraction: exactly 890 ms less.
        assertEquals(1614834367000L, parser.parseServerDate("2021-03-04T05:06:07Z").getTime());
    }
}
