package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissDialogFunctionThree extends ma.g_2 implements Function1 {
  /**
   * Stateless, so one shared INSTANCE serves all callers; invoking it dismisses the dialog it is
   * given.
   */
  public static final DismissDialogFunctionThree INSTANCE = new DismissDialogFunctionThree();

  public DismissDialogFunctionThree() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    DialogInterface dialog = (DialogInterface) value;
    y6.e_2.f(dialog, "$this$null");
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
