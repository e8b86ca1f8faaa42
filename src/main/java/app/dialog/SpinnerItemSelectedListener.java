package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.ui.binding.RejectTripDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.data.api.models.RejectReasons;

/**
 * Keeps the reject-trip dialog's reason in step with the spinner. The free-text field is shown
 * only for the last reason of the list, the one that asks for the user's own words.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RejectTripDialog owner;
    public final RejectTripDialogBinding binding;

    public SpinnerItemSelectedListener(RejectTripDialog owner, RejectTripDialogBinding binding) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        RejectReasons reason = (RejectReasons) parent.getItemAtPosition(position);
        this.owner.rejectReason = reason.getMessage();
        boolean last = position == parent.getCount() - 1;
        this.binding.txtOtherReason.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
