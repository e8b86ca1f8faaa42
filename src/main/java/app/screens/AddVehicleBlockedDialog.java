package app.screens;

import kotlin.Unit;

import tech.calviren.gotoll.R;

import app.callbacks.Callback0;
import app.collections.LambdaBase;
import app.dialog.DialogSnackbarHelper;

public final class AddVehicleBlockedDialog extends LambdaBase implements Callback0 {
    public final VehiclesPresenter presenter;

    @Override
    public Object invoke() {
        // Informational alert only: no confirm or dismiss action is passed.
        DialogSnackbarHelper.showResourceAlert(this.presenter.getActivity(), R.string.dialog_title_add_vehicle_blocked, R.string.dialog_msg_add_vehicle_blocked, 0, null, null, null, null, null, false, 508);
        return Unit.INSTANCE;
    }

    public AddVehicleBlockedDialog(VehiclesPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
