/*
 * Gives the add-payment-option presenter one Action0 class for its loading hooks, choosing the
 * step from the id fixed at construction.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class ActionCallOne implements Action0 {
    public final int id;
    public final AddPaymentOptionPresenter owner;

    @Override
    public final void call() {
        AddPaymentOptionPresenter presenter = this.owner;
        // Id 0 calls setLoading with mask 1, leaving its first parameter at the declared default;
        // id 1 and every other id hide the loading views.
        switch (id) {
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

    public ActionCallOne(AddPaymentOptionPresenter presenter, int id) {
        this.id = id;
        this.owner = presenter;
    }
}
