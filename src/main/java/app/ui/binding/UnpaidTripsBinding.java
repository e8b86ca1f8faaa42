/*
 * Holds the views of the unpaid-trips screen: the RecyclerView of trips, the pay-all row with its
 * label and button, an empty state with icon and texts, an error state with icon, text and retry
 * button, and an add-vehicle prompt. The constructor stores fifteen views in final fields, and
 * getRoot returns the SwipeRefreshLayout passed as rootView.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class UnpaidTripsBinding implements ViewBinding {

  /**
   * rootView and swipeRefresh are both SwipeRefreshLayout parameters and are stored independently.
   * getRoot returns rootView and never swipeRefresh, so the two remain distinct fields even if a
   * caller passes one view for both.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout containerAddVehiclePrompt;

  @NonNull
  public final RelativeLayout containerEmptyState;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final ImageView icEmptyState;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final TextView labelPayAll;

  @NonNull
  public final RecyclerView listPastTrips;

  @NonNull
  public final Button payAll;

  @NonNull
  public final RelativeLayout payAllLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtEmptyStateContent;

  @NonNull
  public final TextView txtEmptyStateTitle;

  @NonNull
  public final TextView txtError;

  /**
   * The arguments are positional, and several share a type: three RelativeLayouts, two ImageViews,
   * two Buttons and four TextViews. Swapping two of the same type still compiles but binds the
   * wrong view.
   */
  public UnpaidTripsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout containerAddVehiclePrompt, @NonNull RelativeLayout containerEmptyState,
      @NonNull RelativeLayout containerError, @NonNull ImageView icEmptyState,
      @NonNull ImageView icError, @NonNull TextView labelPayAll,
      @NonNull RecyclerView listPastTrips, @NonNull Button payAll,
      @NonNull RelativeLayout payAllLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtEmptyStateContent, @NonNull TextView txtEmptyStateTitle,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.containerAddVehiclePrompt = containerAddVehiclePrompt;
    this.containerEmptyState = containerEmptyState;
    this.containerError = containerError;
    this.icEmptyState = icEmptyState;
    this.icError = icError;
    this.labelPayAll = labelPayAll;
    this.listPastTrips = listPastTrips;
    this.payAll = payAll;
    this.payAllLayout = payAllLayout;
    this.swipeRefresh = swipeRefresh;
    this.txtEmptyStateContent = txtEmptyStateContent;
    this.txtEmptyStateTitle = txtEmptyStateTitle;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
