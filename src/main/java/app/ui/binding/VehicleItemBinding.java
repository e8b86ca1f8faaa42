/*
 * Holds the views of one vehicle card: its title, status icon and label, the license-plate and
 * removal-date labels with their values, an expand ImageView, a separator, a nested RecyclerView
 * of state registrations, and Edit and Remove buttons. The constructor stores these twelve child
 * views and the CardView root in final fields, and getRoot returns the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class VehicleItemBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView expandRegistration;

  @NonNull
  public final TextView labelLicensePlate;

  @NonNull
  public final TextView labelRemovalDate;

  /**
   * separator is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView stateRegistrations;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView titleVehicle;

  @NonNull
  public final TextView txtLicensePlate;

  @NonNull
  public final TextView txtRemovalDate;

  /**
   * Six of the parameters are TextViews (two labels, two values, the status and the title), so the
   * arguments must follow the declared order exactly; a swap still compiles.
   */
  public VehicleItemBinding(@NonNull CardView rootView, @NonNull Button btnEdit,
      @NonNull Button btnRemove, @NonNull ImageView expandRegistration,
      @NonNull TextView labelLicensePlate, @NonNull TextView labelRemovalDate,
      @NonNull View separator, @NonNull RecyclerView stateRegistrations,
      @NonNull ImageView statusIcon, @NonNull TextView statusLabel, @NonNull TextView titleVehicle,
      @NonNull TextView txtLicensePlate, @NonNull TextView txtRemovalDate) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.expandRegistration = expandRegistration;
    this.labelLicensePlate = labelLicensePlate;
    this.labelRemovalDate = labelRemovalDate;
    this.separator = separator;
    this.stateRegistrations = stateRegistrations;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.titleVehicle = titleVehicle;
    this.txtLicensePlate = txtLicensePlate;
    this.txtRemovalDate = txtRemovalDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
