/*
 * Runs as the action of a modal message: once invoked with the dialog, it asks the presenter's use
 * case factory to add a vehicle from the captured plate, type, state, enabled flag and date, then
 * subscribes to the result. Results are observed on the Android main thread. SecondDelayedAction
 * objects with codes 0, 1 and 2 are attached to the subscribe, terminate and unsubscribe hooks,
 * and RegisterVehicleSubscriber receives the outcome.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;

import tech.calviren.gotoll.domain.models.Vehicle;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

public final class AddVehicleAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final RegisterVehiclePresenter presenter;
    public final String plate;
    public final Vehicle.State vehicleType;
    public final String state;
    public final boolean enabled;
    public final Date date;

    public AddVehicleAction(RegisterVehiclePresenter presenter, String plate, Vehicle.State vehicleType, String state, boolean enabled, Date date) {
        // Arity 1 matches Function1: the single argument is the dialog that triggered the action.
        super(1);
        this.presenter = presenter;
        this.plate = plate;
        this.vehicleType = vehicleType;
        this.state = state;
        this.enabled = enabled;
        this.date = date;
    }

    @Override
    public Unit invoke(DialogInterface showModalMessage) {
        Intrinsics.checkNotNullParameter(showModalMessage, "$this$showModalMessage");
        RegisterVehiclePresenter $this$with = presenter;
        Subscription subscriptions = $this$with.userUseCaseFactory.addVehicle(plate, vehicleType, state, enabled, date).createTrip().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new SecondDelayedAction($this$with, 0)).doOnTerminate(new SecondDelayedAction($this$with, 1)).doOnUnsubscribe(new SecondDelayedAction($this$with, 2)).subscribe(new RegisterVehicleSubscriber($this$with));
        Intrinsics.checkNotNullExpressionValue(subscriptions, "private fun addVehicle(l\u2026site(subscriptions)\n    }");
        // The subscription joins the presenter's own composite, where it is held with the
        // presenter's other subscriptions rather than left untracked.
        SubscriptionUtils.addSubscription(subscriptions, $this$with.subscriptions);
        return Unit.INSTANCE;
    }
}
