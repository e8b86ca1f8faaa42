/*
 * Action that drives ChangePhoneConfirmPresenter's loading controller, with the behaviour picked
 * by an integer code fixed at construction. Codes 0 and 3 call setLoading$default on the
 * controller. Codes 1, 2 and 4, and every other value, call hideLoading.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class LoadingAction implements Action0 {
    public final int action;
    public final ChangePhoneConfirmPresenter presenter;

    public LoadingAction(ChangePhoneConfirmPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // For example, new LoadingAction(p, 3).call() takes case 3 and sets loading. new
        // LoadingAction(p, 7).call() falls to default and hides loading.
        switch (action) {
            case 0:
                ChangePhoneConfirmPresenter showPresenter = this.presenter;
                // Codes 0 and 3 make the same call: false with mask 1, through the controller's
                // default-argument helper.
                LoadingViewsController.setLoading$default(showPresenter.loadingComponent, false, 1);
                break;
            case 1:
                ChangePhoneConfirmPresenter hidePresenter = this.presenter;
                hidePresenter.loadingComponent.hideLoading();
                break;
            case 2:
                ChangePhoneConfirmPresenter hideAgainPresenter = this.presenter;
                hideAgainPresenter.loadingComponent.hideLoading();
                break;
            case 3:
                ChangePhoneConfirmPresenter showAgainPresenter = this.presenter;
                LoadingViewsController.setLoading$default(showAgainPresenter.loadingComponent, false, 1);
                break;
            case 4:
                ChangePhoneConfirmPresenter finishPresenter = this.presenter;
                finishPresenter.loadingComponent.hideLoading();
                break;
            default:
                ChangePhoneConfirmPresenter defaultPresenter = this.presenter;
                // Negative codes and codes above 4 land here as well.
                defaultPresenter.loadingComponent.hideLoading();
        }

    }
}
