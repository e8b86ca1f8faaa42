package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

/**
 * Loading hooks of the code screen's two requests: ids 0 and 3 show loading when checking the
 * code or asking for a new one starts; 1, 2, 4 and any other id hide it.
 */
public final class DelayedActionCall implements Action0 {
    public final int id;
    public final AuthCodePresenter presenter;

    public DelayedActionCall(AuthCodePresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        switch (id) {
            case 0:
            case 3:
                LoadingViewsController.setLoadingDefaults(presenter.mLoadingComponent, false, 1);
                return;
            default:
                presenter.mLoadingComponent.hideLoading();
                return;
        }
    }
}
