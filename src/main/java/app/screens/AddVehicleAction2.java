/*
 * Runs the add-vehicle request once the user confirms a modal message. The captured plate, state,
 * region, auto-renew flag and expiry date go to userUseCaseFactory.addVehicle. The stream is
 * observed on the main thread and wrapped with three ViewActionCall hooks. AddVehicleSubscriber
 * receives the outcome, and the subscription joins the presenter's subscriptions.
 */
package app.screens;

import android.content.DialogInterface;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import tech.calviren.gotoll.domain.models.Vehicle;

public final class AddVehicleAction2 extends Lambda implements Function1 {

    public final AddVehiclePresenter presenter;

    public final String licencePlate;

    public final Vehicle.State state;

    public final String region;

    public final boolean autoRenew;

    public final Date expiryDate;

    @Override
    public Object invoke(Object dialogInterface) {
        // The dialog argument is only checked for null; nothing else reads it.
        Intrinsics.checkNotNullParameter((DialogInterface) dialogInterface, "$this$showModalMessage");
        AddVehiclePresenter addVehiclePresenter = this.presenter;
        String licencePlate = this.licencePlate;
        Vehicle.State state = this.state;
        String region = this.region;
        boolean autoRenew = this.autoRenew;
        Date date = this.expiryDate;
        // observeOn comes before the hooks, so the terminate and unsubscribe hooks and the
        // subscriber run on the Android main thread. ViewActionCall gets index 0 for the subscribe
        // stage, 1 for terminate and 2 for unsubscribe.
        Subscription subscription = addVehiclePresenter.userUseCaseFactory.addVehicle(licencePlate, state, region, autoRenew, date).createTrip().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ViewActionCall(addVehiclePresenter, 0)).doOnTerminate(new ViewActionCall(addVehiclePresenter, 1)).doOnUnsubscribe(new ViewActionCall(addVehiclePresenter, 2)).subscribe(new AddVehicleSubscriber(addVehiclePresenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun addVehicle(l\u2026site(subscriptions)\n    }");
        // Ties the request's lifetime to the presenter's CompositeSubscription instead of leaving
        // it standalone.
        SubscriptionUtils.addSubscription(subscription, addVehiclePresenter.subscriptions);
        return Unit.INSTANCE;
    }

    public AddVehicleAction2(AddVehiclePresenter addVehiclePresenter, String licencePlate, Vehicle.State state, String region, boolean autoRenew, Date expiryDate) {
        // Arity 1: the function takes the dialog as its single argument.
        super(1);
        this.presenter = addVehiclePresenter;
        this.licencePlate = licencePlate;
        this.state = state;
        this.region = region;
        this.autoRenew = autoRenew;
        this.expiryDate = expiryDate;
    }
}
