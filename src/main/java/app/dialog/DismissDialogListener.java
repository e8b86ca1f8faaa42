/*
 * Dismisses the dialog whichever button was pressed; the one INSTANCE can serve any number of
 * dialogs.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
