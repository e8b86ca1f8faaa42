/*
 * Lets a single Action0 type act as the subscribe, terminate and unsubscribe hooks of the terms
 * request in TermsAndConditionsPresenter. The kind fixed at construction picks the
 * loading-controller call.
 */
package app.screens;

import rx.functions.Action0;

/**
 * Loading-state callback for the terms request: kind 0 shows loading, any other kind hides it.
 */
public final class TermsScreenAction implements Action0 {
    public final int kind;
    public final TermsAndConditionsPresenter presenter;

    @Override
    public final void call() {
        switch (kind) {
            case 0:
                presenter.loadingComponent.setLoading(true);
                return;
            case 1:
                presenter.loadingComponent.hideLoading();
                return;
            default:
                presenter.loadingComponent.hideLoading();
                return;
        }
    }

    /**
     * TermsAndConditionsPresenter passes 0, 1 or 2.
     */
    public TermsScreenAction(TermsAndConditionsPresenter termsAndConditionsPresenter, int kind) {
        this.kind = kind;
        this.presenter = termsAndConditionsPresenter;
    }
}
