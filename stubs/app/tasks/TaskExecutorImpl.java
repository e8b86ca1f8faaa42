// Stand-in for the work scheduler's task executor implementation under the name the constraint
// classes import: the executor they run listener updates on.
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutorImpl implements TaskExecutor {
    public final Executor executor;

    public TaskExecutorImpl(Executor executor) {
        this.executor = executor;
    }
}
