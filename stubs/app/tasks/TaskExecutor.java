// Stand-in for the work scheduler's task executor under the name the constraint classes import.
package app.tasks;

public interface TaskExecutor {
}
