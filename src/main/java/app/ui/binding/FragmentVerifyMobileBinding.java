/*
 * Binds a confirmation code field and two text views of a mobile verification layout, and can
 * build itself. inflate creates the layout from resources, then bind looks up each child by id.
 * bind either returns a complete binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.calviren.gotoll.R;

public final class FragmentVerifyMobileBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editConfirmationCode;

  @NonNull
  public final TextView txtSentTo;

  @NonNull
  public final TextView txtWrongNumber;

  public FragmentVerifyMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editConfirmationCode, @NonNull TextView txtSentTo,
      @NonNull TextView txtWrongNumber) {
    this.rootView = rootView;
    this.editConfirmationCode = editConfirmationCode;
    this.txtSentTo = txtSentTo;
    this.txtWrongNumber = txtWrongNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attaching off and adds the view afterward, so bind receives the new layout
    // root; inflating with attaching on would return parent instead.
    View root = inflater.inflate(R.layout.fragment_verify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyMobileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding that lookup's id; for example, if txt_sent_to is absent, id stays R.id.txt_sent_to
    // and txt_wrong_number is never searched.
    missingId: {
      id = R.id.edit_confirmation_code;
      EditText editConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmationCode == null) {
        break missingId;
      }

      id = R.id.txt_sent_to;
      TextView txtSentTo = ViewBindings.findChildViewById(rootView, id);
      if (txtSentTo == null) {
        break missingId;
      }

      id = R.id.txt_wrong_number;
      TextView txtWrongNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when all three children were found.
      return new FragmentVerifyMobileBinding((LinearLayout) rootView, editConfirmationCode, txtSentTo, txtWrongNumber);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
