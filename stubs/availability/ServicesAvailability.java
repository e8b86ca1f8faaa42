// Stand-in for the Play services availability helper under the name the merged factory class
// imports: only the flag it reads.
package availability;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServicesAvailability {
    public static final AtomicBoolean checked = new AtomicBoolean();

    private ServicesAvailability() {
    }
}
