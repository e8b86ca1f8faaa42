// Stand-in for the push SDK's service location tracking strategy under the name the merged holder
// class imports: only the constructor.
package app.tracking;

import androidx.fragment.app.j0_2;
import com.onesignal.s1_2;

public final class ServiceTrackingStrategy extends BaseTrackingStrategy {
    public final ServiceCallbacks callbacks;

    public ServiceTrackingStrategy(s1_2 logger, j0_2 controller, ServiceCallbacks callbacks) {
        super(logger, controller);
        this.callbacks = callbacks;
    }
}
