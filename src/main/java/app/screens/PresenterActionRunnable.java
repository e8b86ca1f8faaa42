/*
 * Loading hooks for AddPromotionPresenter's redeem request. Index 0 shows loading, indices 1 and 2
 * hide it, and any other index asks the view to show its progress state.
 */
package app.screens;

import app.dialog.LoadingViewsController;

public final class PresenterActionRunnable implements rx.functions.Action0 {

    public final int action;
    public final AddPromotionPresenter presenter;

    public PresenterActionRunnable(AddPromotionPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // The action index picks which step of the request lifecycle this callback handles.
        switch (action) {
            // onAccepted passes 0 to doOnSubscribe, 1 to doOnTerminate and 2 to doOnUnsubscribe.
            case 0:
                LoadingViewsController.setLoading$default(presenter.loadingComponent, false, 1);
                return;
            case 1:
                presenter.loadingComponent.hideLoading();
                return;
            case 2:
                presenter.loadingComponent.hideLoading();
                return;
            // Any index outside 0 to 2 reaches the view's showProgress instead of the loading
            // controller.
            default:
                ((AddPromotionPresenter.AddPromotionView) presenter.getView()).showProgress();
                return;
        }
    }
}
