/*
 * The same loading-hook pattern for EditVehiclePresenter, which uses its loading field: index 0
 * calls setLoading$default, and any other index hides the loading view.
 */
package app.screens;

import app.dialog.LoadingViewsController;

public final class ProgressHideAction implements rx.functions.Action0 {

    public final int action;
    public final EditVehiclePresenter presenter;

    public ProgressHideAction(EditVehiclePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // The action index picks which step of the request lifecycle this callback handles.
        switch (action) {
            // Index 0 shows loading; all other indices, 1 included, fall through to hideLoading.
            case 0:
                LoadingViewsController.setLoading$default(presenter.loading, false, 1);
                return;
            case 1:
                presenter.loading.hideLoading();
                return;
            default:
                presenter.loading.hideLoading();
                return;
        }
    }
}
