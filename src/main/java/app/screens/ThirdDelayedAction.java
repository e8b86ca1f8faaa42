/*
 * An rx Action0 holding an EditVehiclePresenter and a fixed actionId. Each call() goes through the
 * presenter's loading field, so showing or hiding acts on whatever component that field holds at
 * call time.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

/**
 * Loading hook for EditVehiclePresenter: id 0 shows the loading view, any other id hides it.
 */
public final class ThirdDelayedAction implements Action0 {
    public final EditVehiclePresenter presenter;
    public final int actionId;

    public ThirdDelayedAction(EditVehiclePresenter presenter, int actionId) {
        this.presenter = presenter;
        this.actionId = actionId;
    }

    @Override
    public final void call() {
        switch (this.actionId) {
            case 0:
                LoadingViewsController.setLoadingDefaults(this.presenter.loading, false, 1);
                return;
            default:
                this.presenter.loading.hideLoading();
        }
    }
}
