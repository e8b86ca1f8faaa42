/*
 * Exposes the views of a home screen inside a SwipeRefreshLayout: a blocked banner, cards for
 * vehicles, payment and pending trips, an error panel with retry, two RecyclerViews and several
 * headers. Four fields are themselves binding objects for nested layouts rather than views, so one
 * instance also gives access to those inner layouts. The constructor stores every argument in a
 * final field, and getRoot returns the SwipeRefreshLayout.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {

  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout bannerBlocked;

  @NonNull
  public final Button btnPendingTripsManage;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnVehiclesManage;

  @NonNull
  public final NestedScrollView containerContent;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final CardView containerPaymentCard;

  /**
   * Holds a ConstraintImageBinding, not a view; the views inside it are reached through that
   * object's fields.
   */
  @NonNull
  public final ConstraintImageBinding containerPendingError;

  @NonNull
  public final CardView containerPendingTrips;

  @NonNull
  public final LinearLayout containerPendingView;

  /**
   * Also a binding object rather than a view, here of type CardActionBinding.
   */
  @NonNull
  public final CardActionBinding containerRegistrationPrompt;

  @NonNull
  public final CardView containerVehicles;

  @NonNull
  public final TextView headerCards;

  @NonNull
  public final TextView headerPendingTrips;

  @NonNull
  public final TextView headerVehicle;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final ImageView imgBlockedMan;

  @NonNull
  public final ImageView imgPendingTrips;

  /**
   * Nested binding for a pending trip, typed PendingTripBinding; paymentCardLayout below follows
   * the same pattern with PaymentMethodItemBinding.
   */
  @NonNull
  public final PendingTripBinding latestPendingTrip;

  @NonNull
  public final PaymentMethodItemBinding paymentCardLayout;

  @NonNull
  public final LinearLayout pendingTripsTitle;

  /**
   * One of two RecyclerViews in this layout, alongside recyclerViewVehicles; each needs its own
   * adapter and layout manager set by the caller before it can show any items.
   */
  @NonNull
  public final RecyclerView recyclerViewHints;

  @NonNull
  public final RecyclerView recyclerViewVehicles;

  /**
   * Same type as rootView but passed as a distinct argument, so it is the root only when the
   * caller supplies the same object twice.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtBannerBlockedAction;

  @NonNull
  public final TextView txtBannerBlockedMessage;

  @NonNull
  public final TextView txtGenericError;

  /**
   * Takes twenty-eight arguments in a fixed order, including three Buttons, three CardViews, three
   * LinearLayouts, three ImageViews and six TextViews, so a reordered call can compile yet bind
   * the wrong views; nothing is checked for null at runtime.
   */
  public FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout bannerBlocked, @NonNull Button btnPendingTripsManage,
      @NonNull Button btnRetry, @NonNull Button btnVehiclesManage,
      @NonNull NestedScrollView containerContent, @NonNull LinearLayout containerError,
      @NonNull CardView containerPaymentCard,
      @NonNull ConstraintImageBinding containerPendingError,
      @NonNull CardView containerPendingTrips, @NonNull LinearLayout containerPendingView,
      @NonNull CardActionBinding containerRegistrationPrompt, @NonNull CardView containerVehicles,
      @NonNull TextView headerCards, @NonNull TextView headerPendingTrips,
      @NonNull TextView headerVehicle, @NonNull ImageView icError,
      @NonNull ImageView imgBlockedMan, @NonNull ImageView imgPendingTrips,
      @NonNull PendingTripBinding latestPendingTrip,
      @NonNull PaymentMethodItemBinding paymentCardLayout, @NonNull LinearLayout pendingTripsTitle,
      @NonNull RecyclerView recyclerViewHints, @NonNull RecyclerView recyclerViewVehicles,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView txtBannerBlockedAction,
      @NonNull TextView txtBannerBlockedMessage, @NonNull TextView txtGenericError) {
    this.rootView = rootView;
    this.bannerBlocked = bannerBlocked;
    this.btnPendingTripsManage = btnPendingTripsManage;
    this.btnRetry = btnRetry;
    this.btnVehiclesManage = btnVehiclesManage;
    this.containerContent = containerContent;
    this.containerError = containerError;
    this.containerPaymentCard = containerPaymentCard;
    this.containerPendingError = containerPendingError;
    this.containerPendingTrips = containerPendingTrips;
    this.containerPendingView = containerPendingView;
    this.containerRegistrationPrompt = containerRegistrationPrompt;
    this.containerVehicles = containerVehicles;
    this.headerCards = headerCards;
    this.headerPendingTrips = headerPendingTrips;
    this.headerVehicle = headerVehicle;
    this.icError = icError;
    this.imgBlockedMan = imgBlockedMan;
    this.imgPendingTrips = imgPendingTrips;
    this.latestPendingTrip = latestPendingTrip;
    this.paymentCardLayout = paymentCardLayout;
    this.pendingTripsTitle = pendingTripsTitle;
    this.recyclerViewHints = recyclerViewHints;
    this.recyclerViewVehicles = recyclerViewVehicles;
    this.refresh = refresh;
    this.txtBannerBlockedAction = txtBannerBlockedAction;
    this.txtBannerBlockedMessage = txtBannerBlockedMessage;
    this.txtGenericError = txtGenericError;
  }

  /**
   * Covariant override returning the SwipeRefreshLayout root.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
