/*
 * A one-argument Kotlin function that dismisses the given DialogInterface and returns Unit.
 * showMessageAlert$default uses its INSTANCE when bit 0x8 asks for the default positive action.
 */
package app.dialog;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogC extends Lambda implements Function1 {
    public static final DismissDialogC INSTANCE = new DismissDialogC();

    @Override
    public Object invoke(final Object object) {
        DialogInterface dialog = (DialogInterface)object;
        Intrinsics.checkNotNullParameter(dialog, "$this$null");
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogC() {
        super(1);
    }
}
