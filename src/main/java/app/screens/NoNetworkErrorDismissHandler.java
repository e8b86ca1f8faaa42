/*
 * A shared one-argument callback that casts its argument to a DialogInterface, dismisses that
 * dialog and returns Unit. An argument of any other type fails the cast with a ClassCastException.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoNetworkErrorDismissHandler extends Lambda implements Function1 {

    public static final NoNetworkErrorDismissHandler INSTANCE = new NoNetworkErrorDismissHandler();

    public NoNetworkErrorDismissHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        DialogInterface dialog = (DialogInterface) obj;
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
