/*
 * Handles the reject-trip dialog's confirm button: it chooses the reason text and passes it as a
 * String to confirmAction. When the free-text field is visible its text is used; otherwise the
 * reason stored in RejectTripDialog.rejectReason is used.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.RejectTripDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RejectConfirmListener implements DialogInterface.OnClickListener {
  public final RejectTripDialogBinding binding;
  public final RejectTripDialog owner;
  public final Function1 confirmAction;

  public RejectConfirmListener(RejectTripDialogBinding binding, RejectTripDialog owner, Function1 confirmAction) {
    this.binding = binding;
    this.owner = owner;
    this.confirmAction = confirmAction;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    RejectTripDialogBinding binding = this.binding;
    RejectTripDialog owner = this.owner;
    Function1 confirmAction = this.confirmAction;
    Intrinsics.checkNotNullParameter(binding, "$binding");
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(confirmAction, "$confirmAction");
    AppCompatEditText otherReason = (AppCompatEditText) binding.txtOtherReason;
    // Visibility 0 is View.VISIBLE, so a field that is INVISIBLE or GONE falls back to the stored
    // reason.
    boolean otherReasonVisible = otherReason.getVisibility() == 0;
    String reason;
    if (otherReasonVisible) {
      Object object = otherReason.getText();
      if (object == null) {
        // A null Editable is treated as empty, and the blank check below then turns it into Other.
        object = "";
      }
      // When StringsKt.isBlank reports true for the text, "Other" is sent instead of it.
      reason = StringsKt.isBlank((CharSequence) (object)) ? "Other" : object.toString();
    } else {
      String selectedReason = owner.rejectReason;
      // RejectTripDialog.show seeds this with the first reason's message, so it is set once the
      // dialog is shown; a null message would fail this check.
      Intrinsics.checkNotNull(selectedReason);
      reason = selectedReason;
    }
    confirmAction.invoke(reason);
  }
}
