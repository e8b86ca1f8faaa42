/*
 * Shared do-nothing callback for a HomeHint: it casts its argument to HomeHint, rejects null and
 * returns Unit.
 */
package app.config;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultDismissAction extends Lambda implements Function1 {
    public final static DefaultDismissAction instance = new DefaultDismissAction();

    @Override
    public Object invoke(Object hint) {
        // A non-HomeHint argument fails the cast with ClassCastException before the null check
        // runs.
        Intrinsics.checkNotNullParameter((HomeHint) hint, "it");
        return Unit.INSTANCE;
    }

    public DefaultDismissAction() {
        super(1);
    }
}
