package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import y6.e_2;

/**
 * Stateless action that dismisses the dialog it is given; the default positive action in
 * showMessageAlert$default.
 */
public final class DismissDialogC extends ma.g_2 implements Function1 {
    public static final DismissDialogC INSTANCE = new DismissDialogC();

    @Override
    public Object invoke(final Object object) {
        DialogInterface dialog = (DialogInterface)object;
        e_2.f(dialog, "$this$null");
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogC() {
        super(1);
    }
}
