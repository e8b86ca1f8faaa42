/*
 * Wraps a Boolean callback as a one-argument function for use as a dialog button handler. Invoking
 * it casts the argument to DialogInterface but does not use it, and always passes true to the
 * callback.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAction(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Object invoke(Object p1) { // showMessageWithLink
        DialogInterface dialog = (DialogInterface) p1;
        callback.invoke(true);
        return Unit.INSTANCE;
    }
}
