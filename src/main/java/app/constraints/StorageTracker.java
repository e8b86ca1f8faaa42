// Stand-in for the work scheduler's tracker of whether storage is not low, under the name the
// merged holder class uses: its constructor and the tracker hooks, with no system broadcast behind
// them.
package app.constraints;

import android.content.Context;

import app.tasks.TaskExecutor;

public final class StorageTracker extends ConstraintTracker<Boolean> {
    public StorageTracker(Context context, TaskExecutor taskExecutor) {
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
