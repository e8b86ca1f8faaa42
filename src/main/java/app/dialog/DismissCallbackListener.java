/*
 * Passes the dismissed dialog to its stored Function1 on every dismissal; the stored kind does not
 * change what happens.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
  public final int kind;
  public final Function1 listener;

  public DismissCallbackListener(Function1<? super DialogInterface, Unit> listener, int kind) {
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    this.listener.invoke(dialog);
  }
}
