/*
 * Holds the views of a support case list: a recycler list, an empty state with its message, a
 * floating button to create a case and a swipe refresh layout, with a swipe refresh layout
 * returned by getRoot.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CaseItemBinding implements ViewBinding {

  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton createCase;

  @NonNull
  public final LinearLayout emptyCases;

  @NonNull
  public final RecyclerView listCases;

  /**
   * Same type as rootView but given separately; the constructor does not tie them to one view, so
   * refresh calls reach whichever object this field holds.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtEmptyMessage;

  public CaseItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton createCase, @NonNull LinearLayout emptyCases,
      @NonNull RecyclerView listCases, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtEmptyMessage) {
    this.rootView = rootView;
    this.createCase = createCase;
    this.emptyCases = emptyCases;
    this.listCases = listCases;
    this.swipeRefresh = swipeRefresh;
    this.txtEmptyMessage = txtEmptyMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
