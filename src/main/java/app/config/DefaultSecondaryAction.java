/*
 * Shared do-nothing one-argument callback that HomeHint can use as a default: it accepts a
 * HomeHint, fails on null or on another type, and returns Unit.
 */
package app.config;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultSecondaryAction extends Lambda implements Function1 {
    public final static DefaultSecondaryAction instance = new DefaultSecondaryAction();

    @Override
    public Object invoke(Object hint) {
        Intrinsics.checkNotNullParameter((HomeHint) hint, "it");
        return Unit.INSTANCE;
    }

    public DefaultSecondaryAction() {
        super(1);
    }
}
