/*
 * Runs one of several loading-indicator steps for AuthCodePresenter, picked by the id given at
 * construction, so one class can serve as several Action0 hooks.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class DelayedActionCallback implements Action0 {
    public final int id;
    public final AuthCodePresenter presenter;

    public DelayedActionCallback(AuthCodePresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // Ids 0 and 3 show the presenter's loading views. Ids 1, 2 and 4, and any other value,
        // hide them, so an unknown id falls back to hiding.
        switch (this.id) {
            case 0:
                LoadingViewsController.showLoading$default(this.presenter.loadingComponent, false, 1);
                return;
            case 1:
                this.presenter.loadingComponent.hideLoading();
                return;
            case 2:
                this.presenter.loadingComponent.hideLoading();
                return;
            case 3:
                LoadingViewsController.showLoading$default(this.presenter.loadingComponent, false, 1);
                return;
            case 4:
                this.presenter.loadingComponent.hideLoading();
                return;
            default:
                this.presenter.loadingComponent.hideLoading();
                return;
        }
    }
}
