/*
 * Binds one of two layouts through one type: a SwipeRefreshLayout list screen (variant 1) or a
 * ConstraintLayout of images and texts (variant 0), chosen by the constructor overload. Both
 * constructors fill the same generic fields with their own views, so a field's runtime type
 * depends on the variant. Only variant 1 fills the refreshable-list names; variant 0 sets them to
 * null. getRoot casts rootView back to the variant's root type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound; selects the root's type.
  public final int variant;

  /**
   * Object because the root is a SwipeRefreshLayout in variant 1 and a ConstraintLayout in variant
   * 0.
   */
  @NonNull
  public final Object rootView;

  public final Object ctnViewTrxsLastVisit;

  public final ImageView imgBack;

  public final ImageView imgIcon;

  public final Object button_scanToPayAction;

  public final Object layoutAddress;

  public final Object cardView;

  public final TextView header1Title;

  public final TextView bottomAnnotFightRed;

  public final TextView tvSearchMechs;

  /**
   * Holds a RecyclerView in variant 1 but a TextView in variant 0, so casting it needs the
   * variant.
   */
  public final Object merchRecyclerView;

  public final Object swipeRefreshLayout1;

  /**
   * The refreshable list's names for the views of variant 1 (null in variant 0): the list, its
   * SwipeRefreshLayout, the empty panel (icon, title, message, action button) and the error panel
   * (text, retry button).
   */
  public final Object listView, recyclerView, refresh, secondary, emptyStateContainer, errorStateContainer, retryButton;

  public final ImageView emptyStateIcon;

  public final TextView emptyStateTitle, emptyStateMessage, errorText;

  /**
   * Variant 1: rootView and swipeRefreshLayout are separate SwipeRefreshLayout arguments. refresh
   * and swipeRefreshLayout1 take the second, while getRoot returns the first.
   */
  public SwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton ctnViewTrxsLastVisit, @NonNull Button ctnViewScannerPanel,
      @NonNull RelativeLayout cardView1, @NonNull RelativeLayout layoutSuggestionCard,
      @NonNull ImageView imgBack, @NonNull ImageView imgIcon,
      @NonNull RecyclerView ctnTaxTrdsLastVisit,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtInvoiceId, @NonNull TextView description,
      @NonNull TextView tvFectDate) {
    this.variant = 1;
    this.rootView = rootView;
    this.ctnViewTrxsLastVisit = ctnViewTrxsLastVisit;
    this.button_scanToPayAction = ctnViewScannerPanel;
    this.layoutAddress = cardView1;
    this.cardView = layoutSuggestionCard;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.merchRecyclerView = ctnTaxTrdsLastVisit;
    this.swipeRefreshLayout1 = swipeRefreshLayout;
    this.header1Title = txtInvoiceId;
    this.bottomAnnotFightRed = description;
    this.tvSearchMechs = tvFectDate;
    // Chained assignment: listView and recyclerView both end up holding the same RecyclerView as
    // merchRecyclerView.
    this.listView = this.recyclerView = ctnTaxTrdsLastVisit;
    this.refresh = swipeRefreshLayout;
    // secondary and ctnViewTrxsLastVisit are one AppCompatButton, and retryButton is the same
    // Button as button_scanToPayAction.
    this.secondary = ctnViewTrxsLastVisit;
    this.emptyStateContainer = cardView1;
    this.errorStateContainer = layoutSuggestionCard;
    this.retryButton = ctnViewScannerPanel;
    this.emptyStateIcon = imgBack;
    this.emptyStateTitle = txtInvoiceId;
    this.emptyStateMessage = description;
    this.errorText = tvFectDate;
  }

  public SwipeRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imgBack, @NonNull ImageView imgIcon, @NonNull ImageView thirdImg,
      @NonNull ImageView fourthImg, @NonNull View divider, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.variant = 0;
    this.rootView = rootView;
    this.ctnViewTrxsLastVisit = contentLayout;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    // Variant 0 places images and plain views in fields that variant 1 fills with buttons and
    // layouts; for example, button_scanToPayAction gets an ImageView here.
    this.button_scanToPayAction = thirdImg;
    this.layoutAddress = fourthImg;
    this.cardView = divider;
    this.header1Title = firstText;
    this.bottomAnnotFightRed = secondText;
    this.tvSearchMechs = thirdText;
    this.merchRecyclerView = fourthText;
    this.swipeRefreshLayout1 = fifthText;
    // These fields are final, so variant 0 must set each one explicitly; the chained null
    // assignments do that.
    this.listView = this.recyclerView = this.refresh = this.secondary = null;
    this.emptyStateContainer = this.errorStateContainer = this.retryButton = null;
    this.emptyStateIcon = null;
    this.emptyStateTitle = this.emptyStateMessage = this.errorText = null;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (SwipeRefreshLayout) rootView;
    }
  }
}
