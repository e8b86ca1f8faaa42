/*
 * Keeps the views of the promotion-code form, the code field with its input layout, a message text
 * and a submit button, under a scroll view that getRoot returns.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddPromotionBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText editPromotionCode;

  /**
   * The material input layout is the container that can show a hint and an error for the code's
   * edit text.
   */
  @NonNull
  public final TextInputLayout inputPromotionCode;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button submit;

  public ActivityAddPromotionBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText editPromotionCode, @NonNull TextInputLayout inputPromotionCode,
      @NonNull TextView message, @NonNull Button submit) {
    this.rootView = rootView;
    this.editPromotionCode = editPromotionCode;
    this.inputPromotionCode = inputPromotionCode;
    this.message = message;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
