/*
 * Runs the stored Function0 on every dismissal of the dialog, whatever the kind, and never looks
 * at the dialog argument.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class DismissActionListener implements DialogInterface.OnDismissListener {

  public final int kind;

  public final Function0 action;

  public DismissActionListener(Function0 action, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    this.action.invoke();
  }
}
