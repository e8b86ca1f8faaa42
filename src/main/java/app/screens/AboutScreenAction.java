/*
 * Wraps one AboutPresenter and a kind code as an RxJava Action0, so a single class can act as the
 * subscribe, terminate and unsubscribe hooks of the about fetch.
 */
package app.screens;

import rx.functions.Action0;

/**
 * Loading-state callback for the about request: kind 0 shows loading, any other kind hides it.
 */
public final class AboutScreenAction implements Action0 {
    public final int kind;
    public final AboutPresenter presenter;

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
     * The kind is fixed here; AboutPresenter passes 0, 1 or 2.
     */
    public AboutScreenAction(AboutPresenter aboutPresenter, int kind) {
        this.kind = kind;
        this.presenter = aboutPresenter;
    }
}
