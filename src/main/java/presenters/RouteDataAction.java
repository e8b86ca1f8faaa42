package presenters;

import app.screens.TripExpandedMapScreen;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * Loading hooks of the trip route request, chosen by id: 0 shows the map's loader, any other id
 * hides it.
 */
public final class RouteDataAction implements Action0 {
    public final TripExpandedMapScreen presenter;
    public final int id;

    public RouteDataAction(TripExpandedMapScreen presenter, int id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public final void call() {
        TripExpandedMapScreen presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        switch (this.id) {
            case 0:
                presenter.getView().showLoading();
                return;
            default:
                presenter.getView().hideLoading();
                return;
        }
    }
}
