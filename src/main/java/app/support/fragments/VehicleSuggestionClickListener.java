/*
 * Applies a vehicle picked from the suggestion dropdown. The clicked position is looked up in the
 * fragment's suggestion adapter, and the item's vehicle is bound to the presenter and then shown
 * in the view.
 */
package app.support.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.screens.LicensePlatePresenter;

import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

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
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		ArrayAdapter<EnterVehicleDetailsFragment.VehicleSuggestion> mVehicleSuggestionsAdapter = fragment.mVehicleSuggestionsAdapter;
		// The adapter must be set before any item click; otherwise an uninitialized-property
		// exception is thrown.
		if (mVehicleSuggestionsAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mVehicleSuggestionsAdapter");
			// throw null guarantees an exception here even if Intrinsics.n returns.
			throw null;
		}
		EnterVehicleDetailsFragment.VehicleSuggestion item = mVehicleSuggestionsAdapter.getItem(position);
		// A null item at that position is ignored, and nothing is bound.
		if (item != null) {
			LicensePlatePresenter presenter = fragment.getPresenter();
			Vehicle vehicle = item.vehicle;
			// Throws if the suggestion carries no vehicle, before the presenter is changed.
			Intrinsics.checkNotNullParameter(vehicle, "vehicle");
			presenter.bindVehicle(vehicle);
			presenter.view.showVehicle(vehicle);
		}
	}
}
