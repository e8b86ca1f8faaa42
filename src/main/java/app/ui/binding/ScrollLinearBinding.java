/*
 * Binds a ScrollView holding a Button and a LinearLayout, exposing the button as scanButton and
 * button, and the LinearLayout as llTaxList and list. getRoot returns the outer ScrollView passed
 * first, not locationsScrollview.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollLinearBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final LinearLayout llTaxList;

  // The add-card button and the card form, under the names the registration payment screen reads.
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout list;

  public ScrollLinearBinding(@NonNull ScrollView rootView, @NonNull Button scanButton,
      @NonNull LinearLayout llTaxList, @NonNull ScrollView locationsScrollview) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.llTaxList = llTaxList;
    // The aliases take the same arguments as the layout names, so each pair is one object.
    this.button = scanButton;
    this.list = llTaxList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
