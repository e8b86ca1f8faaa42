/*
 * An RxJava Action0 that maps an integer index to a loading-indicator step for
 * ForgotPasswordPresenter. Index 0 calls setLoading$default on the presenter's loading controller,
 * and every other index hides the loading view.
 */
package app.screens;

import app.dialog.LoadingViewsController;

public final class LoadingDismissAction2 implements rx.functions.Action0 {

    public final int action;
    public final ForgotPasswordPresenter presenter;

    public LoadingDismissAction2(ForgotPasswordPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // The action index picks which step of the request lifecycle this callback handles.
        switch (action) {
            // Index 0 fits the subscribe hook. Index 1 and any unexpected value both hide the
            // indicator, so a wrong index still leaves it cleared.
            case 0:
                LoadingViewsController.setLoading$default(presenter.loadingComponent, false, 1);
                return;
            case 1:
                presenter.loadingComponent.hideLoading();
                return;
            default:
                presenter.loadingComponent.hideLoading();
                return;
        }
    }
}
