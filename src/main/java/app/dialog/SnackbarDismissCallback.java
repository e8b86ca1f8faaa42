/*
 * A snackbar callback that runs its stored function on every dismissal, whatever the event code.
 * showSnackbar registers one only when onDismissed is non-null.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

public final class SnackbarDismissCallback extends Snackbar.Callback {
    public final Function0<Unit> callback;

    public SnackbarDismissCallback(Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        this.callback.invoke();
    }
}
