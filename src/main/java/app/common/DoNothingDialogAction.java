/*
 * One-argument action that ignores its argument and returns Unit. AlertDialogsKt uses its shared
 * INSTANCE as the default positive-button action.
 */
package app.common;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoNothingDialogAction extends Lambda implements Function1 {

    public static final DoNothingDialogAction INSTANCE = new DoNothingDialogAction();

    public DoNothingDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
