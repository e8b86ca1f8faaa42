/*
 * Runs the home screen. It loads pending trips, account status, the first payment card and
 * vehicles, and turns them into banners and a list of three hints. onStart reloads only when
 * lastRefresh is not in the future. Each load pushes lastRefresh two minutes ahead, and each
 * navigation away pulls it one minute back so that coming back reloads. onStart also rebuilds the
 * hint list, redeems any stored promotion code and shows a one-time registration dialog, and
 * updateHints redraws hints and banners from whatever card and status have arrived so far.
 */
package app.screens;

import android.os.Bundle;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.PromotionCredit;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.util.AnalyticsEvent;
import analytics.AnalyticsEventMap;
import kotlin.jvm.internal.Lambda;
import app.config.HomeHint;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.config.User;
import app.di.UseCaseFactory;
import app.di.ServiceResponseMapper;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.dialog.ResourceProvider;
import kotlin.jvm.functions.Function0;
import app.usecases.PromotionsUseCaseFactory;
import app.repositories.PaymentRepository;
import app.repositories.PromotionsRepository;
import rx.android.schedulers.AndroidSchedulers;
import session.AuthPreferences;
import app.subscribers.CallbackSubscriber;
import app.usecases.PaymentCardUseCase;
import app.usecases.UserUseCaseFactory;
import kotlin.collections.CollectionsKt;

public final class HomePresenter2 extends BaseFragmentPresenter<HomePresenter2.HomeView2> {
    /**
     * Null until set. While it is null, updateHints dismisses the payment hint (tag 30).
     */
    public ObscuredPaymentCard account;
    public Trip currentTrip;
    /**
     * Rebuilt by each onStart that passes the time check, which resets the dismissals. While it is
     * null, updateHints and setVehicleHintDismissed do nothing.
     */
    public List<HomeHint> hints;
    /**
     * Acts as a reload gate: onStart skips its work while this lies in the future. It starts at
     * construction time, so the first onStart loads.
     */
    public Date lastRefresh = new Date();
    public final AuthPreferences preferencesDataStore;
    public final PaymentCardUseCase paymentUseCaseFactory;
    public final Navigator navigationComponent;
    public final PromotionsUseCaseFactory promotionsUseCaseFactory;
    public final ResourceProvider resourcesComponent;
    public final UseCaseFactory tripUseCaseFactory;
    /**
     * A User whose status picks the banners in updateHints. While it is null, the banners are left
     * untouched.
     */
    public User tripStatus;
    public final UserUseCaseFactory userUseCaseFactory;

    public interface HomeView2 extends BaseFragmentPresenter.ViewContract {
        void showVehicles(List<Vehicle> vehicles);

        void showHints(List<HomeHint> hints);

        void hideCurrentTrip();

        void showEmptyTrips();

        void hidePendingTripsEmpty();

        void setRegistrationAction(Function0<Unit> function0);

        void hidePendingTrips();

        void hideStatusAction();

        void showReactivateBanner(Function0<Unit> function0);

        void showPendingTripCount(int code);

        void showCurrentTrip(Trip trip);

        void hideDeactivatedBanner();

        void showRegistrationBanner();

        void hideStatusBanner();

        void showStatusBanner();

        void hidePaymentMethod();

        void showPaymentMethod(ObscuredPaymentCard account);

        void hideVehicles();

        void showPendingTrips();

        void showNoVehicles();

        void setAddVehicleListener(Function0<Unit> action);

        void hideManageAll();

        void hideEmptyState();

        void openRegisterPayment();
    }

