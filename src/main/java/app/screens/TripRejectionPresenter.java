/*
 * Presenter for the pending trips list with trip rejection. On start it loads pending trips and
 * reject reasons through the pending-trips use case. On subscribe it shows the list's loading
 * state, then shows the trips, an empty state, or an error whose retry reloads. It keeps the last
 * trips and reasons as shared state, clears both on error, and tracks its subscriptions so onStop
 * can cancel them and dismiss messages. Several dependencies are also held under second field
 * names.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.RejectReasons;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity;

import app.activation.NotificationHelper;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.config.Trip;
import app.di.UseCaseFactory;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.Navigator;
import app.dialog.RejectTripDialog;
import app.dialog.ResourceProvider;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import rx.CompositeSubscription;
import app.usecases.PaymentCardUseCase;
import app.usecases.PendingTripsUseCase;

public final class TripRejectionPresenter implements ScreenLifecycle {
    /**
     * Null until a load succeeds, and set back to null after a failed load.
     */
    public List<RejectReasons> rejectReasons;
    public final TripRejectionView view;
    public final UseCaseFactory tripUseCaseFactory;
    public final PaymentCardUseCase paymentCardUseCase;
    public final NotificationHelper notificationHelper;
    public final RejectTripDialog tripRejectionComponent;
    public final LoadingViewsController loadingComponent;
    public final DialogSnackbarHelper messagingComponent;
    public final Navigator navigationComponent;
    // navigationComponent, under the name the trip list's item listener reads it by.
    public final Navigator navigator;
    public final ResourceProvider resourcesComponent;
    public final AnalyticsTracker analyticsTracker;
    /**
     * Every request is added here. disposables refers to this same object, so clearing either one
     * clears both.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public String reasonText = "";
    /**
     * Starts as the empty list and goes back to it after a failed load, so it holds no stale trips
     * after an error.
     */
    public List<Trip> trips = EmptyList.INSTANCE;
    // The trip whose card is being changed, set before the card chooser opens.
    public String selectedTripId;
    // The trips of the pay-all request in flight, set before it is sent.
    public List<Trip> selectedTrips = EmptyList.INSTANCE;

    // The same dependencies under the names the trip rejection actions read them by.
    public final AnalyticsTracker session;
    public final UseCaseFactory tripUseCase;
    public final CompositeSubscription disposables = this.subscriptions;
    public final NotificationHelper settings;

    public interface Host {
    }

    public interface TripRejectionView {
        void showRejectionConfirmation();

        void showTrips(List<Trip> list);

        void showSelectedTrips(List<Trip> list);

        void showListLoading();

        void showEmpty();

        void showError(int i, Function0<Unit> function0);

        void showRejectionSuccess();

        void onRejectionStarted();

        void showRejectedTrips(List<Trip> list);

        void close();

        void showReceipts(List<PaymentReceiptActivity.PaymentCharge> list);

        void showContent();

        void showEmptyState();

        void showErrorDialog(int message, Function0<Unit> retryClick);

        // Enables and disables pay-all.
        void enablePayAll();

        void disablePayAll();

        // Drops the add-vehicle prompt once a vehicle is registered.
        void removeAddVehiclePrompt();

        // Opens the card chooser for the trip in selectedTripId.
        void openCardChooser();
    }

    /**
     * The view, rejection dialog, loading, messaging, navigation and resources must be non-null.
     * The use case factory, card use case, notification helper and analytics tracker are not
     * checked and are stored as given.
     */
    public TripRejectionPresenter(TripRejectionView tripRejectionView, UseCaseFactory tripUseCaseFactory, PaymentCardUseCase paymentCardUseCase, NotificationHelper notificationHelper, RejectTripDialog rejectTripDialog, LoadingViewsController loadingViewsController, DialogSnackbarHelper dialogSnackbarHelper, Navigator navigator, ResourceProvider resourcesComponent, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(tripRejectionView, "view");
        Intrinsics.checkNotNullParameter(rejectTripDialog, "tripRejectionComponent");
        Intrinsics.checkNotNullParameter(loadingViewsController, "loadingComponent");
        Intrinsics.checkNotNullParameter(dialogSnackbarHelper, "messagingComponent");
        Intrinsics.checkNotNullParameter(navigator, "navigationComponent");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        this.view = tripRejectionView;
        this.tripUseCaseFactory = tripUseCaseFactory;
        this.paymentCardUseCase = paymentCardUseCase;
        this.notificationHelper = notificationHelper;
        this.tripRejectionComponent = rejectTripDialog;
        this.loadingComponent = loadingViewsController;
        this.messagingComponent = dialogSnackbarHelper;
        this.navigationComponent = navigator;
        // navigator and navigationComponent are the same instance.
        this.navigator = navigator;
        this.resourcesComponent = resourcesComponent;
        this.analyticsTracker = analyticsTracker;
        // session, tripUseCase and settings are the same objects as analyticsTracker,
        // tripUseCaseFactory and notificationHelper.
        this.session = analyticsTracker;
        this.tripUseCase = tripUseCaseFactory;
        this.settings = notificationHelper;
    }

    /**
     * The same presenter with the card use case given before the trip use cases.
     */
    public TripRejectionPresenter(TripRejectionView tripRejectionView, PaymentCardUseCase paymentCardUseCase, UseCaseFactory tripUseCaseFactory, NotificationHelper notificationHelper, RejectTripDialog rejectTripDialog, LoadingViewsController loadingViewsController, DialogSnackbarHelper dialogSnackbarHelper, Navigator navigator, ResourceProvider resourcesComponent, AnalyticsTracker analyticsTracker) {
        this(tripRejectionView, tripUseCaseFactory, paymentCardUseCase, notificationHelper, rejectTripDialog, loadingViewsController, dialogSnackbarHelper, navigator, resourcesComponent, analyticsTracker);
    }

    public final void refreshListData() {
        // The chain requests pending trips, delivers the result on the main thread, and shows the
        // list loading state on subscribe through ScreenAction id 3. It then stores the result and
        // shows it, or shows an error.
        Subscription g = this.tripUseCaseFactory.getPendingTripsUseCase().getPendingTrips().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ScreenAction(this, 3)).subscribe(new CallbackSubscriber() {
            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view's error state.
                super.onError(e);
                // No-network errors get their own message. Every other error shows the generic
                // message. Both retry actions just call refreshListData again.
                if (e instanceof NoNetworkException) {
                    TripRejectionPresenter presenter = TripRejectionPresenter.this;
                    presenter.view.showError(R.string.error_no_network, new NoNetworkRetryAction(presenter));
                } else {
                    TripRejectionPresenter presenter = TripRejectionPresenter.this;
                    presenter.view.showError(R.string.error_generic, new ErrorRetryAction(presenter));
                }
                TripRejectionPresenter presenter = TripRejectionPresenter.this;
                // Old data is dropped after any error, so sumSelectedAmounts and other readers of
                // trips then see an empty list.
                presenter.rejectReasons = null;
                presenter.trips = EmptyList.INSTANCE;
            }

            @Override
            public void onNext(Object o) {
                PendingTripsUseCase.Result result = (PendingTripsUseCase.Result) o;
                Intrinsics.checkNotNullParameter(result, "result");
                TripRejectionPresenter presenter = TripRejectionPresenter.this;
                presenter.rejectReasons = result.rejectReasons;
                // trips is replaced before the emptiness check, so an empty result also clears the
                // old list. For example, a result with 0 trips leads to showEmpty, and a result
                // with 3 trips leads to showTrips with those 3.
                if ((presenter.trips = result.trips).isEmpty()) {
                    TripRejectionPresenter.this.view.showEmpty();
                } else {
                    TripRejectionPresenter.this.view.showTrips(result.trips);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(g, "private fun refreshListD\u2026site(subscriptions)\n    }");
        // Adding it to subscriptions lets onStop's clear cancel a load that is still in flight.
        SubscriptionUtils.addSubscription(g, this.subscriptions);
    }

    @Override
    public void onStart() {
        // Each start reloads the list, with no time check like the one in TripsScreen.
        refreshListData();
    }

    @Override
    public void onStop() {
        // Cancels any pending load and dismisses any messages on screen.
        this.subscriptions.clear();
        this.messagingComponent.dismissAll();
    }

    /**
     * Keeps only trips marked selected, maps each to its cost amount as a double, and adds them
     * up. For example, selected trips costing 2.50 and 4.00 plus an unselected one costing 3.00
     * give 6.5. An empty list, or one with nothing selected, gives 0.0. A selected trip with a
     * null cost or amount throws.
     */
    public final double sumSelectedAmounts(List<Trip> trips) {
        Intrinsics.checkNotNullParameter(trips, "trips");
        Iterator<Trip> it = trips.iterator();
        ArrayList destination = new ArrayList();
        while (it.hasNext()) {
            Trip next = it.next();
            if (next.selected) {
                destination.add(next);
            }
        }
        // The list is sized to the filtered count, because the filtered result is a collection.
        // The 10 is used only when the size is unknown.
        ArrayList amounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(destination, 10));
        for (Object trip : destination) {
            amounts.add(((Trip) trip).cost.amount.doubleValue());
        }
        double sum = 0.0d;
        for (Object amount : amounts) {
            sum += ((Number) amount).doubleValue();
        }
        return sum;
    }
}
