/*
 * Reacts to a maintenance status result for any AuthViewModel screen and picks at most one
 * outcome: the force-update screen, the maintenance activity, or an alert. The checks run in
 * order, so enabled takes priority over forced.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.subscribers.CallbackSubscriber;
import app.usecases.MaintenanceUseCase;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.presentation.ui.activities.MaintenanceModeActivity;

public final class MaintenanceModeObserver extends CallbackSubscriber {
    public final AuthViewModel<?> presenter;

    public MaintenanceModeObserver(AuthViewModel<?> basePresenter) {
        this.presenter = basePresenter;
    }

    @Override
    public void onNext(Object obj) {
        MaintenanceUseCase.MaintenanceStatus maintenanceStatus = (MaintenanceUseCase.MaintenanceStatus) obj;
        Intrinsics.checkNotNullParameter(maintenanceStatus, "result");
        if (maintenanceStatus.enabled) {
            this.presenter.getNavigator().openForceUpdate();
        } else if (maintenanceStatus.forced && !Intrinsics.areEqual(this.presenter.getScreenName(), "MaintenanceMode")) {
            Navigator navigator = this.presenter.getNavigator();
            String message = maintenanceStatus.message;
            Activity activity = navigator.activity;
            Intent intent = new Intent(activity, MaintenanceModeActivity.class);
            // The status message reaches MaintenanceModeActivity under this extra key.
            intent.putExtra("EXTRA_MAINTENANCE_MESSAGE", message);
            activity.startActivity(intent);
        } else {
            // If neither flag is set, an alert appears only when maxVersion is non-null, and its
            // int value is passed as the alert's message argument.
            Number maxVersion = maintenanceStatus.maxVersion;
            if (maxVersion != null) {
                DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), null, maxVersion.intValue(), 0, null, null, null, null, null, false, 509);
            }
        }
    }

    // Failures of the maintenance check are ignored.
    @Override
    public void onError(Throwable th) {
    }
}
