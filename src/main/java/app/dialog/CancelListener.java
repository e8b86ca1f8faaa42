package app.dialog;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 1 need a Function1 that receives the dialog; any other kind needs an Function0, or the
 * cast fails.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {

  public final int kind;

  public final Object listener;

  public CancelListener(Function1<? super DialogInterface, Unit> listener, int kind) {
    this.kind = kind;
    this.listener = listener;
  }

  public CancelListener(Function0 cancelAction) {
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
        ((Function0) this.listener).invoke();
    }
  }
}
