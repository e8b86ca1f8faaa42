/*
 * Binds a RelativeLayout with a RecyclerView and a total TextView, keeping each under two names:
 * recyclerView and recycler, textView and text. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RelativeListBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  // The total and the list, under the names the receipts screen reads them by.
  public final TextView text;
  public final RecyclerView recycler;

  public RelativeListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
                              @NonNull LinearLayout ctnCartValue, @NonNull RelativeLayout layoutAddress, @NonNull TextView textView) {
    // The aliases are assigned from the same arguments as the layout names, and all four are
    // final, so each pair always holds one object.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recycler = recyclerView;
    this.text = textView;
    this.textView = textView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
