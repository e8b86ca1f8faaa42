// Stand-in for the push SDK's base location tracking strategy under the name the merged holder
// class imports.
package app.tracking;

import androidx.fragment.app.j0_2;
import app.strategy.TrackingStrategy;
import com.onesignal.s1_2;

public abstract class BaseTrackingStrategy implements TrackingStrategy {
    public final s1_2 logger;
    public final j0_2 controller;

    protected BaseTrackingStrategy(s1_2 logger, j0_2 controller) {
        this.logger = logger;
        this.controller = controller;
    }
}
