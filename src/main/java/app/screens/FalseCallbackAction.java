/*
 * Zero-argument counterpart of BooleanCallbackAction: invoking it passes false to the wrapped
 * callback and returns Unit. Paired with BooleanCallbackAction, one callback can tell which of two
 * outcomes happened.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FalseCallbackAction extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> callback;

    public FalseCallbackAction(Function1<? super Boolean, Unit> callback) {
        super(0);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Object invoke() {
        callback.invoke(false);
        return Unit.INSTANCE;
    }
}
