/*
 * Behaves exactly like ModalCancelAction: when the modal callback runs, it selects the captured
 * vehicle on VehiclesPresenter, so both callbacks end in the same selection call.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import tech.calviren.gotoll.domain.models.Vehicle;

public final class ModalRetryAction2 extends Lambda<Unit> implements Function1<DialogInterface, Unit> {

    public final VehiclesPresenter presenter;
    public final Vehicle vehicle;

    public ModalRetryAction2(VehiclesPresenter presenter, Vehicle vehicle) {
        super(1);
        this.presenter = presenter;
        this.vehicle = vehicle;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        // The dialog receiver must be non-null; it is not used otherwise.
        Intrinsics.checkNotNullParameter(dialogInterface, "$this$showModalMessage");

        VehiclesPresenter.selectVehicle(presenter, vehicle);
        return Unit.INSTANCE;
    }
}
