/*
 * Holds the views of one trip cost row: entry and exit places and times, date, vehicle, card,
 * toll, service, discount and refund texts with their labels, four icons, a divider and two hyphen
 * labels, under a relative layout returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CostTripItemBinding implements ViewBinding {

  /**
   * Named root rather than rootView; getRoot returns this field.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * A plain View, so only general calls such as visibility apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icEntry;

  @NonNull
  public final ImageView icExit;

  @NonNull
  public final ImageView icTollway;

  @NonNull
  public final ImageView icVehicle;

  /**
   * Each label has a matching value text, such as labelDiscount with txtDiscount or labelTotalToll
   * with txtToll; they are separate views, so hiding one line of the row means hiding both.
   */
  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelHypen;

  @NonNull
  public final TextView labelHypenExit;

  @NonNull
  public final TextView labelRefund;

  @NonNull
  public final TextView labelService;

  @NonNull
  public final TextView labelTotalToll;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtEntry;

  @NonNull
  public final TextView txtEntryTime;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtExitTime;

  @NonNull
  public final TextView txtRefund;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtToll;

  @NonNull
  public final TextView txtVehicle;

  /**
   * Takes twenty-three views, the root first and the rest in alphabetical order of field name;
   * most share the TextView type, so arguments swapped by mistake still compile and put values in
   * the wrong fields.
   */
  public CostTripItemBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull ImageView icEntry, @NonNull ImageView icExit, @NonNull ImageView icTollway,
      @NonNull ImageView icVehicle, @NonNull TextView labelDiscount, @NonNull TextView labelHypen,
      @NonNull TextView labelHypenExit, @NonNull TextView labelRefund,
      @NonNull TextView labelService, @NonNull TextView labelTotalToll, @NonNull TextView txtCard,
      @NonNull TextView txtDate, @NonNull TextView txtDiscount, @NonNull TextView txtEntry,
      @NonNull TextView txtEntryTime, @NonNull TextView txtExit, @NonNull TextView txtExitTime,
      @NonNull TextView txtRefund, @NonNull TextView txtService, @NonNull TextView txtToll,
      @NonNull TextView txtVehicle) {
    this.root = root;
    this.divider = divider;
    this.icEntry = icEntry;
    this.icExit = icExit;
    this.icTollway = icTollway;
    this.icVehicle = icVehicle;
    this.labelDiscount = labelDiscount;
    this.labelHypen = labelHypen;
    this.labelHypenExit = labelHypenExit;
    this.labelRefund = labelRefund;
    this.labelService = labelService;
    this.labelTotalToll = labelTotalToll;
    this.txtCard = txtCard;
    this.txtDate = txtDate;
    this.txtDiscount = txtDiscount;
    this.txtEntry = txtEntry;
    this.txtEntryTime = txtEntryTime;
    this.txtExit = txtExit;
    this.txtExitTime = txtExitTime;
    this.txtRefund = txtRefund;
    this.txtService = txtService;
    this.txtToll = txtToll;
    this.txtVehicle = txtVehicle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
