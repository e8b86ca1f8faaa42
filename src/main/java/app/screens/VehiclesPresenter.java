/*
 * Drives the vehicles screen. fetchVehicleList requests the list through a use case built from
 * userUseCaseFactory. Its result goes through handleVehicleList, which updates the view according
 * to the user's status and stores the list and status on the presenter; onAddVehicleClicked later
 * reads that stored status to pick a message. Load errors offer retry actions that call
 * fetchVehicleList again. onStart subscribes to the user-blocked and user-deactivated bus events
 * on the main thread, and selectVehicle and retryVehicle run the remove-vehicle use case.
 */
package app.screens;

import java.util.List;
import java.util.Objects;

import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.config.User;
import events.Bus;
import events.UserBlocked;
import events.UserDeactivatedEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.repositories.AppRepository;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.domain.models.Vehicle;
import app.usecases.VehiclesUseCase;
import app.usecases.UserUseCaseFactory;
import kotlin.collections.CollectionsKt;
import app.usecases.RemoveVehicleUseCase;

/**
 * Controls all presentation logic for the Vehicles screen
 */
public final class VehiclesPresenter extends AuthViewModel<VehiclesPresenter.VehiclesView> {

    public static final int DEFAULT_INDEX = 0;

    public final String title;

    public final UserUseCaseFactory userUseCaseFactory;

    public final LoadingViewsController loadingComponent;

    public final ResourceProvider resourcesComponent;

    /**
     * Set only by handleVehicleList, after the view has been updated; null before the first
     * result.
     */
    public List<Vehicle> vehicles;

    /**
     * Status from the last result, which onAddVehicleClicked branches on. While it is still null,
     * that method falls through to showBlockedMessage.
     */
    public User.Status vehicleListState;

    public final String screenName;

    /**
     * Creates a new VehiclesPresenter
     *
     * @param userUseCaseFactory The UserUseCaseFactory
     * @param loadingComponent   The LoadingComponent
     * @param resourcesComponent The ResourcesComponent
     */
    public VehiclesPresenter(
            UserUseCaseFactory userUseCaseFactory,
            LoadingViewsController loadingComponent,
            ResourceProvider resourcesComponent
    ) {
        // All three are checked before assignment, so a null argument fails construction
        // immediately.
        Intrinsics.checkNotNullParameter(userUseCaseFactory, "userUseCaseFactory");
        Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        this.userUseCaseFactory = userUseCaseFactory;
        this.loadingComponent = loadingComponent;
        this.resourcesComponent = resourcesComponent;
        this.title = resourcesComponent.getString(R.string.title_vehicles);
        this.screenName = "VehiclesScreen";
    }

    /**
     * Static with the presenter passed in, so the load subscriber calls it with
     * VehiclesPresenter.this. Blocked, deactivated and active users each get their own sequence of
     * view calls.
     */
    public static final void handleVehicleList(VehiclesPresenter presenter,
                                               List<Vehicle> vehicles,
                                               User.Status userStatus,
                                               boolean limitReached) {
        Objects.requireNonNull(presenter);
        // This method only sets the flag to true and never clears it, so a flag set by an earlier
        // non-empty list stays set when a later list is empty.
        if (CollectionsKt.any(vehicles)) {
            presenter.getPreferences().putBoolean("HAS_PREVIOUSLY_REGISTERED", true);
        }
        // Blocked users see the list and then the empty state regardless of list size, followed by
        // a details prompt whose callback is an AddVehicleBlockedDialog.
        if (userStatus instanceof User.Status.Blocked) {
            ((VehiclesView) presenter.getView())
                    .showVehicles(vehicles);
            presenter.getView().showEmptyVehicles();
            presenter.getView().hideProgress();
            ((VehiclesView) presenter.getView()).showVehicleDetails(
                    new AddVehicleBlockedDialog(presenter));
        } else if (userStatus instanceof User.Status.Deactivated) {
            ((VehiclesView) presenter.getView()).showVehicles(vehicles);
            // For deactivated users the loading state is shown and then hidden again within this
            // same call.
            presenter.getView().showLoadingState();
            presenter.getView().hideProgress();
            presenter.getView().hideLoadingState();
        } else if (userStatus instanceof User.Status.Active) {
            ((VehiclesView) presenter.getView()).showVehicles(vehicles);
            presenter.getView().showLoadingState();
            presenter.getView().hideProgress();
            // An active user gets the MaxVehiclesAction prompt, carrying limitReached, when the
            // stored flag reads as set, as it does once a non-empty list has been handled.
            // Otherwise the user gets the add-vehicle dialog with a LogoutAction. Example: a first
            // load with zero vehicles leaves the flag unset and takes the dialog path.
            if (presenter.getPreferences().getPreferences().getBoolean("HAS_PREVIOUSLY_REGISTERED", false)) {
                ((VehiclesView) presenter.getView()).showVehicleDetails(
                        new MaxVehiclesAction(limitReached, presenter));
            } else {
                ((VehiclesView) presenter.getView()).showAddVehicleDialog(new LogoutAction(presenter));
                // Only this path hides the loading state for active users; the prompt path leaves
                // it as showLoadingState set it.
                presenter.getView().hideLoadingState();
            }
        }
        // Stored after the view updates and for any status, including one that matches none of the
        // three branches and so leaves the view untouched.
        presenter.vehicles = vehicles;
        presenter.vehicleListState = userStatus;
    }

