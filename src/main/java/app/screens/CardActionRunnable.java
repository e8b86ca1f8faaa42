/*
 * Gives TripDetailsPresenter's requests a single Action0 type for their loading hooks. The kind
 * passed in at construction picks which loading-controller call runs.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

/**
 * Loading-state callback: kinds 0 and 3 show loading with the default setting,
 * kind 6 shows the content, any other kind hides the loading view.
 */
public final class CardActionRunnable implements Action0 {
    public final int kind;
    public final TripDetailsPresenter presenter;

    @Override
    public final void call() {
        switch (kind) {
            case 0:
                // Kinds 0 and 3 make the same default-argument setLoading call, so an edit to one
                // case should be mirrored in the other.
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
            case 5:
                presenter.loadingComponent.hideLoading();
                return;
            case 6:
                // This is the only case that calls showContent. Every other kind either shows
                // loading or hides it.
                presenter.loadingComponent.showContent();
                return;
            case 7:
                presenter.loadingComponent.hideLoading();
                return;
            default:
                presenter.loadingComponent.hideLoading();
                return;
        }
    }

    /**
     * Each hook of a request is a separate instance with its own kind. Nothing validates the kind,
     * so an unexpected value reaches the default branch.
     */
    public CardActionRunnable(TripDetailsPresenter tripDetailsPresenter, int kind) {
        this.kind = kind;
        this.presenter = tripDetailsPresenter;
    }
}
