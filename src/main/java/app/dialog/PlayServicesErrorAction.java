/*
 * Dialog action for a Play Services error the user cannot resolve. When invoked, it logs an
 * exception with the error code, closes the activity and those below it in its task, and returns
 * Unit.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import app.logging.Logger;

public final class PlayServicesErrorAction extends Lambda implements Function1 {
    public final int errorCode;
    public final ErrorContext context;

    public PlayServicesErrorAction(int i, ErrorContext errorContext) {
        // Arity 1: the action receives the dialog it belongs to.
        super(1);
        this.errorCode = i;
        this.context = errorContext;
    }

    @Override
    public Object invoke(Object dialogInterface) {
        Intrinsics.checkNotNullParameter((DialogInterface) dialogInterface, "$this$showModalMessage");
        // Plain concatenation: code 9, for example, gives a message ending "Error code: 9".
        Logger.log(new Exception("Google Play Services not available and issue not resolvable by user. Error code: " + errorCode));
        context.activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
