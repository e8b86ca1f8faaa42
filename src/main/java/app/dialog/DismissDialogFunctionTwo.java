/*
 * Holds a single stateless Function1 instance that dismisses the dialog passed to it and then
 * returns Unit.
 */
package app.dialog;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogFunctionTwo extends Lambda implements Function1 {
  public static final DismissDialogFunctionTwo INSTANCE = new DismissDialogFunctionTwo();

  public DismissDialogFunctionTwo() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    DialogInterface dialog = (DialogInterface) value;
    // Dismissal happens only after the cast and this null check succeed; a null dialog stops here
    // with an exception.
    Intrinsics.checkNotNullParameter(dialog, "$this$null");
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
