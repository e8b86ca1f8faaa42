/*
 * Binds one of four prompt layouts through a single type; each layout has a root, one action view
 * and two text views. The constructor overload sets the variant: 0 is a LinearLayout with an email
 * field, 1 a LinearLayout with any view, 2 a RelativeLayout with an image, and 3 a CardView with a
 * button. Each root goes into rootView, root and container, and each action view into actionView,
 * button and cardBrand. inflate builds only variant 3, and getRoot casts rootView back by variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tech.calviren.gotoll.R;

public final class PromptCardBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound; selects the root's type.
  public final int variant;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object actionView;

  // rootView and actionView, under the names the trip lists read them by.
  @NonNull
  public final Object root;

  @NonNull
  public final Object button;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  // rootView and actionView, under the names the payment charge row reads them by.
  @NonNull
  public final Object container;

  @NonNull
  public final Object cardBrand;

  public PromptCardBinding(@NonNull LinearLayout root, @NonNull View actionView,
                            @NonNull TextView messageText, @NonNull TextView titleText) {
    this.variant = 1;
    this.rootView = root;
    this.root = root;
    this.container = root;
    this.cardBrand = actionView;
    this.actionView = actionView;
    this.button = actionView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public PromptCardBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText emailEdit,
                            @NonNull TextView text, @NonNull TextView txtRegistrationPromptTitle) {
    this.variant = 0;
    this.rootView = rootView;
    this.root = rootView;
    this.container = rootView;
    this.cardBrand = emailEdit;
    this.actionView = emailEdit;
    this.button = emailEdit;
    this.messageText = text;
    this.titleText = txtRegistrationPromptTitle;
  }

  public PromptCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView taxButton,
                            @NonNull TextView taxValueText, @NonNull TextView text) {
    this.variant = 2;
    this.rootView = rootView;
    this.root = rootView;
    this.container = rootView;
    this.cardBrand = taxButton;
    this.actionView = taxButton;
    this.button = taxButton;
    this.messageText = taxValueText;
    this.titleText = text;
  }

  public PromptCardBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAddDetails,
                            @NonNull TextView txtRegistrationPromptMsg, @NonNull TextView txtRegistrationPromptTitle) {
    this.variant = 3;
    this.rootView = rootView;
    this.root = rootView;
    this.container = rootView;
    this.cardBrand = btnAddDetails;
    this.actionView = btnAddDetails;
    this.button = btnAddDetails;
    this.messageText = txtRegistrationPromptMsg;
    this.titleText = txtRegistrationPromptTitle;
  }

  @NonNull
  public static PromptCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than parent, which the
    // lookups and the CardView cast below need; any attaching is then done by addView.
    View root = inflater.inflate(R.layout.layout_registration_prompt_item_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id being looked up, so after a break it names the first view found missing.
    int id;
    // Each lookup breaks out of this labelled block on null, skipping the return. For example, if
    // btn_add_details is found but txt_registration_prompt_msg is not, id is
    // txt_registration_prompt_msg when control reaches the throw.
    missingId: {
      id = R.id.btn_add_details;
      AppCompatButton btnAddDetails = ViewBindings.findChildViewById(root, id);
      if (btnAddDetails == null) {
        break missingId;
      }

      id = R.id.txt_registration_prompt_msg;
      TextView txtRegistrationPromptMsg = ViewBindings.findChildViewById(root, id);
      if (txtRegistrationPromptMsg == null) {
        break missingId;
      }

      id = R.id.txt_registration_prompt_title;
      TextView txtRegistrationPromptTitle = ViewBindings.findChildViewById(root, id);
      if (txtRegistrationPromptTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires the layout's root to be a
      // CardView, and the CardView overload sets variant 3.
      return new PromptCardBinding((CardView) root, btnAddDetails, txtRegistrationPromptMsg,
              txtRegistrationPromptTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId1 = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }

  /**
   * Valid only for variants 0 and 1, whose roots are LinearLayouts; for a variant 2 or 3 binding
   * the cast throws ClassCastException.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @NonNull
  @Override
  public View getRoot() {
    // Variants 0 and 1 go through getRootLayout; 2 and 3 cast directly to the RelativeLayout or
    // CardView their constructors store.
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      case 2:
        return (RelativeLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }

}
