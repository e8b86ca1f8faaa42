package modules;

import app.screens.RefreshTripsPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment-level module of the email-receipts list: it provides the fragment as the view of the
 * trip list presenter.
 */
public final class EmailTripsFragmentModule {
    public final RefreshTripsPresenter.TripListView view;

    public EmailTripsFragmentModule(RefreshTripsPresenter.TripListView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
