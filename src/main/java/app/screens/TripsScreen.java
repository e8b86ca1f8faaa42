/*
 * Presenter for the past trips list. On start it reloads at most once per seven-minute window. The
 * reload is wrapped and passed to ensureAuthenticated. When it runs, it zips past trips, user
 * details and payment cards into one result, runs TripsRefreshAction on subscribe, and lets
 * TripsSubscriber handle the result on the main thread. The next allowed reload time is shared
 * state: onStart reads it and scheduleNextRefresh sets it.
 */
package app.screens;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.Subscription;

import combiners.ZipFunction;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.config.User;
import app.di.UseCaseFactory;
import app.dialog.Navigator;
import app.dialog.AnalyticsTracker;
import app.repositories.PaymentRepository;
import app.repositories.TripRepository;
import app.repositories.AppRepository;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.operators.OperatorZip;
import rx.internal.util.ScalarSynchronousObservable;
import rx.android.schedulers.AndroidSchedulers;
import app.usecases.TripsRefreshAction;

public final class TripsScreen extends BaseFragmentPresenter<TripsScreen.TripsView> {
    public static final int TRIP_LIST_FILTER_DEFAULT = 0;
    public final UseCaseFactory tripsUseCaseFactory;
    public final Navigator navigationComponent;
    /**
     * Starts at the construction time, so the first onStart finds it not in the future and loads.
     */
    public Date nextRefreshTime = new Date();

    public interface TripsView extends BaseFragmentPresenter.ViewContract {
        void showTrips(List<Trip> list);

        void showEmpty();

        void showError(int i, Function0<Unit> function0);

        // The list calls under the names the past trips list implements them by.
        void showEmptyState();

        void showErrorDialog(int messageRes, Function0<Unit> action);

        void showRefreshing();

        void hideRefreshing();
    }

    public TripsScreen(UseCaseFactory tripsUseCaseFactory, Navigator navigator) {
        Intrinsics.checkNotNullParameter(tripsUseCaseFactory, "tripsUseCaseFactory");
        Intrinsics.checkNotNullParameter(navigator, "navigationComponent");
        this.tripsUseCaseFactory = tripsUseCaseFactory;
        this.navigationComponent = navigator;
    }

    public final void refreshListData() {
        // The reload is built as a deferred task and handed to perform, so no request is made by
        // refreshListData itself.
        final class RefreshTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                UseCaseFactory factory = TripsScreen.this.tripsUseCaseFactory;
                // The repositories are cast from the factory's fields and checked for null, so a
                // missing repository throws before any request is made.
                PaymentRepository paymentRepository = (PaymentRepository) factory.paymentRepository;
                TripRepository tripRepository = (TripRepository) factory.tripRepository;
                AppRepository userRepository = (AppRepository) factory.userRepository;
                Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
                Intrinsics.checkNotNullParameter(tripRepository, "tripRepository");
                Intrinsics.checkNotNullParameter(userRepository, "userRepository");
                Observable<List<Trip>> trips = tripRepository.getPastTrips();
                Observable<User> user = userRepository.getUserDetails();
                Observable<List<ObscuredPaymentCard>> cards = paymentRepository.getCards();
                ZipFunction zipper = ZipFunction.INSTANCE;
                // Trips, user and payment cards are loaded together and combined into one result
                Observable[] observables = {trips, user, cards};
                // zip waits for one item from each of the three sources and combines them with
                // ZipFunction. If any source fails, the zipped result fails, and no partial result
                // is delivered.
                Observable zipped = Observable.zip(observables, zipper).observeOn(AndroidSchedulers.mainThread());
                TripsScreen screen = TripsScreen.this;
                Subscription subscription = zipped.doOnSubscribe(new TripsRefreshAction(screen)).subscribe(new TripsSubscriber(TripsScreen.this));
                Intrinsics.checkNotNullExpressionValue(subscription, "private fun refreshListD\u2026riptions)\n        }\n    }");
                // The subscription is tracked in the presenter's subscriptions together with its
                // other work.
                SubscriptionUtils.addSubscription(subscription, TripsScreen.this.subscriptions);
                return Unit.INSTANCE;
            }

            public RefreshTask() {
                super(0);
            }
        }
        perform(new RefreshTask());
    }

    /**
     * Runs the action once the session is refreshed.
     */
    public final void perform(Function0<Unit> action) {
        ensureAuthenticated(action);
    }

    /**
     * Exposes the inherited analytics component under this name.
     */
    public final AnalyticsTracker getAnalyticsTracker() {
        return getAnalyticsComponent();
    }

    // The list is not reloaded again for the next seven minutes
    public final void scheduleNextRefresh() {
        // 420000 ms is 7 × 60 000 ms, so a call at time t blocks reloads until t plus 420 seconds.
        this.nextRefreshTime = new Date(new Date().getTime() + 420000);
    }

    @Override
    public void onStart() {
        // Returns without loading while the next refresh time is still ahead. For example, a start
        // 3 minutes after the last load skips. A start exactly at the scheduled time loads,
        // because compareTo then gives 0.
        if (this.nextRefreshTime.compareTo(new Date()) > 0) {
            return;
        }
        // The next window is set before the reload is requested, so a failed or slow load still
        // blocks another reload for seven minutes.
        scheduleNextRefresh();
        refreshListData();
    }
}
