package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 1 need a Function1 that receives the dialog; any other kind needs an la.a_2, or the
 * cast fails.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {

  public final int kind;

  public final Object listener;

  public CancelListener(Function1<? super DialogInterface, Unit> listener, int kind) {
    this.kind = kind;
    this.listener = listener;
  }

  public CancelListener(la.a_2 cancelAction) {
    this.kind = 2;
    this.listener = cancelAction;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    switch (kind) {
      case 0:
      case 1:
        ((Function1) this.listener).invoke(dialog);
        return;
      default:
        ((la.a_2) this.listener).a();
    }
  }
}
