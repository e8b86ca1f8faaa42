/*
 * A presenter with no behaviour. It null-checks the view and the messaging component, keeps only
 * the view, and its start and stop callbacks do nothing.
 */
package app.screens;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderPresenter implements ScreenLifecycle {

    public final PlaceholderView view;

    public PlaceholderPresenter(
            PlaceholderView view,
            DialogSnackbarHelper messagingComponent,
            AnalyticsTracker analyticsComponent
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(messagingComponent, "messagingComponent");
        this.view = view;
    }

    @Override
    public void onStart2() {
        return;
    }

    @Override
    public void onStop() {
        return;
    }

    /**
     * Declares no methods, so any type can serve as the view.
     */
    public interface PlaceholderView {

    }
}
