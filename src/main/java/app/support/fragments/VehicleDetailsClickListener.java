/*
 * Handles two clicks on the vehicle-details screen. Mode 0 opens the vehicle list when the
 * presenter allows loading vehicles, and any other mode starts TermsConditionsActivity from the
 * presenter navigator's activity.
 */
package app.support.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.screens.LicensePlatePresenter;

import tech.calviren.gotoll.presentation.ui.activities.TermsConditionsActivity;
import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("FieldCanBeLocal")
public final class VehicleDetailsClickListener implements View.OnClickListener {
	public final EnterVehicleDetailsFragment fragment;
	public VehicleDetailsClickListener(EnterVehicleDetailsFragment fragment , int mode){
		this.mode = mode;
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		if (this.mode != 0) {
			EnterVehicleDetailsFragment fragment = this.fragment;
			int DEFAULT_FLAG = EnterVehicleDetailsFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Activity activity = fragment.getPresenter().navigator.activity;
			// The intent is explicit and carries no extras; it is started from navigator.activity
			// rather than from the fragment.
			activity.startActivity(new Intent(activity, TermsConditionsActivity.class));
			return;
		}
		EnterVehicleDetailsFragment fragment = this.fragment;
		int DEFAULT_FLAG = EnterVehicleDetailsFragment.DEFAULT_FLAG;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		LicensePlatePresenter presenter = fragment.getPresenter();
		// With shouldLoadVehicles unset, the click does nothing.
		if (presenter.shouldLoadVehicles) {
			presenter.view.showVehicles(null);
		}
	}
	public final int mode;
}
