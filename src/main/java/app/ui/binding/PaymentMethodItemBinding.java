/*
 * Binds a payment-method row by looking up its five child views by id under a linear layout root.
 * bind fails fast on the first id it cannot find and names that id in the exception. The public
 * constructor instead accepts views the caller has already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.calviren.gotoll.R;

public final class PaymentMethodItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView maskedNumber;

  public PaymentMethodItemBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView brandName, @NonNull TextView expiry, @NonNull ImageView icon,
      @NonNull TextView maskedNumber) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.brandName = brandName;
    this.expiry = expiry;
    this.icon = icon;
    this.maskedNumber = maskedNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is searched only among rootView's children, in the fixed order action_button,
   * brand_name, expiry, icon, masked_number. rootView must actually be a LinearLayout, or the cast
   * when building the result throws ClassCastException.
   */
  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the labelled block, id still holds
    // the id that failed. For example, if expiry is absent, id equals R.id.expiry when control
    // reaches the exception.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.masked_number;
      TextView maskedNumber = ViewBindings.findChildViewById(rootView, id);
      if (maskedNumber == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned non-null, which matches the
      // @NonNull contract of the constructor.
      return new PaymentMethodItemBinding((LinearLayout) rootView, actionButton, brandName, expiry, icon, maskedNumber);
    }
    // getResourceName gives the full resource name, of the form package:id/expiry. The thrown
    // NullPointerException therefore names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
