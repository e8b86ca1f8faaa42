/*
 * Handles the result of removing a vehicle for VehiclesPresenter. On success it logs a removal
 * event, passes the returned vehicles, user status and limit flag to handleVehicleList, shows a
 * snackbar and then requests the vehicle list again. On failure it defers to the presenter's
 * generic error handling.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import app.usecases.VehiclesUseCase;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleRemovedSubscriber extends CallbackSubscriber<VehiclesUseCase.VehiclesResult> {
    public final VehiclesPresenter presenter;

    public VehicleRemovedSubscriber(VehiclesPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        BasePresenter.handleError(presenter, error, null, 2, null);
    }

    @Override
    public void onNext(VehiclesUseCase.VehiclesResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        AnalyticsTracker analyticsTracker = presenter.getAnalyticsComponent();
        // The event is sent without extras.
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_VEHICLES_VEHICLE_REMOVED, null, analyticsTracker.analytics, 1);
        // The list carried in the result is shown first; the fetch below then requests the list
        // again.
        VehiclesPresenter.handleVehicleList(presenter, result.vehicles, result.userStatus, result.vehicleLimitReached);
        DialogSnackbarHelper.showSnackbarFromResource$default(presenter.getContext(), R.string.snack_vehicle_removed, 0, null, null, null, 30);
        presenter.fetchVehicleList2();
    }
}
