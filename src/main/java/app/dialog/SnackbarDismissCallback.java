package app.dialog;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

public final class SnackbarDismissCallback extends Snackbar.a_2 {
    public final la.a_2<Unit> callback;

    public SnackbarDismissCallback(la.a_2<Unit> callback) {
        super();
        this.callback = callback;
    }

    /**
     * Runs the callback for every event it receives. The event code is ignored.
     */
    @Override
    public void a(Object transientBottomBar, int event) {
        this.callback.a();
    }
}
