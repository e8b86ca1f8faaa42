package app.support.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.screens.LicensePlatePresenter;

import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment;

import y6.e_2;

@SuppressWarnings("FieldCanBeLocal")
public final class VehicleSuggestionClickListener implements AdapterView.OnItemClickListener {
	public final EnterVehicleDetailsFragment fragment;
	public VehicleSuggestionClickListener(EnterVehicleDetailsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		EnterVehicleDetailsFragment fragment = this.fragment;
		int DEFAULT_FLAG = EnterVehicleDetailsFragment.DEFAULT_FLAG;
		e_2.f(fragment, "this$0");
		ArrayAdapter<EnterVehicleDetailsFragment.VehicleSuggestion> mVehicleSuggestionsAdapter = fragment.mVehicleSuggestionsAdapter;
		// The adapter must be set before any suggestion can be clicked.
		if (mVehicleSuggestionsAdapter == null) {
			e_2.n("mVehicleSuggestionsAdapter");
			// throw null guarantees an exception here even if e_2.n returns.
			throw null;
		}
		EnterVehicleDetailsFragment.VehicleSuggestion item = mVehicleSuggestionsAdapter.getItem(position);
		// A null item at the clicked position is ignored.
		if (item != null) {
			LicensePlatePresenter presenter = fragment.getPresenter();
			Vehicle vehicle = item.vehicle;
			e_2.f(vehicle, "vehicle");
			// The presenter binds the vehicle before the view shows it, so presenter state is set
			// first.
			presenter.bindVehicle(vehicle);
			presenter.view.showVehicle(vehicle);
		}
	}
}
