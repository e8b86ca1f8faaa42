package app.screens;

/**
 * Start and stop hooks that a presenter receives from its screen.
 */
public interface ScreenLifecycle {

    void onStart();

    void onStop();

    interface Callbacks {
    }
}
