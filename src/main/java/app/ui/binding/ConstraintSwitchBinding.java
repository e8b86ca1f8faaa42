package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Two layouts share this class. variant records which constructor ran, and so which view types the
 * Object fields hold.
 */
public final class ConstraintSwitchBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound; selects the root's type.
  public final int variant;

  @NonNull
  public final Object rootView;

  public final Object titleDesc;

  public final Object middleView;

  public final Object typeLayout;

  public final ImageView typeImg;

  public final RecyclerView trxHistRecyclerView;

  public final TextView trxHistHeader;

  public final Object trailingView;

  // Variant 0 (the saved-cards list) under the names its fragment reads: progress bar, list, error
  // panel, empty-state section, error text and retry button. Variant 1 (a state row of the roadway
  // list) under the names StateAdapter reads: header, roadway list, content panel, rules text and
  // state name; it has no section.
  public final Object footer;

  public final RecyclerView recyclerView;

  public final Object panel;

  public final Object section;

  public final TextView titleText;

  public final Object button;
  /** The root and the arrow image under the names the state list reads them by. */
  public final Object container;
  public final ImageView imageView;

  /**
   * Variant 1 has a ConstraintLayout root. The filter image, filter text, guideline, list and
   * title fill the same fields as variant 0's views. The two trailing layouts may be null.
   */
  public ConstraintSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterbtn, @NonNull TextView secfilterbtn, @NonNull Guideline guidelinemiddle,
      @NonNull RecyclerView trxHistRecyclerView,  @NonNull TextView titleDesc,
      ConstraintLayout cardView8, ConstraintLayout card8) {
    this.variant = 1;
    this.rootView = rootView;
    this.container = rootView;
    this.imageView = filterbtn;
    this.typeImg = filterbtn;
    this.trxHistHeader = secfilterbtn;
    this.middleView = guidelinemiddle;
    this.trxHistRecyclerView = trxHistRecyclerView;
    this.titleDesc = titleDesc;
    this.typeLayout = cardView8;
    this.trailingView = card8;
    this.footer = card8;
    this.recyclerView = trxHistRecyclerView;
    this.panel = cardView8;
    this.section = null;
    this.titleText = secfilterbtn;
    this.button = titleDesc;
  }

  @NonNull
  @Override
  public View getRoot() {
    // The cast matches the constructor that set variant. Any value other than 0 is treated as a
    // ConstraintLayout root.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 0 has a LinearLayout root. titleDesc holds a Button here and a TextView in variant 1;
   * Button extends TextView, so a TextView cast works for both.
   */
  public ConstraintSwitchBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenGpsSettings,
                                  @NonNull LinearLayout locationContainer, @NonNull RelativeLayout layContainer, @NonNull ImageView close_img,
                                  @NonNull RecyclerView gpsRecyclerLocations, @NonNull TextView no_location_found_txt, @NonNull ProgressBar progressBar_location) {
    this.container = rootView;
    this.imageView = close_img;
    this.variant = 0;
    this.rootView = rootView;
    this.titleDesc = btnOpenGpsSettings;
    this.middleView = locationContainer;
    this.typeLayout = layContainer;
    this.typeImg = close_img;
    this.trxHistRecyclerView = gpsRecyclerLocations;
    this.trxHistHeader = no_location_found_txt;
    this.trailingView = progressBar_location;
    this.footer = progressBar_location;
    this.recyclerView = gpsRecyclerLocations;
    this.panel = layContainer;
    this.section = locationContainer;
    this.titleText = no_location_found_txt;
    this.button = btnOpenGpsSettings;
  }
}
