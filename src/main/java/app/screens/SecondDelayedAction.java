/*
 * Action0 hook that drives the register-vehicle presenter's loading indicator, choosing the action
 * by the id given at construction.
 */
package app.screens;

import rx.functions.Action0;
import app.dialog.LoadingViewsController;

public final class SecondDelayedAction implements Action0 {
    public final RegisterVehiclePresenter presenter;
    public final int actionId;

    public SecondDelayedAction(RegisterVehiclePresenter presenterRegisterVehiclePresenter, int actionId) {
        this.actionId = actionId;
        this.presenter = presenterRegisterVehiclePresenter;
    }

    @Override
    public final void call() {
        // Id 0 shows the loading view; id 1 and any other id hide it, so ids 1 and 2 behave alike.
        switch (this.actionId){
            case 0:
                RegisterVehiclePresenter showingPresenter = this.presenter;
                LoadingViewsController.showLoading(showingPresenter.loadingComponent, false, 1);
                break;
            case 1:
                RegisterVehiclePresenter hidingPresenter = this.presenter;
                hidingPresenter.loadingComponent.hideLoading();
                break;
            default:
                RegisterVehiclePresenter errorPresenter = this.presenter;
                errorPresenter.loadingComponent.hideLoading();
        }
    }
}
