/*
 * Holds the latest value of one tracked condition and the listeners told about it; subclasses
 * supply the initial state and start or stop the underlying tracking. Changes are recorded under a
 * shared lock and delivered on the task executor, and removing the last listener stops tracking.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.listeners.ConstraintListener;
import app.logging.Logger;
import app.tasks.TaskExecutor;
import app.tasks.TaskExecutorImpl;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tag("ConstraintTracker");
    public final Context appContext;
    public T currentValue;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    /**
     * Keeps insertion order and allows no duplicates, so listeners are told in the order they were
     * added.
     */
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void removeListener(ConstraintListener<T> constraintListener) {
        synchronized (this.lock) {
            // Tracking stops only when a listener was actually removed and none remain; removing
            // an unknown listener changes nothing.
            if (this.listeners.remove(constraintListener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(T t) {
        synchronized (this.lock) {
            // A repeat of the same or an equal value is ignored. Going from null to a value, or
            // from a value to null, counts as a change.
            if (this.currentValue != t) {
                if (this.currentValue == null || !this.currentValue.equals(t)) {
                    this.currentValue = t;
                    // Listeners are notified from a snapshot, off the lock.
                    final List<ConstraintListener<T>> arrayList = new ArrayList<>(this.listeners);
                    ((TaskExecutorImpl) this.taskExecutor).executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            for (ConstraintListener<T> constraintListener : arrayList) {
                                constraintListener.onConstraintChanged(currentValue);
                            }
                        }
                    });
                }
            }
        }
    }
}
