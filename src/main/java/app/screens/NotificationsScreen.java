/*
 * Presenter for the notifications centre. It loads notifications from the user repository and maps
 * the response into a holder. On the main thread it shows an empty state, the list, or an error
 * with a retry. The static refreshNotifications is the entry point the retry actions use; it
 * settles the refresh flag before calling loadNotifications. Each load's subscription joins the
 * presenter's shared subscriptions.
 */
package app.screens;

import android.content.Intent;

import java.util.List;

import app.config.TripNotification;
import app.di.ServiceResponseMapper;
import app.dialog.ResourceProvider;
import app.usecases.UserUseCaseFactory;
import kotlin.jvm.functions.Function0;
import app.repositories.AppRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import app.usecases.TripListHolder;
import kotlin.Unit;
import rx.Subscription;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

public final class NotificationsScreen extends BasePresenter<NotificationsScreen.NotificationsView> {
    public final String screenName = "NotificationsScreen";
    public final String title;

    public final UserUseCaseFactory userUseCaseFactory;

    public NotificationsScreen(UserUseCaseFactory userUseCaseFactory, ResourceProvider resourcesComponent) {
        super();
        this.userUseCaseFactory = userUseCaseFactory;

        String titleText = resourcesComponent.getString(R.string.title_notifications_center);
        this.title = titleText;
    }

    /**
     * Bit 1 of rid_no overrides the refresh argument with true. For example,
     * refreshNotifications(p, false, 1) loads with refresh true, while a mask of 0 keeps the value
     * passed.
     */
    public static void refreshNotifications(NotificationsScreen presenter, boolean refresh, int rid_no) {
        if ((rid_no & 1) != 0) {
            refresh = true;
        }

        presenter.loadNotifications(refresh);
    }

    public final void loadNotifications(boolean refresh) {

        NotificationsScreen screen = this;

            // The factory's repository is cast to AppRepository, so a repository of another type
            // fails here with ClassCastException.
            AppRepository userRepository = (AppRepository) screen.userUseCaseFactory.repository;
            // On subscribe, ReloadNotificationsAction shows the list refresh only when refresh is
            // true. observeOn delivers results on the Android main thread so the callbacks can
            // touch the view.
            Subscription subscription = userRepository.getNotifications().map(ServiceResponseMapper.ROUTE_LIST_MAPPER)
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ReloadNotificationsAction(refresh, screen)).subscribe(new CallbackSubscriber<TripListHolder>() {
                @Override
                public void onError(Throwable e) {

                    // The base subscriber's error handling runs first, then the view gets a
                    // message chosen by exception type.
                    super.onError(e);
                    if (e instanceof NoNetworkException) {

                        // Both error branches offer a retry that reloads with refresh forced to
                        // true.
                        screen.getView().showError(R.string.error_no_network, new NotificationsRetryAction(screen));
                    } else {

                        screen.getView().showError(R.string.error_generic, new NotificationsGenericRetryAction(screen));
                         }

                }

                @Override
                public void onNext(TripListHolder result) {

                    // An empty holder shows the empty state rather than an empty list.
                    if (result.trips.isEmpty()) {
                        screen.getView().showEmpty();
                    } else {

                        screen.getView().showNotifications(result.trips);
                    }

                }
                  });


            // The load is added to the presenter's subscription set alongside its other work.
            SubscriptionUtils.addSubscription(subscription, screen.subscriptions);

    }

    @Override
    public String screenName() {
        return screenName;
    }

    @Override
    public String title() {
        return title;
    }

    public interface NotificationsView extends PresenterView {
        void openIntent(Intent intent);

        void refreshList();

        void showEmpty();

        void showError(int retryLabel, Function0<Unit> retry);

        void showNotifications(List<TripNotification> notifications);
    }
}
