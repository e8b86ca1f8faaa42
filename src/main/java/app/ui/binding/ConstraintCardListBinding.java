/*
 * Binds a ConstraintLayout screen with two RecyclerViews in cards and exposes each kept view
 * twice: under its layout name and under the promotions screen's name. The constructor takes
 * nineteen views, keeps ten of them, and points the nine alias fields at the same objects, so
 * either name reaches one view. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintCardListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView trxHistRecyclerView;

  @NonNull
  public final CardView card3;

  @NonNull
  public final ConstraintLayout cardView8;

  @NonNull
  public final CardView card8;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final CardView card9;

  @NonNull
  public final ConstraintLayout allTrxs;

  /**
   * The names the promotions screen uses: list and footerCard are the active credits' list and
   * card, secondList and topCard the past ones', bottomCard the add-code card; iconLeft and panel
   * expand the active card's body, iconRight and footer the past card's.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ConstraintLayout footer;

  public ConstraintCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull RecyclerView trxHistRecyclerView, @NonNull CardView card3,
      @NonNull ConstraintLayout cardView8, @NonNull ConstraintLayout firstInnerLayout,
      @NonNull TextView thirdText, @NonNull CardView card8, @NonNull ImageView img1,
      @NonNull ImageView img, @NonNull ImageView thirdImg, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull RecyclerView secondRecyclerView, @NonNull CardView card9,
      @NonNull ConstraintLayout allTrxs, @NonNull ConstraintLayout secondInnerLayout,
      @NonNull TextView sixthText) {
    // Each kept argument lands in one layout-name field here and in one alias below; all fields
    // are final, so this constructor is the only place the mapping is set.
    this.root = rootView;
    this.trxHistRecyclerView = trxHistRecyclerView;
    this.card3 = card3;
    this.cardView8 = cardView8;
    this.card8 = card8;
    this.img1 = img1;
    this.img = img;
    this.secondRecyclerView = secondRecyclerView;
    this.card9 = card9;
    this.allTrxs = allTrxs;
    // Alias mapping: for example, list and trxHistRecyclerView are one RecyclerView, topCard is
    // card9 and bottomCard is card8. Changing a layout-name assignment above without the matching
    // alias would leave the two names on different views.
    this.list = trxHistRecyclerView;
    this.secondList = secondRecyclerView;
    this.footerCard = card3;
    this.topCard = card9;
    this.bottomCard = card8;
    this.iconLeft = img1;
    this.panel = cardView8;
    this.iconRight = img;
    this.footer = allTrxs;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
