// Stand-in for the work scheduler's tracker of whether the device is charging, under the name the
// merged holder class uses: its constructor and the tracker hooks, with no system broadcast behind
// them.
package app.constraints;

import android.content.Context;

import app.tasks.TaskExecutor;

public final class ChargingTracker extends ConstraintTracker<Boolean> {
    public ChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        return Boolean.TRUE;
    }

    @Override
    public void startTracking() {
    }

    @Override
    public void stopTracking() {
    }
}
