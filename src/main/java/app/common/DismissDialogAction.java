/*
 * One-argument dialog action that dismisses the DialogInterface it receives and returns Unit.
 * AlertDialogsKt uses the shared INSTANCE as the default negative-button action.
 */
package app.common;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissDialogAction extends Lambda implements Function1 {

    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a DialogInterface throws ClassCastException.
        DialogInterface dialogInterface = (DialogInterface) obj;
        dialogInterface.dismiss();
        return Unit.INSTANCE;
    }
}
