package app.screens;

import app.dialog.LoadingViewsController;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * Loading hooks of the trip details requests, chosen by id: 3 and 6 show the loader when the
 * rejection or the trip request starts; every other id hides it.
 */
public final class TripDetailsAction implements Action0 {
    public final TripDetailsPresenter presenter;
    public final int id;

    public TripDetailsAction(TripDetailsPresenter presenter, int id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public final void call() {
        TripDetailsPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        switch (this.id) {
            case 3:
            case 6:
                LoadingViewsController.showDefault(presenter.loadingComponent, false, 1);
                return;
            default:
                presenter.loadingComponent.hide();
                return;
        }
    }
}
