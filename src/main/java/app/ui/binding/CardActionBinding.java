/*
 * Binds a CardView root that holds a QR-read button and two text views. The constructor stores the
 * views along with a variant number. getRoot returns the card through getRootLayout, which yields
 * rootView for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardActionBinding implements ViewBinding {

  // Which of the layouts sharing this class was bound.
  public final int variant;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnReadQR;

  @NonNull
  public final TextView lastProfileName;

  @NonNull
  public final TextView punchValueToken;

  public CardActionBinding(@NonNull CardView rootView, @NonNull Button btnReadQR,
                           @NonNull TextView lastProfileName, @NonNull TextView punchValueToken, int variant) {
    this.variant = variant;
    if (variant != 1) {
      this.rootView = rootView;
      this.btnReadQR = btnReadQR;
      this.lastProfileName = lastProfileName;
      this.punchValueToken = punchValueToken;
      // Ends this path so the final fields are not assigned a second time below, which Java would
      // reject.
      return;
    }
    this.rootView = rootView;
    this.btnReadQR = btnReadQR;
    this.lastProfileName = lastProfileName;
    this.punchValueToken = punchValueToken;
  }

  @NonNull
  public CardView getRootLayout() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }
}
