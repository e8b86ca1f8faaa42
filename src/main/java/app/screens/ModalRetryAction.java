/*
 * Dialog-button callback holding a vehicle fixed when it is built; on invoke it ignores the dialog
 * and passes that vehicle and the presenter to VehiclesPresenter.retryVehicle, so a retry always
 * targets the vehicle captured at construction.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.calviren.gotoll.domain.models.Vehicle;

public final class ModalRetryAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final VehiclesPresenter presenter;
    public final Vehicle vehicle;

    public ModalRetryAction(VehiclesPresenter presenterVehiclesPresenter, Vehicle vehicle) {
        super(1);
        this.presenter = presenterVehiclesPresenter;
        this.vehicle = vehicle;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        VehiclesPresenter.retryVehicle(this.presenter, this.vehicle);
        return Unit.INSTANCE;
    }
}
