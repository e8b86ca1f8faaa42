package startup;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work done once per process before the first trip request: the UTC zone data the server dates
 * are read in is loaded here, so the first parse does not pay for it.
 */
public final class StartupTasks {
    private static final AtomicBoolean done = new AtomicBoolean(false);

    private StartupTasks() {
    }

    /**
     * Safe to call from every repository construction; only the first call does the work.
     */
    public static void warmUp() {
        if (done.compareAndSet(false, true)) {
            TimeZone.getTimeZone("UTC");
        }
    }
}
