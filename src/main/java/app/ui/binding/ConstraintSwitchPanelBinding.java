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

/**
 * ConstraintLayout root with help and confirm buttons, four switches and one text input.
 */
public final class ConstraintSwitchPanelBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton btnHlpAutoAdd;

  @NonNull
  public final Button btnConfirmAutoAdd;

  /**
   * The field name is capitalised. It is assigned from the lower-case includeCoupon parameter.
   */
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
   * The five switch panels, textView4 and both time texts are not stored. Argument order decides
   * which switch lands in which field, so call sites must follow it.
   */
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
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
