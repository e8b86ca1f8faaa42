/*
 * Cancel handler for a Play Services error dialog. Cancelling logs an exception that carries the
 * error code, then closes the activity and those below it in its task.
 */
package app.dialog;

import android.content.DialogInterface;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class PlayServicesCancelListener implements DialogInterface.OnCancelListener {
    public final int errorCode;
    public final ErrorContext context;

    public PlayServicesCancelListener(int i, ErrorContext errorContext) {
        this.errorCode = i;
        this.context = errorContext;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = errorCode;
        ErrorContext errorContext = context;
        Intrinsics.checkNotNullParameter(errorContext, "this$0");
        // stringPlus appends the code to the message. For example, code 2 gives a message ending
        // "Error code: 2".
        Logger.log(new Exception(
                Intrinsics.stringPlus("Google Play Services not available and issue not resolved by user. Error code: ", Integer.valueOf(i))));
        // Closing the activity's whole task group stops the user from going on without the
        // service.
        errorContext.activity.finishAffinity();
    }
}
