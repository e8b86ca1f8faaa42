/*
 * A callback for the vehicles screen whose behavior is fixed at construction. When the vehicle
 * limit is reached it records an analytics event and shows the max-vehicles alert; otherwise it
 * navigates back.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class MaxVehiclesAction extends Lambda implements Function0 {
    public final boolean maxReached;
    public final VehiclesPresenter presenter;

    public MaxVehiclesAction(boolean maxReached, VehiclesPresenter vehiclesPresenter) {
        super(0);
        this.maxReached = maxReached;
        this.presenter = vehiclesPresenter;
    }

    @Override
    public Object invoke() {
        // The flag is captured when the action is built, so a later change in the vehicle count
        // does not change what this instance does.
        if (this.maxReached) {
            AnalyticsTracker tracker = this.presenter.tracker();
            AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_VEHICLES_MAX_LIMIT_REACHED, null, tracker.analytics, 1);
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.dialogHelper(), R.string.dialog_title_max_vehicles, R.string.dialog_msg_max_vehicles, 0, null, null, null, null, null, false, 508);
        } else {
            this.presenter.view().navigateBack();
        }
        return Unit.INSTANCE;
    }
}
