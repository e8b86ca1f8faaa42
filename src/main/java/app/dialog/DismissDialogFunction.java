package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissDialogFunction extends ma.g_2 implements Function1 {
  /**
   * Stateless, so the shared INSTANCE is reused; invoking it dismisses whatever dialog it
   * receives.
   */
  public static final DismissDialogFunction INSTANCE = new DismissDialogFunction();

  public DismissDialogFunction() {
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
