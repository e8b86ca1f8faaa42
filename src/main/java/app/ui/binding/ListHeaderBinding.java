/*
 * Binds a LinearLayout with a RecyclerView list and a value TextView, and exposes both again as
 * text and recycler for the payment details screen. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView taxCartList;

  @NonNull
  public final TextView valueText;

  // The total and the list, under the names the payment details screen reads them by.
  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView recycler;

  public ListHeaderBinding(@NonNull LinearLayout rootView,
                            @NonNull LinearLayout linearLayoutCard, @NonNull TextView description,
                            @NonNull RecyclerView taxCartList, @NonNull RelativeLayout relativeLayoutDetails,
                            @NonNull TextView valueText) {
    this.rootView = rootView;
    this.taxCartList = taxCartList;
    this.valueText = valueText;
    // text is valueText and recycler is taxCartList, the same objects, so an adapter or text set
    // through either name is seen through the other.
    this.text = valueText;
    this.recycler = taxCartList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
