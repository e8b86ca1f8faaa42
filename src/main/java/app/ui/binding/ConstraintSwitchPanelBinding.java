/*
 * Binds a ConstraintLayout dialog with two buttons, four switches and a text input, exposing the
 * same views under the layout's names and the exit survey's names. The constructor keeps eight
 * views and points every survey alias at one of them, so toggling IncludeCoupon is toggling
 * toggleQuestion1 and switchA. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintSwitchPanelBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton btnHlpAutoAdd;

  @NonNull
  public final Button btnConfirmAutoAdd;

  @NonNull
  public final SwitchCompat IncludeCoupon;

  @NonNull
  public final SwitchCompat vehiclePlate;

  @NonNull
  public final SwitchCompat fulfilmentFee;

  @NonNull
  public final SwitchCompat includeFuelPrice;

  @NonNull
  public final EditText dialog_input;

  /**
   * The exit survey's names for the views above: close and submit buttons, the four answer
   * switches (also switchA to switchD) and the free-text answer.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SwitchCompat toggleQuestion1, toggleQuestion2, toggleQuestion3, toggleQuestion4;

  @NonNull
  public final SwitchCompat switchA, switchB, switchC, switchD;

  @NonNull
  public final EditText txtOther;

  public ConstraintSwitchPanelBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageButton btnHlpAutoAdd, @NonNull Button btnConfirmAutoAdd,
      @NonNull LinearLayout diagnostic5SwitchPanel, @NonNull LinearLayout diagnostic3SwitchPanel,
      @NonNull LinearLayout diagnostic1SwitchPanel, @NonNull LinearLayout diagnostic2SwitchPanel,
      @NonNull LinearLayout diagnostic4SwitchPanel, @NonNull SwitchCompat includeCoupon,
      @NonNull SwitchCompat vehiclePlate, @NonNull SwitchCompat fulfilmentFee,
      @NonNull SwitchCompat includeFuelPrice, @NonNull TextView textView4,
      @NonNull EditText dialog_input, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.root = root;
    this.btnHlpAutoAdd = btnHlpAutoAdd;
    this.btnConfirmAutoAdd = btnConfirmAutoAdd;
    this.IncludeCoupon = includeCoupon;
    this.vehiclePlate = vehiclePlate;
    this.fulfilmentFee = fulfilmentFee;
    this.includeFuelPrice = includeFuelPrice;
    this.dialog_input = dialog_input;
    // btnClose is btnHlpAutoAdd and btnSubmit is btnConfirmAutoAdd, so a click listener set
    // through either name replaces one set through the other.
    this.btnClose = btnHlpAutoAdd;
    this.btnSubmit = btnConfirmAutoAdd;
    // Chained assignment: the inner assignment yields includeCoupon, which is then stored in
    // toggleQuestion1, so all three names hold one switch. Across these four lines, question n and
    // switch n are the nth switch argument: coupon, plate, fee, fuel price.
    this.toggleQuestion1 = this.switchA = includeCoupon;
    this.toggleQuestion2 = this.switchB = vehiclePlate;
    this.toggleQuestion3 = this.switchC = fulfilmentFee;
    this.toggleQuestion4 = this.switchD = includeFuelPrice;
    // txtOther and dialog_input are one EditText.
    this.txtOther = dialog_input;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
