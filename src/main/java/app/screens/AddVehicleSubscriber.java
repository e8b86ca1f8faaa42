/*
 * Turns the outcome of an add-vehicle request into UI feedback for AddVehiclePresenter. A new
 * vehicle is recorded as an analytics event and handed to the view. A vehicle-limit error is
 * recorded and shown as an alert, and an already-registered error is shown as an alert. Any other
 * error goes to the presenter's generic handleError.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.VehicleAlreadyRegisteredException;
import tech.calviren.gotoll.domain.exceptions.VehicleLimitException;
import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class AddVehicleSubscriber extends CallbackSubscriber {

    public final AddVehiclePresenter presenter;

    @Override
    public void onError(Throwable th) {
        // The base handler runs first, before any of the specific branches below.
        super.onError(th);

        if (th instanceof VehicleLimitException) {
            AnalyticsTracker analyticsComponent = presenter.getAnalyticsComponent();
            AnalyticsEvent analyticsEvent = AnalyticsEvent.ANALYTICS_EVENT_VEHICLES_MAX_LIMIT_REACHED;

            // Only the limit case records analytics; the already-registered case shows its alert
            // without tracking.
            AnalyticsEventMap.trackByNameWithoutExtras(analyticsEvent, null, analyticsComponent.analytics, 1);
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(), R.string.dialog_title_max_vehicles, R.string.dialog_msg_max_vehicles, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof VehicleAlreadyRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(presenter.getMessagingComponent(), R.string.dialog_title_vehicle_already_registered, R.string.dialog_msg_vehicle_already_registered, 0, null, null, null, null, null, false, 508);
        } else {
            // Errors of any other type, and a null throwable, fall through to BasePresenter's
            // default error handling.
            BasePresenter.handleError$default(presenter, th, null, 2, null);
        }

    }

    @Override
    public void onNext(Object o) {
        Vehicle result = (Vehicle) o;

        Intrinsics.checkNotNullParameter(result, "result");
        AnalyticsTracker analyticsComponent = presenter.getAnalyticsComponent();

        AnalyticsEvent analyticsEvent = AnalyticsEvent.ANALYTICS_EVENT_VEHICLES_VEHICLE_ADDED;
        // The event is recorded before the view is told, so it is logged even if onVehicleAdded
        // throws.
        AnalyticsEventMap.trackByNameWithoutExtras(analyticsEvent, null, analyticsComponent.analytics, 1);
        presenter.getView().onVehicleAdded(result);
    }

    public AddVehicleSubscriber(AddVehiclePresenter addVehiclePresenter) {
        this.presenter = addVehiclePresenter;
    }
}
