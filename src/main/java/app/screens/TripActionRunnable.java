/*
 * Acts as the loading hooks of PromotionTermsPresenter's requests. The kind fixed at construction
 * picks which call is made on that presenter's loading controller.
 */
package app.screens;

import rx.functions.Action0;

/**
 * Loading-state callback: kinds 0 and 3 show loading, any other kind hides it.
 */
public final class TripActionRunnable implements Action0 {
    public final int kind;
    public final PromotionTermsPresenter presenter;

    @Override
    public final void call() {
        switch (kind) {
            case 0:
                // Kinds 0 and 3 make the same setLoading(true) call, so an edit to one case should
                // be mirrored in the other.
                presenter.loadingComponent.setLoading(true);
                return;
            case 1:
                presenter.loadingComponent.hideLoading();
                return;
            case 2:
                presenter.loadingComponent.hideLoading();
                return;
            case 3:
                presenter.loadingComponent.setLoading(true);
                return;
            case 4:
                presenter.loadingComponent.hideLoading();
                return;
            default:
                presenter.loadingComponent.hideLoading();
                return;
        }
    }

    /**
     * Each instance is tied to one presenter and one kind for its whole lifetime.
     */
    public TripActionRunnable(PromotionTermsPresenter promotionTermsPresenter, int kind) {
        this.kind = kind;
        this.presenter = promotionTermsPresenter;
    }
}
