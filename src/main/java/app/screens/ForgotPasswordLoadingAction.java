/*
 * Each instance is an rx Action0 bound to one presenter and a kind fixed at construction. Every
 * call() reads the presenter's loadingComponent at that moment, so the effect lands on whatever
 * component the field holds then.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

/**
 * Loading hook of the forgot-password request: kind 0 shows loading, any other kind hides it.
 */
public final class ForgotPasswordLoadingAction implements Action0 {
    public final int kind;
    public final ForgotPasswordPresenter presenter;

    public ForgotPasswordLoadingAction(ForgotPasswordPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // Any kind other than 0, negative ones included, falls to the hiding branch.
        switch (kind) {
            case 0:
                LoadingViewsController.setLoadingDefaults(presenter.loadingComponent, false, 1);
                return;
            default:
                presenter.loadingComponent.hideLoading();
                return;
        }
    }
}
