/*
 * Drives the trip list: each start requests past trips, user details and payment cards together,
 * and zips them into one result. The view then shows the trips, an empty state, or an error with a
 * retry that reruns the whole load. Zip emits only once every source has emitted, and an error
 * from any source takes the error path. Every load's subscription goes into one
 * CompositeSubscription, which onStop clears before dismissing open messages, so loads are
 * cancelled when the screen stops.
 */
package app.screens;

import java.util.List;

import combiners.ZipFunction;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.config.User;
import app.di.UseCaseFactory;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.dialog.ResourceProvider;
import kotlin.jvm.functions.Function0;
import app.repositories.AppRepository;
import app.repositories.PaymentRepository;
import app.repositories.TripRepository;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.operators.OperatorZip;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import app.subscribers.CallbackSubscriber;
import rx.CompositeSubscription;
import app.usecases.DelegatingAction;
import app.usecases.PastTripsResult;
import kotlin.Unit;
import rx.Observable;
import rx.Subscription;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

/**
 * Loads the trips together with the user and the payment cards and shows them in the trip list.
 */
public final class RefreshTripsPresenter implements ScreenLifecycle {
    /**
     * The presenter calls this list UI directly and never looks up an attached view.
     */
    public final TripListView view;
    public final UseCaseFactory useCaseFactory;
    // useCaseFactory, under the name the send-receipts action reads it by.
    public final UseCaseFactory tripUseCaseFactory;
    public final DialogSnackbarHelper messaging;
    public final Navigator navigation;
    public final ResourceProvider resources;
    public final AnalyticsTracker analytics;
    /**
     * Holds every load started by refreshListData. clear() unsubscribes the loads but keeps the
     * set usable, so loads after a restart can still be added.
     */
    public final CompositeSubscription subscriptions;

    public RefreshTripsPresenter(TripListView view, UseCaseFactory useCaseFactory, DialogSnackbarHelper messaging,
                                 Navigator navigation, ResourceProvider resources, AnalyticsTracker analytics) {
        super();
        this.view = view;
        this.useCaseFactory = useCaseFactory;
        this.tripUseCaseFactory = useCaseFactory;
        this.messaging = messaging;
        this.navigation = navigation;
        this.resources = resources;
        this.analytics = analytics;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Each call starts a fresh load and adds it to the set. A load still running from an earlier
     * call is not cancelled here.
     */
    public final void refreshListData() {
        RefreshTripsPresenter presenter = this;

        UseCaseFactory useCases = presenter.useCaseFactory;
        // The factory's repositories are cast to their concrete types, so a mismatch fails at once
        // with ClassCastException.
        PaymentRepository paymentRepository = (PaymentRepository) useCases.paymentRepository;
        TripRepository tripRepository = (TripRepository) useCases.tripRepository;
        AppRepository userRepository = (AppRepository) useCases.userRepository;
        Observable<List<Trip>> tripsObservable = tripRepository.getPastTrips();
        Observable<User> userObservable = userRepository.getUserDetails();
        Observable<List<ObscuredPaymentCard>> paymentCardsObservable = paymentRepository.getCards();
        ZipFunction zipFunction = ZipFunction.INSTANCE;
        // Zip hands the emitted items to ZipFunction in this array order: trips, then user, then
        // cards.
        Observable[] observables = {tripsObservable, userObservable, paymentCardsObservable};
        // Zips trips, user and payment cards into one result

             Subscription subscription = Observable.zip(observables, zipFunction)
                     .observeOn(AndroidSchedulers.mainThread())
                     .doOnSubscribe(new DelegatingAction(presenter)).subscribe(new CallbackSubscriber<PastTripsResult>() {
                         @Override
                         public void onError(Throwable e) {

                             // The base subscriber handles the error first. The retry offered
                             // afterwards reruns this whole method.
                             super.onError(e);
                             // Only NoNetworkException gets the no-network message; every other
                             // error, from any of the three sources, gets the generic one.
                             if (e instanceof NoNetworkException) {

                                 presenter.view.showError(R.string.error_no_network, new RefreshTripsNetworkRetryAction(presenter));
                             } else {

                                 presenter.view.showError(R.string.error_generic, new RefreshTripsGenericRetryAction(presenter));
                             }

                         }

                         @Override
                         public void onNext(PastTripsResult result) {

                             // Only pastTrips decides between the empty state and the list.
                             if (result.pastTrips.isEmpty()) {

                                 presenter.view.showEmpty();
                             } else {

                                 presenter.view.showTrips(result.pastTrips);
                             }

                         }
                     });


               // Without this, onStop could not cancel the load, and a late result would still
               // reach the view.
               SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
    }

    @Override
    public void onStart() {
        RefreshTripsPresenter presenter = this;
            // Every start reloads all three sources; nothing is kept between starts.
            presenter.refreshListData();
    }

    @Override
    public void onStop() {
        // Pending loads are cancelled first, then dismissAll closes any messages the helper has
        // open.
        this.subscriptions.clear();
        this.messaging.dismissAll();
    }

    public interface TripListView {
        void showTrips(List<Trip> trips);

        public void showLoading();

        void hideLoading();

        void showEmpty();

        void showError(int messageRes, Function0<Unit> retry);

        // Shows the list's refresh indicator while the trips load.
        void refresh();
    }
}
