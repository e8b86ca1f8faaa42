/*
 * Presents a maintenance screen with an empty title. On each start while the app is in the
 * foreground, it fetches the maintenance status and hands it to MaintenanceStatusSubscriber on the
 * main thread. The request joins the inherited subscriptions collection. When the app is not in
 * the foreground, nothing is requested.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import app.tracking.ForegroundObserver;

public final class MaintenanceModePresenter extends AuthViewModel<MaintenanceModePresenter.MaintenanceModeView> {

    public final String title;
    public final String screenName;
    /**
     * isTrackable returns this flag, which starts true.
     */
    public boolean trackable;

    public MaintenanceModePresenter() {
        super();

        title = "";
        screenName = "MaintenanceMode";
        trackable = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        ForegroundObserver foregroundObserver = this.foregroundObserver;
        // foregroundObserver must be set before onStart. If it is null, the Kotlin call throws an
        // uninitialized-property exception, so the following throw null is never reached.
        if (foregroundObserver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foregroundObserver");
            throw null;
        }
        // The status is requested only while the app is in the foreground; a start in the
        // background leaves the screen as it is.
        if (foregroundObserver.inForeground) {
            Subscription subscription =
                    getMaintenanceFactory()
                            .getMaintenanceUseCase()
                            .getMaintenanceStatus()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MaintenanceStatusSubscriber(this));

            SubscriptionUtils.addSubscription(subscription, subscriptions);
        }
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean isTrackable() {
        return trackable;
    }


    @Override
    public String getTitle() {
        return title;
    }

    public interface MaintenanceModeView extends AuthViewModel.AuthView {
        void showMaintenanceStatus(String message, boolean isUpdateRequired);
    }
}
