package app.usecases;

import app.screens.TripsScreen;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * Runs when the past-trips load starts: the list shows its refresh indicator.
 */
public final class TripsRefreshAction implements Action0 {
    public final TripsScreen screen;

    public TripsRefreshAction(TripsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void call() {
        TripsScreen screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        screen.getView().showRefreshing();
    }
}
