package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import y6.e_2;

/**
 * Stateless action that dismisses the dialog it is given; the default negative action in
 * showMessageAlert$default.
 */
public final class DismissDialogD extends ma.g_2 implements Function1 {
    public static final DismissDialogD INSTANCE = new DismissDialogD();

    @Override
    public Object invoke(final Object object) {
        DialogInterface dialog = (DialogInterface)object;
        e_2.f(dialog, "$this$null");
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogD() {
        super(1);
    }
}
