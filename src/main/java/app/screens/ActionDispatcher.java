/*
 * An Action0 that acts on the loading views of a PaymentPresenter2, with the action chosen by the
 * kind given at construction, so one class can serve as several RxJava lifecycle callbacks.
 */
package app.screens;

import rx.functions.Action0;
import app.dialog.LoadingViewsController;

public final class ActionDispatcher implements Action0 {
    public final PaymentPresenter2 presenter;
    // Selects whether this action shows or hides the loading indicator.
    public final int kind;

    public ActionDispatcher(PaymentPresenter2 presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // Kinds 0 and 3 call LoadingViewsController.setLoading with false and 1. Kinds 1, 2, 4 and
        // any other value call hideLoading. For example, kind 7 falls to the default and hides
        // loading.
        switch (this.kind) {
            case 0:
                LoadingViewsController.setLoading(presenter.loading, false, 1);
                return;
            case 1:
                presenter.loading.hideLoading();
                return;
            case 2:
                presenter.loading.hideLoading();
                return;
            case 3:
                LoadingViewsController.setLoading(presenter.loading, false, 1);
                return;
            case 4:
                presenter.loading.hideLoading();
                return;
            default:
                presenter.loading.hideLoading();
                return;
        }
    }
}
