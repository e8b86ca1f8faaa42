package app.screens;

/**
 * Start and stop hooks that a presenter receives from its screen.
 */
public interface ScreenLifecycle {

    // Presenters that implement only onStart2 have it run on start.
    default void onStart() {
        onStart2();
    }

    default void onStart2() {
    }

    void onStop();

    interface Callbacks {
    }
}
