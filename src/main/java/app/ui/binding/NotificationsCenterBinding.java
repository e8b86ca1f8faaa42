/*
 * Pairs a frame layout root with the single refreshable list inside it. Both references are set
 * once in the constructor, and getRoot hands back the frame layout for attaching to a parent.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tech.calviren.gotoll.presentation.ui.views.RefreshListView;

public final class NotificationsCenterBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RefreshListView listNotifications;

  public NotificationsCenterBinding(@NonNull FrameLayout rootView,
      @NonNull RefreshListView listNotifications) {
    this.rootView = rootView;
    this.listNotifications = listNotifications;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
