/*
 * Pushes a date picked in the vehicle form into the presenter. The date becomes expiryDate, the
 * error message is recomputed, and notifyResult is called with the presenter's current plate
 * fields.
 */
package app.support.fragments;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

import app.screens.LicensePlatePresenter;

import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("FieldCanBeLocal")
public final class VehicleDateChangeListener implements SingleDateAndTimePicker.OnDateChangedListener {
	public final EnterVehicleDetailsFragment fragment;
	public VehicleDateChangeListener(EnterVehicleDetailsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onDateChanged(String displayed, Date date) {
		EnterVehicleDetailsFragment fragment = this.fragment;
		int DEFAULT_FLAG = EnterVehicleDetailsFragment.DEFAULT_FLAG;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		LicensePlatePresenter presenter = fragment.getPresenter();
		// Set first, so updateErrorMessage and notifyResult both run after the new date is stored.
		presenter.expiryDate = date;
		presenter.updateErrorMessage();
		presenter.notifyResult(presenter.plateNumber, presenter.plateState, presenter.plateLabel, presenter.isEnabled);
	}
}
