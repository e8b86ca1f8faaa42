/*
 * Holds the views of a past-trips screen under a SwipeRefreshLayout: a trip list with its label
 * and send button, an empty-state panel, and an error panel with a retry button. Eight of these
 * views are exposed under two names each. The constructor assigns each alias from the same
 * argument as its original, so both names always reach one object. The int variant is stored with
 * no range check.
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

public final class EmailTripsBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound.
  public final int variant;

  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RelativeLayout containerEmptyState;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final RelativeLayout emailReceipts;

  @NonNull
  public final ImageView icEmptyState;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final TextView labelPastTrips;

  @NonNull
  public final RecyclerView listPastTrips;

  @NonNull
  public final Button sendReceipts;

  /**
   * Typed the same as rootView but filled from its own argument, so it is the root view only when
   * the caller passes the same object for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtEmptyStateContent;

  @NonNull
  public final TextView txtEmptyStateTitle;

  @NonNull
  public final TextView txtGenericError;

  // Same view as btnRetry.
  @NonNull
  public final Button retryButton;

  // Same view as containerEmptyState.
  @NonNull
  public final RelativeLayout emptyStateContainer;

  // Same view as containerError.
  @NonNull
  public final LinearLayout errorContainer;

  // Same view as emailReceipts.
  @NonNull
  public final RelativeLayout receiptsContainer;

  // Same view as labelPastTrips.
  @NonNull
  public final TextView pastTripsLabel;

  // Same view as listPastTrips.
  @NonNull
  public final RecyclerView pastTripsList;

  // Same view as sendReceipts.
  @NonNull
  public final Button sendReceiptsButton;

  // Same view as txtGenericError.
  @NonNull
  public final TextView genericErrorText;

  /**
   * variant comes last and is kept exactly as given, with no check against any set of known
   * values; every view argument is also stored without null checks.
   */
  public EmailTripsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnRetry,
      @NonNull RelativeLayout containerEmptyState, @NonNull LinearLayout containerError,
      @NonNull RelativeLayout emailReceipts, @NonNull ImageView icEmptyState,
      @NonNull ImageView icError, @NonNull TextView labelPastTrips,
      @NonNull RecyclerView listPastTrips, @NonNull Button sendReceipts,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtEmptyStateContent,
      @NonNull TextView txtEmptyStateTitle, @NonNull TextView txtGenericError, int variant) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.containerEmptyState = containerEmptyState;
    this.containerError = containerError;
    this.emailReceipts = emailReceipts;
    this.icEmptyState = icEmptyState;
    this.icError = icError;
    this.labelPastTrips = labelPastTrips;
    this.listPastTrips = listPastTrips;
    this.sendReceipts = sendReceipts;
    this.swipeRefresh = swipeRefresh;
    this.txtEmptyStateContent = txtEmptyStateContent;
    this.txtEmptyStateTitle = txtEmptyStateTitle;
    this.txtGenericError = txtGenericError;
    // Aliases are set from the constructor parameters rather than from the fields just assigned,
    // which gives the same reference; because every field is final, an alias and its original can
    // never drift apart after construction.
    this.retryButton = btnRetry;
    this.emptyStateContainer = containerEmptyState;
    this.errorContainer = containerError;
    this.receiptsContainer = emailReceipts;
    this.pastTripsLabel = labelPastTrips;
    this.pastTripsList = listPastTrips;
    this.sendReceiptsButton = sendReceipts;
    this.genericErrorText = txtGenericError;
    this.variant = variant;
  }

  /**
   * Returns the SwipeRefreshLayout root with its own type.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
