/*
 * Lazily supplies one process-wide State, installing State.DEFAULT on first read if none was set.
 */
package app.state;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public static final StateHolder INSTANCE = new StateHolder();
    public final AtomicReference<State> state = new AtomicReference<>();

    public final State getState() {
        if (this.state.get() == null) {
            // compareAndSet installs DEFAULT only while the value is still null, so a concurrent
            // set wins.
            this.state.compareAndSet(null, State.DEFAULT);
        }
        return this.state.get();
    }
}
