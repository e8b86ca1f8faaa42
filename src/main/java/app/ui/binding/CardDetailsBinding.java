/*
 * Holds the views of a card entry form: seven edit texts for name, nickname, number, receipt
 * email, CVV, expiry date and zip code, each paired with an input layout, plus card scan and CVV
 * help icons, under a linear layout returned by getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardDetailsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding does no formatting or checking, so nothing here limits what a card number, date or
   * CVV may contain.
   */
  @NonNull
  public final TextInputEditText editCardName;

  @NonNull
  public final TextInputEditText editCardNickname;

  @NonNull
  public final TextInputEditText editCardNumber;

  @NonNull
  public final TextInputEditText editCardReceiptEmail;

  @NonNull
  public final TextInputEditText editCvv;

  @NonNull
  public final TextInputEditText editExpiryDate;

  @NonNull
  public final TextInputEditText editZipCode;

  /**
   * Plain image views, so scanning and help only happen if a caller sets click listeners on them.
   */
  @NonNull
  public final ImageView imgCardScan;

  @NonNull
  public final ImageView imgHelpCvv;

  /**
   * The seven input layouts match the seven edit texts by name; a hint or error for a field is
   * shown by its layout.
   */
  @NonNull
  public final TextInputLayout inputCardName;

  @NonNull
  public final TextInputLayout inputCardNickname;

  @NonNull
  public final TextInputLayout inputCardNumber;

  @NonNull
  public final TextInputLayout inputCardReceiptEmail;

  @NonNull
  public final TextInputLayout inputCvv;

  @NonNull
  public final TextInputLayout inputExpiryDate;

  @NonNull
  public final TextInputLayout inputZipCode;

  /**
   * After the root, the views come in alphabetical order of field name; same-typed arguments
   * swapped by mistake still compile and land in the wrong fields.
   */
  public CardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editCardName, @NonNull TextInputEditText editCardNickname,
      @NonNull TextInputEditText editCardNumber, @NonNull TextInputEditText editCardReceiptEmail,
      @NonNull TextInputEditText editCvv, @NonNull TextInputEditText editExpiryDate,
      @NonNull TextInputEditText editZipCode, @NonNull ImageView imgCardScan,
      @NonNull ImageView imgHelpCvv, @NonNull TextInputLayout inputCardName,
      @NonNull TextInputLayout inputCardNickname, @NonNull TextInputLayout inputCardNumber,
      @NonNull TextInputLayout inputCardReceiptEmail, @NonNull TextInputLayout inputCvv,
      @NonNull TextInputLayout inputExpiryDate, @NonNull TextInputLayout inputZipCode) {
    this.rootView = rootView;
    this.editCardName = editCardName;
    this.editCardNickname = editCardNickname;
    this.editCardNumber = editCardNumber;
    this.editCardReceiptEmail = editCardReceiptEmail;
    this.editCvv = editCvv;
    this.editExpiryDate = editExpiryDate;
    this.editZipCode = editZipCode;
    this.imgCardScan = imgCardScan;
    this.imgHelpCvv = imgHelpCvv;
    this.inputCardName = inputCardName;
    this.inputCardNickname = inputCardNickname;
    this.inputCardNumber = inputCardNumber;
    this.inputCardReceiptEmail = inputCardReceiptEmail;
    this.inputCvv = inputCvv;
    this.inputExpiryDate = inputExpiryDate;
    this.inputZipCode = inputZipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
