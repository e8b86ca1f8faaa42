/*
 * A single shared no-argument callback that does nothing and returns Unit. It serves callers that
 * must pass a Function0 but need no action.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
