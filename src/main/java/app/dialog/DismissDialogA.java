/*
 * A Kotlin function object of arity one that dismisses the DialogInterface it receives and returns
 * Unit. showResourceAlert$default uses its single INSTANCE as the default positive button action.
 */
package app.dialog;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogA extends Lambda implements Function1 {
    public static final DismissDialogA INSTANCE = new DismissDialogA();

    @Override
    public Object invoke(final Object object) {
        DialogInterface dialog = (DialogInterface)object;
        Intrinsics.checkNotNullParameter(dialog, "$this$null");
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogA() {
        super(1);
    }
}
