/*
 * A no-argument Kotlin function that, when invoked, shows the add-vehicle-blocked alert on the
 * presenter's activity and returns Unit.
 */
package app.screens;

import kotlin.Unit;

import tech.calviren.gotoll.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.dialog.DialogSnackbarHelper;

public final class AddVehicleBlockedDialog extends Lambda implements Function0 {
    public final VehiclesPresenter presenter;

    @Override
    public Object invoke() {
        DialogSnackbarHelper.showResourceAlert$default(this.presenter.getActivity(), R.string.dialog_title_add_vehicle_blocked, R.string.dialog_msg_add_vehicle_blocked, 0, null, null, null, null, null, false, 508);
        return Unit.INSTANCE;
    }

    public AddVehicleBlockedDialog(VehiclesPresenter presenter) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.presenter = presenter;
    }
}
