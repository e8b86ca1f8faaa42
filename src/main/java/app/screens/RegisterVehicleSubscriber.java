/*
 * Handles the result of a vehicle registration for RegisterVehiclePresenter. Success logs a
 * vehicle-added analytics event, then passes the new vehicle to the view; errors run the base
 * handler and then the generic error handling.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class RegisterVehicleSubscriber extends CallbackSubscriber {

    public final RegisterVehiclePresenter presenter;

    public RegisterVehicleSubscriber(RegisterVehiclePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        AuthViewModel.handleError$default(presenter, error, null, 2, null);
    }

    @Override
    public void onNext(Object o) {
        // The emission is expected to be a non-null Vehicle; any other type fails the cast.
        Vehicle result = (Vehicle) o;
        Intrinsics.checkNotNullParameter(result, "result");
        AnalyticsTracker analyticsComponent = presenter.getAnalyticsComponent();
        // The event is logged before the view is told, so it is already recorded even if the view
        // callback fails.
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_VEHICLE_ADDED, null, analyticsComponent.analytics, 1);

        presenter.getView().onVehicleRegistered(result);
    }
}
