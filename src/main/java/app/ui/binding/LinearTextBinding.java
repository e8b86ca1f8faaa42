package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Variant 0 holds two LinearLayouts. Variant 1 holds two TextViews, and the first one is the root.
 */
public final class LinearTextBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound; selects the root's type.
  public final int variant;

  @NonNull
  public final Object pointCode;

  @NonNull
  public final Object serviceGroup;

  // pointCode and serviceGroup, under the names the trip lists read them by.
  @NonNull
  public final Object root;

  @NonNull
  public final Object view;

  public LinearTextBinding(@NonNull LinearLayout pointCode, @NonNull LinearLayout serviceGroup) {
    this.variant = 0;
    this.pointCode = pointCode;
    this.serviceGroup = serviceGroup;
    this.root = pointCode;
    this.view = serviceGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot always returns pointCode, cast to the type its variant implies. serviceGroup is
    // never the root.
    switch (variant) {
      case 0:
        return (LinearLayout) pointCode;
      default:
        return (TextView) pointCode;
    }
  }

  public LinearTextBinding(@NonNull TextView root, @NonNull TextView valueTV) {
    this.variant = 1;
    this.pointCode = root;
    this.serviceGroup = valueTV;
    this.root = root;
    this.view = valueTV;
  }
}