    public HomePresenter2(UserUseCaseFactory userUseCaseFactory, UseCaseFactory tripUseCaseFactory, PaymentCardUseCase paymentUseCaseFactory, PromotionsUseCaseFactory promotionsUseCaseFactory, Navigator navigationComponent, ResourceProvider resourcesComponent, AuthPreferences preferencesDataStore) {
        Intrinsics.checkNotNullParameter(userUseCaseFactory, "userUseCaseFactory");
        Intrinsics.checkNotNullParameter(tripUseCaseFactory, "tripUseCaseFactory");
        Intrinsics.checkNotNullParameter(paymentUseCaseFactory, "paymentUseCaseFactory");
        Intrinsics.checkNotNullParameter(promotionsUseCaseFactory, "promotionsUseCaseFactory");
        Intrinsics.checkNotNullParameter(navigationComponent, "navigationComponent");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        Intrinsics.checkNotNullParameter(preferencesDataStore, "preferencesDataStore");
        this.userUseCaseFactory = userUseCaseFactory;
        this.tripUseCaseFactory = tripUseCaseFactory;
        this.paymentUseCaseFactory = paymentUseCaseFactory;
        this.promotionsUseCaseFactory = promotionsUseCaseFactory;
        this.navigationComponent = navigationComponent;
        this.resourcesComponent = resourcesComponent;
        this.preferencesDataStore = preferencesDataStore;
    }

    /**
     * Maps a load failure to a snackbar. NoNetworkException gets the no-network text with a retry
     * through ReloadAction2. Any other error gets the generic text with a retry through
     * RetryLoadAction.
     */
    public static final void handleError(HomePresenter2 this$0, Throwable e) {
        Objects.requireNonNull(this$0);
        if (e instanceof NoNetworkException) {
            DialogSnackbarHelper.showSnackbarFromResource$default(this$0.getMessagingComponent(), Integer.valueOf(R.string.error_no_network), 0, new ReloadAction2(this$0), Integer.valueOf(R.string.btn_retry), null, 18);
        } else {
            DialogSnackbarHelper.showSnackbarFromResource$default(this$0.getMessagingComponent(), Integer.valueOf(R.string.error_generic), 0, new RetryLoadAction(this$0), Integer.valueOf(R.string.btn_retry), null, 18);
        }
    }

    /**
     * Finds the hint by its message text, not by its tag, comparing against the current
     * vehicle-details string, and updates the first match. If no hint matches, it throws
     * NoSuchElementException. The tag-10 hint built in onStart carries that text, so it matches
     * while the list comes from onStart.
     */
    public static final void setVehicleHintDismissed(HomePresenter2 homePresenter2, boolean isDismissed) {
        List<HomeHint> list = homePresenter2.hints;
        if (list != null) {
            Iterator<HomeHint> it = list.iterator();
            HomeHint homeHint;
            do {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                homeHint = it.next();
            } while (!Intrinsics.areEqual(homeHint.message, homePresenter2.resourcesComponent.getString(R.string.hint_vehicle_details)));
            homeHint.dismissed = isDismissed;
        }
    }

