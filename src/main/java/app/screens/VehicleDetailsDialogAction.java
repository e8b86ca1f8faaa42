/*
 * Dialog button handler for EditVehiclePresenter. Invoking it ignores the dialog and asks the
 * owner to update from its original vehicle to the vehicle held in onConfirm.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.jvm.internal.Lambda;
import app.collections.ValueHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tech.calviren.gotoll.domain.models.Vehicle;

public final class VehicleDetailsDialogAction extends Lambda implements Function1 {
    public final EditVehiclePresenter owner;
    public final ValueHolder<Vehicle> onConfirm;

    public VehicleDetailsDialogAction(EditVehiclePresenter owner, ValueHolder<Vehicle> onConfirm) {
        super(1);
        this.owner = owner;
        this.onConfirm = onConfirm;
    }

    public VehicleDetailsDialogAction(EditVehiclePresenter owner, kotlin.jvm.internal.Ref.ObjectRef<Vehicle> onConfirm) {
        // This copies the ref's element at construction, so later changes to the ref are not seen
        // by this action.
        this(owner, new ValueHolder<>(onConfirm.element));
    }

    @Override
    public Object invoke(Object p1) { // showModalMessage
        DialogInterface dialog = (DialogInterface) p1;
        // The holder's value is read when the button fires, so a change to this holder before then
        // is used.
        owner.updateVehicle(owner.originalVehicle, onConfirm.value);
        return Unit.INSTANCE;
    }
}
