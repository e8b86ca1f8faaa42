/*
 * Supplies the login presenter's loading hooks as one Action0 class: onLoginClicked passes id 0 on
 * subscribe, 1 on completion and 2 on termination.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class LoginActionCall implements Action0 {
    public final int id;
    public final LoginPresenter presenter;

    @Override
    public final void call() {
        LoginPresenter presenter = this.presenter;
        // Id 0 calls setLoading with mask 1, so its first parameter takes the declared default;
        // every other id hides the loading views.
        switch (id) {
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

    public LoginActionCall(LoginPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }
}
