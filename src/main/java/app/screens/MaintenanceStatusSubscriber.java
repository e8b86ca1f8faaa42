/*
 * Routes a maintenance status to one of three outcomes on the owning MaintenanceModePresenter: the
 * force-update screen, an on-screen maintenance message, or the safety message screen.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import app.subscribers.CallbackSubscriber;
import app.usecases.MaintenanceUseCase;

public final class MaintenanceStatusSubscriber extends CallbackSubscriber {

    public final MaintenanceModePresenter presenter;

    public MaintenanceStatusSubscriber(MaintenanceModePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The emission is expected to be a MaintenanceStatus; the cast fails otherwise, and a null
        // status fails the check below.
        MaintenanceUseCase.MaintenanceStatus status = (MaintenanceUseCase.MaintenanceStatus) o;
        Intrinsics.checkNotNullParameter(status, "result");

        // enabled is tested before forced, so a status with both set opens force update and never
        // shows the message; only when neither is set does the safety message open.
        if (status.enabled) {
            this.presenter.getNavigator().openForceUpdate();
        } else if (status.forced) {
            MaintenanceModePresenter.MaintenanceModeView view = presenter.getView();
            String message = status.message;
            // The update flag comes from the auth repository's outdated check, not from the status
            // object.
            boolean isUpdateRequired = presenter.getMaintenanceFactory().authRepository.isAppOutdated();
            view.showMaintenanceStatus(message, isUpdateRequired);
        } else {
            presenter.getNavigator().openSafetyMessage();
        }
    }
}
