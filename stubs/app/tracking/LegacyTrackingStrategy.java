// Stand-in for the push SDK's legacy location tracking strategy under the name the merged holder
// class imports: only the constructor.
package app.tracking;

import androidx.fragment.app.j0_2;
import com.onesignal.s1_2;

public final class LegacyTrackingStrategy extends BaseTrackingStrategy {
    public final LegacyCallbacks callbacks;

    public LegacyTrackingStrategy(s1_2 logger, j0_2 controller, LegacyCallbacks callbacks) {
        super(logger, controller);
        this.callbacks = callbacks;
    }
}
