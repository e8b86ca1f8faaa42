/*
 * Provides a shared, stateless Function1 for dialog callbacks, which dismisses the DialogInterface
 * it receives and returns Unit.
 */
package app.dialog;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogFunction extends Lambda implements Function1 {
  public static final DismissDialogFunction INSTANCE = new DismissDialogFunction();

  public DismissDialogFunction() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    DialogInterface dialog = (DialogInterface) value;
    // A null argument fails this check, and a value that is not a DialogInterface already fails
    // the cast above.
    Intrinsics.checkNotNullParameter(dialog, "$this$null");
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