    /**
     * Recomputes the payment hint from account, then the banners and hint flags from the status,
     * and then passes the whole list to showHints. Nothing happens, not even showHints, while
     * hints is null. It throws NoSuchElementException if the list has no tag-30 hint.
     */
    public static final void updateHints(HomePresenter2 homePresenter2) {
        List<HomeHint> list = homePresenter2.hints;
        if (list != null) {
            // unit stays null only when there is no account, and it serves as that flag below.
            Unit unit = null;
            ObscuredPaymentCard account = homePresenter2.account;
            if (account != null) {
                HomeHint homeHint = null;
                for (HomeHint hint : list) {
                    if (hint.tag == 30) {
                        homeHint = hint;
                        break;
                    }
                }
                if (homeHint == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                // Expiring soon is checked before expired, so a card for which both hold gets the
                // expiring text. In either case the card's own lifecycleCodeMessage wins over the
                // resource text.
                if (account.isExpiringSoon()) {
                    String str = account.lifecycleCodeMessage;
                    if (str == null) {
                        str = homePresenter2.resourcesComponent.getString(R.string.hint_payment_expiring);
                    }
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    homeHint.message = str;
                    homeHint.dismissed = false;
                } else if (account.isExpired()) {
                    String str2 = account.lifecycleCodeMessage;
                    if (str2 == null) {
                        str2 = homePresenter2.resourcesComponent.getString(R.string.hint_payment_expired);
                    }
                    Intrinsics.checkNotNullParameter(str2, "<set-?>");
                    homeHint.message = str2;
                    homeHint.dismissed = false;
                } else {
                    // A card that is neither expiring nor expired hides the payment hint.
                    homeHint.dismissed = true;
                }
                unit = Unit.INSTANCE;
            }
            // With no card, the payment hint is hidden.
            if (unit == null) {
                List<HomeHint> list2 = homePresenter2.hints;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myHints");
                    throw null;
                }
                HomeHint homeHint2 = null;
                for (HomeHint hint : list2) {
                    if (hint.tag == 30) {
                        homeHint2 = hint;
                        break;
                    }
                }
                if (homeHint2 == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                homeHint2.dismissed = true;
            }
            User user = homePresenter2.tripStatus;
            // With no status yet, the banners are left as they are and only the hints are redrawn.
            if (user != null) {
                User.Status status = user.status;
                if (status instanceof User.Status.Active) {
                    homePresenter2.getView2().hideDeactivatedBanner();
                    // Active users who registered before see no status banner or action. Others
                    // see the registration banner with ResetDetailsAction as its action. The flag
                    // defaults to false, so a missing preference shows the banner.
                    if (homePresenter2.preferencesDataStore.getPreferences().getBoolean("HAS_PREVIOUSLY_REGISTERED", false)) {
                        homePresenter2.getView2().hideStatusBanner();
                        homePresenter2.getView2().hideStatusAction();
                    } else {
                        homePresenter2.getView2().showRegistrationBanner();
                        ((HomeView2) homePresenter2.getView2()).setRegistrationAction(new ResetDetailsAction(homePresenter2));
                    }
                } else if (status instanceof User.Status.Blocked) {
                    // For a blocked user, the status banner gives way to the reactivate banner,
                    // whose action is ResetLoginAction. The deactivated banner is not touched on
                    // this branch.
                    homePresenter2.getView2().hideStatusBanner();
                    homePresenter2.getView2().hideStatusAction();
                    ((HomeView2) homePresenter2.getView2()).showReactivateBanner(new ResetLoginAction(homePresenter2));
                } else if (status instanceof User.Status.Deactivated) {
                    homePresenter2.getView2().hideDeactivatedBanner();
                    homePresenter2.getView2().hideStatusBanner();
                    homePresenter2.getView2().hideStatusAction();
                    List<HomeHint> list3 = homePresenter2.hints;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myHints");
                        throw null;
                    }
                    // Show the deactivated hint and keep the payment hint's state
                    for (HomeHint homeHint3 : list3) {
                        // Trace: tag 40 gets false and is shown. Tag 30 keeps its value (true
                        // stays true, false stays false). Tag 10 and any other tag get true and
                        // are hidden.
                        int i = homeHint3.tag;
                        homeHint3.dismissed = i != 40 && (i != 30 || homeHint3.dismissed);
                    }
                }
            }
            // The same list object is passed each time, with its flags changed in place.
            HomeView2 view2 = homePresenter2.getView2();
            List<HomeHint> list4 = homePresenter2.hints;
            if (list4 != null) {
                view2.showHints(list4);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myHints");
                throw null;
            }
        }
    }

