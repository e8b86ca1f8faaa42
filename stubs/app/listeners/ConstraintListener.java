// Stand-in for the work scheduler's constraint listener under the name the constraint classes
// import: only the change callback.
package app.listeners;

public interface ConstraintListener<T> {
    void onConstraintChanged(T value);
}
