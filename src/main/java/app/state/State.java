/*
 * Provides a shared DEFAULT instance that StateHolder falls back to when no state is set.
 */
package app.state;

public class State {
    public static final State DEFAULT = new State();
}
