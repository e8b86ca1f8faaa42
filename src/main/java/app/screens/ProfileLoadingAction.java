/*
 * An rx Action0 keeps its presenter and id for life. Each call() switches on the id, routing 0 to
 * the static setLoadingDefaults helper and every other value to hideLoading on the same
 * loadingComponent.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

/**
 * Loading hook for ProfilePresenter: id 0 shows the loading view, any other id hides it.
 */
public final class ProfileLoadingAction implements Action0 {
    public final ProfilePresenter presenter;
    public final int id;

    public ProfileLoadingAction(ProfilePresenter presenter, int id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public final void call() {
        switch (this.id) {
            case 0:
                LoadingViewsController.setLoadingDefaults(this.presenter.loadingComponent, false, 1);
                return;
            default:
                this.presenter.loadingComponent.hideLoading();
        }
    }
}
