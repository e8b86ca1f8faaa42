/*
 * Handles clicks in two unrelated places, chosen by the constructor that built the listener: the
 * confirm button of the email receipt dialog and a row of the past trip list. The four Object
 * fields hold different types in each mode, and onClick casts them back according to mode. A field
 * must only be read under the mode its constructor set. In mode 0 a valid email goes to the
 * callback and the dialog closes. In mode 1 the adapter's set of selected trips changes, the row's
 * selected state follows it, and the trip action listener is told.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

import app.adapters.PastTripAdapter;
import app.adapters.BaseTripAdapter;
import app.common.StringValidatorsKt;
import app.config.Trip;
import app.ui.binding.DialogEmailReceiptBinding;
import app.screens.BasePresenter;
import androidx.appcompat.app.AlertDialog;

public final class MultiModeClickListener implements View.OnClickListener {

	public final Object host;
	public final Object callback;
	public final Object payload;
	public final Object dialog;
	// 0: email confirmation dialog, 1: past trip selection
	public final int mode;

	/**
	 * Email mode stores the binding in payload, the callback in callback, the dialog in dialog and
	 * the presenter in host. The presenter is only null-checked on click, never otherwise used.
	 */
	public MultiModeClickListener(DialogEmailReceiptBinding bottomSheetMenuItemBinding, Function1 onValidEmailConfirmed, AlertDialog dialog, BasePresenter basePresenter) {
		this.mode = 0;
		this.payload = bottomSheetMenuItemBinding;
		this.callback = onValidEmailConfirmed;
		this.dialog = dialog;
		this.host = basePresenter;
	}

	/**
	 * Trip mode stores the view holder in payload, the trip in callback, the adapter in dialog and
	 * the action listener in host. The field names do not describe these values.
	 */
	public MultiModeClickListener(PastTripAdapter.PastTripViewHolder pastTripViewHolder, Trip trip, PastTripAdapter pastTripAdapter, BaseTripAdapter.TripActionListener tripActionListener) {
		this.mode = 1;
		this.payload = pastTripViewHolder;
		this.callback = trip;
		this.dialog = pastTripAdapter;
		this.host = tripActionListener;
	}

	@Override
	public final void onClick(View view) {
		// Only the constructors set mode, to 0 or 1, so these two cases cover every listener.
		switch (this.mode) {
            case 0:
                DialogEmailReceiptBinding bottomSheetMenuItemBinding = (DialogEmailReceiptBinding) this.payload;
                AlertDialog dialog = (AlertDialog) this.dialog;
                BasePresenter basePresenter = (BasePresenter) this.host;
                Function1 function1 = (Function1) this.callback;
                // Each check throws if a captured value is null, before any field is read or any
                // dialog is touched.
                Intrinsics.checkNotNullParameter(bottomSheetMenuItemBinding, "$binding");
                Intrinsics.checkNotNullParameter(function1, "$onValidEmailConfirmed");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(basePresenter, "this$0");
                // A null text becomes the four-letter string "null", which is then validated like
                // any other input.
                String valueOf = String.valueOf(((TextInputEditText) bottomSheetMenuItemBinding.emailInput).getText());
                if (StringValidatorsKt.isValidEmail(valueOf)) {
                    // The callback gets the raw string, not trimmed. The dialog closes only after
                    // the callback returns.
                    function1.invoke(valueOf);
                    dialog.dismiss();
                    return;
                }
                ((TextInputLayout) bottomSheetMenuItemBinding.emailLayout).setError(bottomSheetMenuItemBinding.getRoot().getContext().getString(R.string.error_invalid_email));
                return;
            case 1:
                PastTripAdapter.PastTripViewHolder pastTripViewHolder = (PastTripAdapter.PastTripViewHolder) this.payload;
                Trip trip = (Trip) this.callback;
                PastTripAdapter pastTripAdapter = (PastTripAdapter) this.dialog;
                BaseTripAdapter.TripActionListener tripActionListener = (BaseTripAdapter.TripActionListener) this.host;
                Intrinsics.checkNotNullParameter(pastTripViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(trip, "$trip");
                Intrinsics.checkNotNullParameter(pastTripAdapter, "this$1");
                Intrinsics.checkNotNullParameter(tripActionListener, "$listener");
                // The checks below use the view holder's own adapter, while the row's selected
                // state further down is read from the adapter passed to the constructor.
                PastTripAdapter pastTripAdapter2 = pastTripViewHolder.adapter;
                // In trip mode, clicking an already selected trip deselects just that trip.
                // Otherwise the trip is added.
                if (pastTripAdapter2.sortMode == pastTripAdapter2.typeTrip) {
                    if (pastTripAdapter2.selectedTrips.contains(trip)) {
                        pastTripViewHolder.adapter.selectedTrips.remove(trip);
                    }
                    else {
                        pastTripViewHolder.adapter.selectedTrips.add(trip);
                    }
                }
                else if (pastTripAdapter2.sortMode != pastTripAdapter2.typeHeader) {
                    pastTripAdapter2.selectedTrips.clear();
                }
                else if (pastTripAdapter2.selectedTrips.contains(trip)) {
                    pastTripViewHolder.adapter.selectedTrips.remove(trip);
                }
                else {
                    pastTripViewHolder.adapter.selectedTrips.add(trip);
                }
                // A null view only skips the visual update. The listener below is still told.
                if (view != null) {
                    view.setSelected(pastTripAdapter.selectedTrips.contains(trip));
                }
                // The listener runs on every click after the set has changed, whether the trip was
                // added, removed or the selection was cleared.
                tripActionListener.onTripSelected(trip);
                return;
        }
	}
}
