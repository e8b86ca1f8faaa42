/*
 * Builds and shows the reject-trip dialog: a spinner of rejection reasons, a free-text field, a
 * Cancel button that runs cancelAction, and a Confirm button whose RejectConfirmListener sends the
 * chosen reason text to confirmAction. The spinner's listener receives this object and the
 * binding. The confirm listener reads rejectReason back from this object, so that field is shared
 * between them. The built dialog is kept in dialog.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.RejectTripDialogBinding;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.RejectReasons;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class RejectTripDialog {
  public final Activity activity;

  public AlertDialog dialog;

  public String rejectReason;

  public RejectTripDialog(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
  }

  public final void show(final List<RejectReasons> rejectionReasons, final Function1<? super String, Unit> confirmAction,
                         Function0<Unit> cancelAction) {
    Intrinsics.checkNotNullParameter(rejectionReasons, "rejectionReasons");
    // Seeds rejectReason from the first reason so that Confirm has a value before any selection is
    // made; an empty list throws here.
    this.rejectReason = rejectionReasons.get(0).getMessage();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
    builder.setTitle(R.string.dialog_title_reject_trip);
    builder.setNegativeButton(R.string.btn_cancel, (DialogInterface.OnClickListener) (new DialogButtonListener(cancelAction)));
    final AlertDialog dialog = builder.create();
    // The layout is inflated with no parent and is then installed as the dialog's content view.
    View view = dialog.getLayoutInflater().inflate(R.layout.dialog_reject_trip, (ViewGroup) null, false);
    // id always holds the view being looked up, so when either lookup returns null the exception
    // at the end names the missing view.
    int id = R.id.spinner_reject_reasons;
    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, id);
    if (spinner != null) {
      id = R.id.txt_other_reason;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
      if (editText != null) {
        final RejectTripDialogBinding binding = new RejectTripDialogBinding((LinearLayout) view, spinner, editText);
        dialog.setView(binding.getRoot());
        String positiveLabel = activity.getString(R.string.btn_confirm);
        final RejectConfirmListener onPositiveClick = new RejectConfirmListener(binding, this, confirmAction);
        // The positive button is set here, after inflation, because its listener takes the binding
        // created just above.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, onPositiveClick);
        // The ArrayAdapter shows each RejectReasons item by its toString.
        spinner.setAdapter(new ArrayAdapter<>(activity, R.layout.view_spinner_item_multiline, rejectionReasons));
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, binding));
        // Selection starts on item 0, the same entry that rejectReason was seeded from.
        spinner.setSelection(0);
        this.dialog = dialog;
        dialog.show();
        return;
      }
    }
    // Reached only when the spinner or the text field is absent from the inflated layout.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
