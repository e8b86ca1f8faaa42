package modules;

import app.screens.TripRejectionPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment-level module of the unpaid trips list: it provides the fragment as the view of the
 * trip rejection presenter.
 */
public final class ViewModule {
    public final TripRejectionPresenter.TripRejectionView view;

    public ViewModule(TripRejectionPresenter.TripRejectionView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