    /**
     * Removes the given vehicle. The remove use case is built from the factory's repository, cast
     * to AppRepository, and from a vehicles use case made with the factory's defaults. The outcome
     * goes to VehicleRemovedSubscriber, with TripsScreenAction selectors 1, 2 and 3 bound to
     * subscribe, terminate and unsubscribe.
     */
    public static final void selectVehicle(VehiclesPresenter presenter, Vehicle vehicle) {
        UserUseCaseFactory useCaseFactory = presenter.userUseCaseFactory;
        Objects.requireNonNull(useCaseFactory);
        // A null vehicle throws here, before any use case is created.
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        new RemoveVehicleUseCase((AppRepository) useCaseFactory.repository,
                UserUseCaseFactory.createVehiclesUseCase(useCaseFactory, null, null, null, 7), vehicle)
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new TripsScreenAction(presenter, 1))
                .doOnTerminate(new TripsScreenAction(presenter, 2))
                .doOnUnsubscribe(new TripsScreenAction(presenter, 3))
                .subscribe(new VehicleRemovedSubscriber(presenter));
    }

    /**
     * Loads the list and routes the result: a value goes to handleVehicleList and an error to a
     * retry message. observeOn makes both callbacks run on the Android main thread, and
     * TripsScreenAction selector 0 runs on subscribe.
     */
    public final void fetchVehicleList() {
        UserUseCaseFactory useCaseFactory = this.userUseCaseFactory;
        Boolean bool = Boolean.TRUE;
        UserUseCaseFactory.createVehiclesUseCase(useCaseFactory, bool, null, bool, 2).getVehicles
                ()
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new TripsScreenAction(this, 0))
                .subscribe(new CallbackSubscriber<VehiclesUseCase.VehiclesResult>() {
                    /**
                     * Handles error occurrences
                     */
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, and then a retry message is shown for
                        // every error.
                        super.onError(e);
                        // No-network errors get their own message and a RetryNetworkAction; every
                        // other error gets the generic message and a RetryGenericAction. When
                        // built with this presenter, both retries call fetchVehicleList again.
                        if (e instanceof NoNetworkException) {
                            ((VehiclesView) VehiclesPresenter.this.getView()).showErrorWithRetry(
                                    R.string.error_no_network,
                                    new RetryNetworkAction(VehiclesPresenter.this));
                        } else {
                            ((VehiclesView) VehiclesPresenter.this.getView()).showErrorWithRetry(
                                    R.string.error_generic,
                                    new RetryGenericAction(VehiclesPresenter.this));
                        }
                    }

                    /**
                     * Handle the next value from the ongoing stream of values
                     */
                    @Override
                    public void onNext(VehiclesUseCase.VehiclesResult result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        // Unpacks the result so that its list, user status and limit flag reach
                        // handleVehicleList as separate arguments.
                        VehiclesPresenter.handleVehicleList(VehiclesPresenter.this, result.vehicles, result.userStatus, result.vehicleLimitReached);
                    }
                });
    }

    public final void onAddVehicleClicked() {
        User.Status status = this.vehicleListState;
        if (status instanceof User.Status.Blocked) {
            DialogSnackbarHelper.showResourceAlert$default(getMessagingComponent(),
                    R.string.dialog_title_add_vehicle_blocked,
                    R.string.dialog_msg_add_vehicle_blocked, 0, null, null, null, null, null,
                    false, 508);
            // Without this return, a blocked user would also fall into the else below and get
            // showBlockedMessage after the alert.
            return;
        }
        if (status instanceof User.Status.Deactivated) {
            DialogSnackbarHelper.showResourceAlert$default(getMessagingComponent(),
                    R.string.dialog_title_vehicle_deactivated,
                    R.string.dialog_msg_vehicle_deactivated, 0, null, null, null, null, null,
                    false, 508);
        } else {
            // Reached for active users, for a null status before the first load, and for any other
            // status type.
            getView().showBlockedMessage();
        }
    }

    @Override
    public void onStart() {
        // The parent's start logic runs before the bus subscriptions are made.
        super.onStart();
        Bus instance = Bus.INSTANCE;
        Observable<Object> events = Bus.events;
        // Only UserBlocked events pass ofType; they are delivered on the main thread to
        // TripEventAction selector 0.
        Subscription subscriptionBlocked = events.ofType(UserBlocked.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TripEventAction(this, 0));
        Intrinsics.checkNotNullExpressionValue(subscriptionBlocked, "Bus.observe<UserBlocked>…be { fetchVehicleList() }");
        // Added to the presenter's subscriptions set so that this bus listener can be released
        // together with the presenter's other subscriptions.
        SubscriptionUtils.addSubscription(subscriptionBlocked, this.subscriptions);
        // Same pattern for UserDeactivatedEvent, routed to TripEventAction selector 1.
        Subscription subscriptionDeactivated = events.ofType(UserDeactivatedEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TripEventAction(this, 1));
        Intrinsics.checkNotNullExpressionValue(subscriptionDeactivated, "Bus.observe<UserDeactiva…be { fetchVehicleList() }");
        SubscriptionUtils.addSubscription(subscriptionDeactivated, this.subscriptions);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * View contract that defines required methods for VehiclesPresenter
     */
    public interface VehiclesView extends AuthViewModel.PresenterView {
        /**
         * Show the add vehicle dialog
         *
         * @param callback Function to call when OK is clicked
         */
        void showAddVehicleDialog(Function0<Unit> callback);

        /**
         * Show an error message with a retry button
         *
         * @param messageRes The resource id for the message string
         * @param retry      Function to call when retry is clicked
         */
        void showErrorWithRetry(int messageRes, Function0<Unit> retry);

        /**
         * Show the blocked messaging
         */
        void showBlockedMessage();

        /**
         * Show the vehicle details prompt
         *
         * @param callback Function to call from the prompt
         */
        void showVehicleDetails(Function0<Unit> callback);

        /**
         * Show the list of vehicles
         *
         * @param vehicles The list of vehicles
         */
        void showVehicles(List<Vehicle> vehicles);

        /**
         * Navigate to the specified vehicle
         *
         * @param vehicle The vehicle to be shown
         */
        void navigateToVehicle(Vehicle vehicle);

        /**
         * Show the loading indicator
         */
        void showProgress();

        /**
         * Hide the loading indicator
         */
        void hideProgress();

        /**
         * Show the registration prompt
         */
        void showRegisterPrompt();

        /**
         * Show an empty state when no vehicles are returned
         */
        void showEmptyVehicles();

        /**
         * Show the loading state
         */
        void showLoadingState();

        /**
         * Hide the loading state
         */
        void hideLoadingState();

        void showEmptyState();

        void showMessageWithAction(int messageRes, Function0<Unit> action);

        void addHeaderIfAbsent(Function0<Unit> action);

        void addFooterIfAbsent(Function0<Unit> action);

        void showEmptyWithAddButton();

        void removeFooterItem();

        void hideRefreshing();

        void removeHeaderItem();

        void openRegisterPayment();

        void openAddVehicle();

        /**
         * A load of the list has started: the registration prompt goes until the result decides.
         */
        default void onLoadStarted() {
            removeHeaderItem();
        }

        /**
         * The registration prompt's action: register a payment option.
         */
        default void logout() {
            // The default only forwards, so a view without its own logout opens payment
            // registration rather than logging out.
            openRegisterPayment();
        }

        /**
         * The add-vehicle item's action once the limit check passed.
         */
        default void navigateBack() {
            // Likewise forwards to openAddVehicle unless the view overrides navigateBack.
            openAddVehicle();
        }
    }

    public final void fetchVehicleList2() {
        // Pure alias with the same request, callbacks and side effects as fetchVehicleList.
        fetchVehicleList();
    }

    /**
     * Removes the vehicle of a blocked user, as selectVehicle does for everyone else.
     */
    public static final void retryVehicle(VehiclesPresenter presenter, Vehicle vehicle) {
        // Delegates unchanged, so the removal, its TripsScreenAction hooks and
        // VehicleRemovedSubscriber are the same as for selectVehicle.
        selectVehicle(presenter, vehicle);
    }
}
