package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

/**
 * Loading hook of the sign-up request on the create-password screen: id 0 shows loading, any
 * other id hides it.
 */
public final class CreatePasswordCallback implements Action0 {
    public final int id;
    public final CreatePasswordPresenter presenter;

    public CreatePasswordCallback(CreatePasswordPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        switch (id) {
            case 0:
                LoadingViewsController.setLoadingDefaults(presenter.loadingComponent, false, 1);
                return;
            default:
                presenter.loadingComponent.hideLoading();
                return;
        }
    }
}
