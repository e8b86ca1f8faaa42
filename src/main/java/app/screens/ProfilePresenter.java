/*
 * Fetches the user's status through the user-status use case. It shows the name, phone, email and
 * zip code, and sets the banner and edit controls from the status. Each load attaches
 * ProfileLoadingAction hooks on subscribe, terminate and unsubscribe, and adds its subscription to
 * the base subscriptions set. On start, the presenter also listens on the event bus for blocked
 * and deactivated events, and each of these triggers a new load. Load errors go to
 * handleErrorWithHandler together with ProfileBasicErrorHandler.
 */
package app.screens;

import java.util.Arrays;

import events.Bus;
import events.UserBlocked;
import events.UserDeactivatedEvent;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.UserUseCaseFactory;
import app.config.User;
import rx.Observable;
import rx.Subscription;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import app.usecases.UserStatusUseCase;
import rx.android.schedulers.AndroidSchedulers;

public final class ProfilePresenter extends BasePresenter<ProfilePresenter.ProfileView> {
    /**
     * Stays null until the first successful load. ProfileBasicErrorHandler checks it to decide
     * whether to finish the activity.
     */
    public User profileData;
    public final UserUseCaseFactory useCaseFactory;
    public final LoadingViewsController loadingComponent;
    public final String title;
    public final String screenName;

    public ProfilePresenter(UserUseCaseFactory useCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();
        this.useCaseFactory = useCaseFactory;
        this.loadingComponent = loadingComponent;
        this.title = resourcesComponent.getString(R.string.title_profile);
        this.screenName = "ProfileScreen";
    }

    public final void retrieveProfileData() {
        // observeOn moves results to the Android main thread before the subscriber touches the
        // view. The three ProfileLoadingAction ids choose what runs on subscribe, terminate and
        // unsubscribe.
        Subscription subscription = this.useCaseFactory.getUserStatusUseCase().getUserStatus().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ProfileLoadingAction(this, 0)).doOnTerminate(new ProfileLoadingAction(this, 1))
                .doOnUnsubscribe(new ProfileLoadingAction(this, 2)).subscribe(new CallbackSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ProfilePresenter presenter = ProfilePresenter.this;
                // The base onError runs first, then handling is passed to handleErrorWithHandler
                // along with ProfileBasicErrorHandler.
                presenter.handleErrorWithHandler(e, new ProfileBasicErrorHandler(presenter));
            }

            @Override
            public void onNext(Object o) {
                UserStatusUseCase.UserStatusResult result = (UserStatusUseCase.UserStatusResult) o;
                User user = result.userStatus;
                // Joins the first and last name with one space, so first name A and last name B
                // give "A B". A null part prints as the text null.
                String fullName = String.format("%s %s", Arrays.copyOf(new Object[]{user.firstName, user.lastName}, 2));
                ProfilePresenter.this.getView().showUserDetails(fullName, user.mobile, user.email, user.zipCode);
                // FullAccess: banner hidden, both edits on. LimitedAccess: banner shown, only
                // detail edits on. NoAccess: banner shown, both edits off. Any other status leaves
                // the view as it was.
                User.Status status = user.status;
                if (status instanceof User.Status.Active) {
                    ProfilePresenter.this.getView().hideBanner();
                    ProfilePresenter.this.getView().setEditEnabled(true);
                    ProfilePresenter.this.getView().setEditDetailsEnabled(true);
                } else if (status instanceof User.Status.Blocked) {
                    ProfilePresenter.this.getView().showBanner();
                    ProfilePresenter.this.getView().setEditEnabled(false);
                    ProfilePresenter.this.getView().setEditDetailsEnabled(true);
                } else if (status instanceof User.Status.Deactivated) {
                    ProfilePresenter.this.getView().showBanner();
                    ProfilePresenter.this.getView().setEditEnabled(false);
                    ProfilePresenter.this.getView().setEditDetailsEnabled(false);
                }
                // Stored only on success and after the view is updated, so a failed reload keeps
                // the previous user.
                ProfilePresenter.this.profileData = user;
            }
        });
        // Added to the shared subscriptions set next to the bus subscriptions.
        SubscriptionUtils.addSubscription(subscription, subscriptions);
    }

    @Override
    public void subscribeToBusEvents() {
        super.subscribeToBusEvents();
        Observable events = Bus.observable;
        // Blocked events use handler id 0 and deactivated events use id 1. Each subscription joins
        // the shared set.
        Subscription subscription = events.ofType(UserBlocked.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileBusEventHandler(this, 0));
        SubscriptionUtils.addSubscription(subscription, subscriptions);
        Subscription subscription2 = events.ofType(UserDeactivatedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileBusEventHandler(this, 1));
        SubscriptionUtils.addSubscription(subscription2, subscriptions);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public interface ProfileView extends BasePresenter.PresenterView {
        void hideBanner();

        void openEditProfile(User user);

        void showBanner();

        void setEditEnabled(boolean enabled);

        void showUserDetails(String name, String phone, String email, String zipCode);

        void setEditDetailsEnabled(boolean enabled);

        void setDeleteAccountEnabled(boolean enabled);

        /**
         * A default bridge that forwards to openEditProfile, so implementers only need to provide
         * the open method.
         */
        default void showEditProfile(User user) {
            openEditProfile(user);
        }
    }

    /**
     * Runs the same load as retrieveProfileData, under a second name.
     */
    public final void retrieveProfileData2() {
        retrieveProfileData();
    }

    /**
     * The profile is fetched again whenever the bus reports the user blocked or deactivated.
     */
    @Override
    public void onStart2() {
        super.onStart2();
        // The base start runs before the bus subscriptions are added.
        subscribeToBusEvents();
    }
}
