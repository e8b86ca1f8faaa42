package app.screens;

import java.util.List;

import app.combiners.ZipFunction;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.config.User;
import app.constraints.ComponentHolder;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.dialog.ResourceProvider;
import app.functions.NoArgFunction;
import app.repositories.AppRepository;
import app.repositories.PaymentRepository;
import app.repositories.TripRepository;
import app.rx.operators.LiftOnSubscribe;
import app.rx.operators.ZipOperator;
import app.rx.schedulers.AppSchedulers;
import app.rx.util.SingleValueObservable;
import app.subscribers.CallbackSubscriber;
import app.subscriptions.SubscriptionBag;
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
public final class RefreshTripsPresenter implements PresenterLifecycle {
    public final TripListView view;
    public final ComponentHolder useCaseFactory;
    public final DialogSnackbarHelper messaging;
    public final Navigator navigation;
    public final ResourceProvider resources;
    public final AnalyticsTracker analytics;
    /**
     * Owned by this presenter; every load adds to it and onStop clears it.
     */
    public final SubscriptionBag subscriptions;

    public RefreshTripsPresenter(TripListView view, ComponentHolder useCaseFactory, DialogSnackbarHelper messaging,
                                 Navigator navigation, ResourceProvider resources, AnalyticsTracker analytics) {
        super();
        this.view = view;
        this.useCaseFactory = useCaseFactory;
        this.messaging = messaging;
        this.navigation = navigation;
        this.resources = resources;
        this.analytics = analytics;
        this.subscriptions = new SubscriptionBag();
    }

    /**
     * Each call starts a new load; subscriptions from earlier calls are not cancelled here and
     * stay in the bag until onStop.
     */
    public final void refreshListData() {
        RefreshTripsPresenter presenter = this;

        ComponentHolder useCases = presenter.useCaseFactory;
        // The holder's source, target and extra must hold a payment, trip and app repository
        // respectively, or these casts throw ClassCastException.
        PaymentRepository paymentRepository = (PaymentRepository) useCases.source;
        TripRepository tripRepository = (TripRepository) useCases.target;
        AppRepository userRepository = (AppRepository) useCases.extra;
        Observable<List<Trip>> tripsObservable = tripRepository.getTrips();
        Observable<User> userObservable = userRepository.getUser();
        Observable<List<ObscuredPaymentCard>> paymentCardsObservable = paymentRepository.getPaymentCards();
        ZipFunction zipFunction = ZipFunction.INSTANCE;
        // Array order is trips, user, cards; reordering changes which source sits in each position
        // handed to the zip.
        Observable[] observables = {tripsObservable, userObservable, paymentCardsObservable};
        // Zips trips, user and payment cards into one result
        Observable sourcesObservable = new SingleValueObservable(observables);
        ZipOperator zipOperator = new ZipOperator(zipFunction);

             Subscription subscription = Observable.p(new LiftOnSubscribe(sourcesObservable.m, zipOperator))
                     .i(AppSchedulers.mainThread())
                     .c(new DelegatingAction(presenter)).n(new CallbackSubscriber<PastTripsResult>() {
                         @Override
                         public void onError(Throwable e) {

                             // Base handling runs first, then the view gets a retry chosen by the
                             // error kind: no network versus anything else.
                             super.onError(e);
                             if (e instanceof NoNetworkException) {

                                 presenter.view.showError(R.string.error_no_network, new RefreshTripsNetworkRetryAction(presenter));
                             } else {

                                 presenter.view.showError(R.string.error_generic, new RefreshTripsGenericRetryAction(presenter));
                             }

                         }

                         @Override
                         public void onNext(PastTripsResult result) {

                             // An empty list shows the empty state instead of an empty trip list.
                             if (result.pastTrips.isEmpty()) {

                                 presenter.view.showEmpty();
                             } else {

                                 presenter.view.showTrips(result.pastTrips);
                             }

                         }
                     });


               // Added so that clear() in onStop reaches this load.
               SubscriptionUtil.addSubscription(subscription, presenter.subscriptions);
    }

    @Override
    public void onStart() {
        RefreshTripsPresenter presenter = this;
            presenter.refreshListData();
    }

    @Override
    public void onStop() {
        this.subscriptions.clear();
        this.messaging.dismissAll();
    }

    public interface TripListView {
        void showTrips(List<Trip> trips);

        public void showLoading();

        void hideLoading();

        void showEmpty();

        void showError(int messageRes, NoArgFunction<Unit> retry);
    }
}
