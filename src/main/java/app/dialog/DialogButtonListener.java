package app.dialog;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

  public final int kind;
  public final Object action;

  // kinds 0 and 1 run a positive button action, kind 2 a negative button action
  public DialogButtonListener(final Function1<? super DialogInterface, Unit> buttonAction, int kind) {
    this.kind = kind;
    this.action = buttonAction;
  }

  public DialogButtonListener(final Function0 cancelAction) {
    this.kind = 3;
    this.action = cancelAction;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Kinds 0 to 2 all pass the dialog to a Function1; kind 3 and any other kind call an Function0.
    switch (kind) {
      case 0:
      case 1:
        ((Function1) action).invoke(dialog);
        return;
      case 2:
        ((Function1) action).invoke(dialog);
        return;
      default:
        ((Function0) action).invoke();
    }
  }
}
