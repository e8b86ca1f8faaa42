/*
 * Bundles the views of a payment option edit screen under a ScrollView root: five
 * TextInputEditText fields, five TextInputLayouts, two images, a save button and two card number
 * labels. A single constructor call fills every final field, after which the set of views cannot
 * change. getRoot returns the ScrollView, so it can be passed anywhere a View is expected.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditPaymentOptionActivityBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCardSave;

  @NonNull
  public final TextInputEditText editCardNickname;

  @NonNull
  public final TextInputEditText editCardReceiptEmail;

  @NonNull
  public final TextInputEditText editCvv;

  @NonNull
  public final TextInputEditText editExpiryDate;

  @NonNull
  public final TextInputEditText editZipCode;

  @NonNull
  public final ImageView imgCardBrand;

  @NonNull
  public final ImageView imgHelpCvv;

  @NonNull
  public final TextInputLayout inputCardNickname;

  @NonNull
  public final TextInputLayout inputCardReceiptEmail;

  @NonNull
  public final TextInputLayout inputCvv;

  @NonNull
  public final TextInputLayout inputExpiryDate;

  @NonNull
  public final TextInputLayout inputZipCode;

  /**
   * A second ScrollView reference kept apart from rootView; nothing here ties the two together, so
   * code that needs the root should use rootView or getRoot rather than assume this is the same
   * view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textCardNumberTitle;

  /**
   * Arguments are matched to fields by position and many share a type, so swapping two
   * TextInputEditText or two TextInputLayout arguments compiles without error but wires the wrong
   * views; nothing is checked for null at runtime.
   */
  public EditPaymentOptionActivityBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCardSave, @NonNull TextInputEditText editCardNickname,
      @NonNull TextInputEditText editCardReceiptEmail, @NonNull TextInputEditText editCvv,
      @NonNull TextInputEditText editExpiryDate, @NonNull TextInputEditText editZipCode,
      @NonNull ImageView imgCardBrand, @NonNull ImageView imgHelpCvv,
      @NonNull TextInputLayout inputCardNickname, @NonNull TextInputLayout inputCardReceiptEmail,
      @NonNull TextInputLayout inputCvv, @NonNull TextInputLayout inputExpiryDate,
      @NonNull TextInputLayout inputZipCode, @NonNull ScrollView scrollView,
      @NonNull TextView textCardNumber, @NonNull TextView textCardNumberTitle) {
    this.rootView = rootView;
    this.btnCardSave = btnCardSave;
    this.editCardNickname = editCardNickname;
    this.editCardReceiptEmail = editCardReceiptEmail;
    this.editCvv = editCvv;
    this.editExpiryDate = editExpiryDate;
    this.editZipCode = editZipCode;
    this.imgCardBrand = imgCardBrand;
    this.imgHelpCvv = imgHelpCvv;
    this.inputCardNickname = inputCardNickname;
    this.inputCardReceiptEmail = inputCardReceiptEmail;
    this.inputCvv = inputCvv;
    this.inputExpiryDate = inputExpiryDate;
    this.inputZipCode = inputZipCode;
    this.scrollView = scrollView;
    this.textCardNumber = textCardNumber;
    this.textCardNumberTitle = textCardNumberTitle;
  }

  /**
   * Covariant override returning the ScrollView root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
