/*
 * Gives typed access to the trip-details views. bind finds all eleven views under a root by ID,
 * fails on the first one that is missing, and fills the fields in the same order as its ID array.
 * The two-argument constructor sets only the root and the hint, so the other fields stay null
 * unless bind assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.calviren.gotoll.R;

public final class TripDetailsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  // The other views of activity_trip_details; set by bind, null when built from the root and hint
  // alone.
  public TextView txtTripRoute;

  public TextView txtTripDate;

  public TextView txtTripVehicle;

  public TextView txtTripStatus;

  public TextView txtTripAmount;

  public Button btnPriceDetails;

  public Button btnPay;

  public Button btnReject;

  public Button btnEmailReceipt;

  public Button btnViewMap;

  public TripDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds activity_trip_details; the root must be a LinearLayout, and every view is required.
   */
  @NonNull
  public static TripDetailsBinding bind(@NonNull View rootView) {
    // The position in this array fixes each view's index below: 0 is the hint, 1 to 5 are the text
    // views and 6 to 10 are the buttons. Adding an ID means shifting the later casts to match.
    int[] ids = {R.id.hint_text, R.id.txt_trip_route, R.id.txt_trip_date, R.id.txt_trip_vehicle, R.id.txt_trip_status,
        R.id.txt_trip_amount, R.id.btn_price_details, R.id.btn_pay, R.id.btn_reject, R.id.btn_email_receipt, R.id.btn_view_map};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full package:type/entry name, so the message shows which ID
        // was absent.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // These casts throw ClassCastException if the root or a found view has a different type from
    // the one in the layout.
    TripDetailsBinding binding = new TripDetailsBinding((LinearLayout) rootView, (TextView) views[0]);
    binding.txtTripRoute = (TextView) views[1];
    binding.txtTripDate = (TextView) views[2];
    binding.txtTripVehicle = (TextView) views[3];
    binding.txtTripStatus = (TextView) views[4];
    binding.txtTripAmount = (TextView) views[5];
    binding.btnPriceDetails = (Button) views[6];
    binding.btnPay = (Button) views[7];
    binding.btnReject = (Button) views[8];
    binding.btnEmailReceipt = (Button) views[9];
    binding.btnViewMap = (Button) views[10];
    return binding;
  }
}