    @Override
    public void onStart() {
        // compareTo is positive only when lastRefresh is later than now, for example within two
        // minutes of the last refreshTimestampForward. In that case the whole start routine is
        // skipped, including the promotion check and the hint rebuild.
        if (this.lastRefresh.compareTo(new Date()) > 0) {
            return;
        }
        // The gate moves forward first, so an onStart repeated within the next two minutes returns
        // early.
        refreshTimestampForward();
        // A promotion code saved in preferences is redeemed on each onStart that passes the gate,
        // until one attempt succeeds.
        final String string2 = this.preferencesDataStore.getPreferences().getString("PROMOTION_CODE", null);
        if (string2 != null) {
            PromotionsUseCaseFactory promotionsUseCaseFactory = this.promotionsUseCaseFactory;
            Objects.requireNonNull(promotionsUseCaseFactory);
            PromotionsRepository repo = (PromotionsRepository) promotionsUseCaseFactory.repository;
            Intrinsics.checkNotNullParameter(repo, "repo");
            Subscription subscription = repo.redeemCode(string2).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackSubscriber() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The stored code is kept on failure, so the next onStart that passes the gate
                    // tries it again.
                    DialogSnackbarHelper.showSnackbarFromResource$default(HomePresenter2.this.getMessagingComponent(), Integer.valueOf(R.string.snack_promo_error), 0, null, null, null, 30);
                }

                @Override
                public void onNext(Object obj) {
                    PromotionCredit result = (PromotionCredit) obj;
                    Intrinsics.checkNotNullParameter(result, "result");
                    AnalyticsTracker tracker = HomePresenter2.this.getAnalyticsTracker();
                    String code = result.getCode();
                    Intrinsics.checkNotNullParameter(code, "code");
                    Bundle bundle = new Bundle();
                    bundle.putString("code", code);
                    AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_PROMOTION_ADDED, bundle, tracker.analytics);
                    // The code is cleared only after success, and only after the analytics event
                    // has recorded it.
                    HomePresenter2.this.preferencesDataStore.putString2("PROMOTION_CODE", null);
                    DialogSnackbarHelper.showSnackbarFromResource$default(HomePresenter2.this.getMessagingComponent(), Integer.valueOf(R.string.snack_promo_added), 0, null, null, null, 30);
                }
            });
            Intrinsics.checkNotNullExpressionValue(subscription, "override fun onStart() {…   welcomeMessage()\n    }");
            SubscriptionUtils.addSubscription(subscription, this.subscriptions);
        }
        // The order is vehicle details (tag 10), payment (tag 30), account deactivated (tag 40).
        // updateHints and setVehicleHintDismissed find hints by tag or message, not by position.
        HomeHint[] homeHintArr = new HomeHint[3];
        homeHintArr[0] = new HomeHint(10, this.resourcesComponent.getString(R.string.hint_vehicle_details), this.resourcesComponent.getDrawable(2131230926), this.resourcesComponent.getString(R.string.hint_vehicle_details_action), null, new HintDismissHandler(this), null, false, 208);
        homeHintArr[1] = new HomeHint(30, this.resourcesComponent.getString(R.string.hint_payment_expiring), this.resourcesComponent.getDrawable(2131230927), this.resourcesComponent.getString(R.string.hint_payment_action), null, new HintAcknowledgeHandler(this), null, true, 80);
        homeHintArr[2] = new HomeHint(40, this.resourcesComponent.getString(R.string.hint_account_deactivated), this.resourcesComponent.getDrawable(2131230927), null, null, null, null, true, 120);
        // A new list replaces the old one, so each onStart that passes the gate resets the
        // dismissed flags to their constructor values.
        this.hints = CollectionsKt.listOf(homeHintArr);
        // The list is assigned before loadData so that results from its requests find it; while
        // hints is null, updateHints drops them.
        loadData();
        final AuthPreferences authPreferences = this.preferencesDataStore;
        if (authPreferences.getPreferences().getBoolean("SHOW_ALMOST_THERE", false)) {
            // The flag is cleared before the dialog is shown, so the registration-completed dialog
            // appears only once.
            authPreferences.putBoolean2("SHOW_ALMOST_THERE", false);
            DialogSnackbarHelper.showResourceAlert$default(getMessagingComponent(), Integer.valueOf(R.string.dialog_title_registration_completed), Integer.valueOf(R.string.dialog_content_registration_completed), 0, null, null, null, null, null, false, 252);
        }
    }

    public final void refreshTimestampBack() {
        // Now minus 60000 ms puts the gate in the past, so the next onStart reloads.
        this.lastRefresh = new Date(new Date().getTime() - 60000);
    }

    public final void loadData() {
        // Every section is hidden before the requests start, so content from a previous load is
        // not left showing.
        getView2().hideCurrentTrip();
        getView2().hideStatusBanner();
        getView2().hideVehicles();
        getView2().hidePaymentMethod();
        getView2().hidePendingTrips();
        getView2().hidePendingTripsEmpty();
        getView2().hideDeactivatedBanner();
        // Starts four requests, each observed on the main thread with a pair of ViewAction kinds
        // on subscribe and terminate. The pairs are pending trips 0/1, status 4/5, payment card
        // 6/7 and vehicles 2/3. Each subscription is added to the presenter's subscriptions
        // through SubscriptionUtils.
        final class LoadDataFunction extends Lambda implements Function0 {
            public LoadDataFunction() {
                super(0);
            }

            @Override
            public Object invoke() {
                HomePresenter2 homePresenter2 = HomePresenter2.this;
                Subscription subscription = homePresenter2.tripUseCaseFactory.getPendingTripsUseCase().getPendingTrips().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ViewAction(homePresenter2, 0)).doOnTerminate(new ViewAction(homePresenter2, 1)).subscribe(new VehicleListObserver(homePresenter2));
                Intrinsics.checkNotNullExpressionValue(subscription, "private fun pendingTrips…site(subscriptions)\n    }");
                SubscriptionUtils.addSubscription(subscription, homePresenter2.subscriptions);
                HomePresenter2 homePresenter22 = HomePresenter2.this;
                Subscription subscription2 = homePresenter22.userUseCaseFactory.getUserStatusUseCase().getUserStatus().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ViewAction(homePresenter22, 4)).doOnTerminate(new ViewAction(homePresenter22, 5)).subscribe(new AccountSubscriber(homePresenter22));
                Intrinsics.checkNotNullExpressionValue(subscription2, "private fun profile() {\n…site(subscriptions)\n    }");
                SubscriptionUtils.addSubscription(subscription2, homePresenter22.subscriptions);
                HomePresenter2 homePresenter23 = HomePresenter2.this;
                PaymentRepository paymentRepository = homePresenter23.paymentUseCaseFactory.paymentRepository;
                Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
                // FIRST_ITEM_MAPPER passes on only the first item of the card list.
                Subscription subscription3 = paymentRepository.getCards().map(ServiceResponseMapper.FIRST_ITEM_MAPPER).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ViewAction(homePresenter23, 6)).doOnTerminate(new ViewAction(homePresenter23, 7)).subscribe(new PreviousRegistrationObserver(homePresenter23));
                Intrinsics.checkNotNullExpressionValue(subscription3, "private fun paymentMetho…site(subscriptions)\n    }");
                SubscriptionUtils.addSubscription(subscription3, homePresenter23.subscriptions);
                HomePresenter2 homePresenter24 = HomePresenter2.this;
                // A fresh vehicles use case is created on each load.
                Subscription subscription4 = UserUseCaseFactory.createVehiclesUseCase(homePresenter24.userUseCaseFactory, null, null, null, 7).getVehicles().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ViewAction(homePresenter24, 2)).doOnTerminate(new ViewAction(homePresenter24, 3)).subscribe(new PaymentMethodsLoadObserver(homePresenter24));
                Intrinsics.checkNotNullExpressionValue(subscription4, "private fun vehicles() {…site(subscriptions)\n    }");
                SubscriptionUtils.addSubscription(subscription4, homePresenter24.subscriptions);
                return Unit.INSTANCE;
            }
        }
        // The loader is passed to ensureAuthenticated rather than run directly.
        ensureAuthenticated(new LoadDataFunction());
    }

    public final void refreshTimestampForward() {
        // Now plus 120000 ms: for two minutes after a load, onStart returns without reloading.
        this.lastRefresh = new Date(new Date().getTime() + 120000);
    }

    /**
     * Set from the vehicles result; onVehiclesLoaded reads it.
     */
    public boolean hasVehicles;

    @Override
    public HomeView2 getView() {
        return (HomeView2) super.getView();
    }

    public final void setView(HomeView2 view) {
        // Writes through the delegated view property at index 0 of viewProperties.
        this.viewProperty.setValue(this, viewProperties[0], view);
    }

    public final HomeView2 getView2() {
        return getView();
    }

    public final HomeView2 getHomeView() {
        return getView();
    }

    public final AnalyticsTracker getAnalyticsTracker() {
        return getAnalyticsComponent();
    }

    public final AnalyticsTracker getAnalytics() {
        return getAnalyticsComponent();
    }

    public final void setAnalytics(AnalyticsTracker analytics) {
        this.analyticsComponent = analytics;
    }

    public final DialogSnackbarHelper getDialogHelper() {
        return getMessagingComponent();
    }

    public final void setDialogHelper(DialogSnackbarHelper dialogHelper) {
        this.messagingComponent = dialogHelper;
    }

    /**
     * Delegates to handleError.
     */
    public static final void reportError(HomePresenter2 homePresenter2, Throwable e) {
        handleError(homePresenter2, e);
    }

    /**
     * Delegates to handleError.
     */
    public static final void handleLoadError(HomePresenter2 homePresenter2, Throwable e) {
        handleError(homePresenter2, e);
    }

    /**
     * Each result (profile, payment card, pending trips) redraws hints and banners from what has
     * arrived so far.
     */
    public static final void refreshView(HomePresenter2 homePresenter2) {
        updateHints(homePresenter2);
    }

    /**
     * Same as refreshView: redraws from the current state.
     */
    public static final void finishLoading(HomePresenter2 homePresenter2) {
        updateHints(homePresenter2);
    }

    public static final void setHasVehicles(HomePresenter2 homePresenter2, boolean hasVehicles) {
        homePresenter2.hasVehicles = hasVehicles;
    }

    /**
     * The vehicle details hint (tag 10) stays only while there are no vehicles; the manage button
     * opens the vehicles screen.
     */
    public static final void onVehiclesLoaded(final HomePresenter2 homePresenter2) {
        // The flag is set before updateHints, so the redraw shows it.
        setVehicleHintDismissed(homePresenter2, homePresenter2.hasVehicles);
        homePresenter2.getView2().setAddVehicleListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The gate is pulled back before leaving, so the home screen reloads when the user
                // returns from the vehicles screen.
                homePresenter2.refreshTimestampBack();
                homePresenter2.navigationComponent.openVehicles(false);
                return Unit.INSTANCE;
            }
        });
        updateHints(homePresenter2);
    }

    /**
     * The latest trip row opens that trip's details; without a trip, the pending trips.
     */
    public final void onLatestTripClicked() {
        refreshTimestampBack();
        // The click is tracked even when currentTrip is null.
        getAnalyticsTracker().trackTripItemClicked(this.currentTrip);
        if (this.currentTrip != null) {
            this.navigationComponent.openTripDetails(this.currentTrip);
        } else {
            this.navigationComponent.openPendingTrips(false);
        }
    }

    public final void onPendingTripsClicked() {
        refreshTimestampBack();
        this.navigationComponent.openPendingTrips(false);
    }

    public final void changePaymentCard() {
        refreshTimestampBack();
        // Like the other navigation handlers, this pulls the gate back first so that returning
        // reloads.
        this.navigationComponent.openPaymentOptions(false);
    }

    /**
     * Pull-to-refresh and retry record a pending refresh and reload at once, whatever the time
     * since the last load.
     */
    public final void refresh() {
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_REFRESHED_PENDING, null, getAnalytics().analytics, 1);
        // The gate moves forward before loading, so an onStart right after a manual refresh does
        // not load again.
        refreshTimestampForward();
        loadData();
    }
}
