/*
 * Presenter for the pending trips screen. It resolves its title from resources once, at
 * construction. On each start it subscribes to TripEvent and TripUpdateEvent on the app bus and
 * handles both on the main thread through ResultAction, using id 0 for trip events and id 1 for
 * updates. Both subscriptions are added to the inherited subscriptions collection.
 */
package app.screens;

import rx.Observable;
import rx.Subscription;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

import app.di.UseCaseFactory;
import app.dialog.ResourceProvider;
import events.Bus;
import app.events.TripEvent;
import app.events.TripUpdateEvent;
import rx.android.schedulers.AndroidSchedulers;

public final class PendingTripsScreen extends BasePresenter<Object> implements TripRejectionPresenter.Host {
    public final UseCaseFactory tripUseCaseFactory;
    public final String title;
    public final String screenName = "PendingTripsScreen";

    public PendingTripsScreen(UseCaseFactory tripUseCaseFactory, ResourceProvider resourcesComponent) {
        Intrinsics.checkNotNullParameter(tripUseCaseFactory, "tripUseCaseFactory");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        this.tripUseCaseFactory = tripUseCaseFactory;
        // The title is read once here, so a later change of resources does not reach getTitle.
        this.title = resourcesComponent.getString(R.string.title_pending_trips);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bus bus = Bus.INSTANCE;
        Observable events = Bus.events;
        // Filtering by type with ofType lets only TripEvent items through. observeOn moves their
        // delivery to the main thread, so the handler may touch views.
        Subscription subscribe = events.ofType(TripEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultAction(this, 0));
        Intrinsics.checkNotNullExpressionValue(subscribe, "Bus.observe<UpdatePendin…tData()\n                }");
        SubscriptionUtils.addSubscription(subscribe, this.subscriptions);
        // The same pattern is used for TripUpdateEvent, with ResultAction id 1 choosing the update
        // handling.
        Subscription subscribe2 = events.ofType(TripUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultAction(this, 1));
        Intrinsics.checkNotNullExpressionValue(subscribe2, "Bus.observe<UserBlocked>…tData()\n                }");
        SubscriptionUtils.addSubscription(subscribe2, this.subscriptions);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
