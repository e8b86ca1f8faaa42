/*
 * Maps an integer id to one loading-view step for the change-password confirmation-code presenter,
 * so that a single Action0 class can serve several doOn hooks of an RxJava chain.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

public final class ActionCall implements Action0 {
    public final int id;
    public final ChangePasswordConfirmationCodePresenter presenter;

    @Override
    public final void call() {
        ChangePasswordConfirmationCodePresenter presenter = this.presenter;
        // Ids 0 and 3 call setLoading through its Kotlin default-arguments entry with mask 1, so
        // its first parameter takes its declared default. Ids 1, 2 and 4, and any other id, hide
        // the loading views.
        switch (id) {
            case 0:
                LoadingViewsController.setLoading$default(presenter.loadingComponent, false, 1);
                return;
            case 1:
                presenter.loadingComponent.hideLoading();
                return;
            case 2:
                presenter.loadingComponent.hideLoading();
                return;
            case 3:
                LoadingViewsController.setLoading$default(presenter.loadingComponent, false, 1);
                return;
             case 4:
                presenter.loadingComponent.hideLoading();
                return;
            default:
                presenter.loadingComponent.hideLoading();
                return;
        }
    }

    public ActionCall(ChangePasswordConfirmationCodePresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }
}
