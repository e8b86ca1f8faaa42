// Stand-in for the push SDK's location controller under the minified name (in a borrowed package)
// that the merged holder class uses: its constructor and w(), whether the play-services path is
// used.
package androidx.fragment.app;

import app.location.LocationOptions;
import com.onesignal.p3_2;
import com.onesignal.s1_2;

public final class j0_2 {
    public final s1_2 logger;
    public final p3_2 store;
    public final LocationOptions options;

    public j0_2(s1_2 logger, p3_2 store, LocationOptions options) {
        this.logger = logger;
        this.store = store;
        this.options = options;
    }

    public boolean w() {
        return false;
    }
}
